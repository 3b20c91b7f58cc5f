/*
 * Handles a tap in the background color grid: stores the chosen color in the activity and repaints
 * the preview text's background, text color, size and weight. Its shadow layer is left as it was.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TextBackgroundItemClickListener implements AdapterView.OnItemClickListener {

    final TextBtmStyleActivity activity;
    private final TextView textView;

    TextBackgroundItemClickListener(TextBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // position indexes backgroundColors, so the grid must list exactly those colors in the same
        // order.
        activity.backgroundColor = activity.backgroundColors[position];

        textView.setBackgroundColor(activity.backgroundColor);

        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);

        // Typeface null keeps the default family and only switches between bold and normal.
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
