/*
 * When an item in the text-color gallery is tapped, takes the color at the same position in
 * activity.textColors and stores it as activity.textColor. It then restyles the preview TextView
 * with that color, the current size and the bold flag. The position is used directly as an index
 * into textColors, so the gallery's items must line up with that array.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BtmStyleColorItemListener implements AdapterView.OnItemClickListener {
    private final TextView textView;
    final InsideBtmStyleActivity activity;

    BtmStyleColorItemListener(InsideBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        activity.textColor = activity.textColors[position];
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
