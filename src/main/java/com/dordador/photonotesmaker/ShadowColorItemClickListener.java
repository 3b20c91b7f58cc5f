/*
 * Handles a tap in the shadow color grid: stores the chosen color in the activity and repaints the
 * preview text with the current background, text color, size, shadow and weight.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ShadowColorItemClickListener implements AdapterView.OnItemClickListener {

    final TextBtmStyleActivity activity;
    private final TextView textView;

    ShadowColorItemClickListener(TextBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // position indexes shadowColors, so the grid must list those colors in the same order.
        activity.shadowColor = activity.shadowColors[position];

        textView.setBackgroundColor(activity.backgroundColor);
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);

        // Draws the shadow one pixel right and down with the current radius; isShadow is not
        // consulted here.
        textView
                .setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);

        // Typeface null keeps the default family and only picks bold or normal weight.
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
