/*
 * Caches a colour row's ImageView so the adapter can recolour recycled rows without another
 * lookup.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class ColorPickerHolder {
    public ImageView imageView;
    final ColorPickerAdapter adapter;

    public ColorPickerHolder(ColorPickerAdapter adapter) {
        this.adapter = adapter;
    }
}
