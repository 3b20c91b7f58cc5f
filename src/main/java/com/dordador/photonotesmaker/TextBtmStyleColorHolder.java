/*
 * View holder that caches a color row's image view along with a reference to the adapter that
 * created it.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class TextBtmStyleColorHolder {

    public ImageView imageView;
    final TextBtmStyleColorAdapter btmAdapter;

    public TextBtmStyleColorHolder(TextBtmStyleColorAdapter bAdapter) {

        btmAdapter = bAdapter;
    }
}
