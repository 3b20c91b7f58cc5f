/*
 * View holder that caches a font color row's image view along with a reference to the adapter that
 * created it.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class TextTopStyleFontColorHolder {

    public ImageView imageView;
    final TextTopStyleFontColorAdapter ftAdapter;

    public TextTopStyleFontColorHolder(TextTopStyleFontColorAdapter adapter) {

        ftAdapter = adapter;
    }
}
