/*
 * Single-method callback that takes a TextView and x and y float coordinates.
 */
package com.dordador.photonotesmaker;

import android.widget.TextView;

public interface TextPlacementListener {
    public void placeText(TextView textView,final float x,final float y);
}
