/*
 * Handles a swatch tap by storing the colour in the activity's textColor and recolouring the
 * sample text.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Takes the tapped colour as textColor and shows it on the sample text.
 */
class ColorItemClickListener implements AdapterView.OnItemClickListener {

    final FreeThemeTextandStyleActivity activity;
    private final TextView sample;

    ColorItemClickListener(FreeThemeTextandStyleActivity activity, TextView sample) {
        this.activity = activity;
        this.sample = sample;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.colors, so the adapter must list the same array in the
        // same order, or the wrong colour is taken.
        activity.textColor = activity.colors[position];
        sample.setTextColor(activity.textColor);
    }
}
