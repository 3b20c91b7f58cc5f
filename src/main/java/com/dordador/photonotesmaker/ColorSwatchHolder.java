/*
 * Holds a swatch row's ImageView so ColorSwatchAdapter can recolour a reused row without looking
 * it up again.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class ColorSwatchHolder {
    public ImageView imageView;
    final ColorSwatchAdapter adapter;

    public ColorSwatchHolder(ColorSwatchAdapter adapter) {
        this.adapter = adapter;

    }
}
