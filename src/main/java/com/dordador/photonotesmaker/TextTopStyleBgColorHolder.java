/*
 * View holder that caches a background color row's image view along with a reference to the
 * adapter that created it.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class TextTopStyleBgColorHolder {

    public ImageView imageView;
    final TextTopStyleBgColorAdapter bgAdapter;

    public TextTopStyleBgColorHolder(TextTopStyleBgColorAdapter adapter) {

        bgAdapter = adapter;
    }
}
