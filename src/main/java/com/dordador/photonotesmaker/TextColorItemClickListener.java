/*
 * Handles a tap in the text color grid: stores the chosen color in the activity and reapplies the
 * current background, text color, size and weight to the preview text, leaving its shadow
 * untouched.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {

    final TextBtmStyleActivity activity;
    private final TextView textView;

    TextColorItemClickListener(TextBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // position indexes textColors, so the grid must list those colors in the same order.
        activity.textColor = activity.textColors[position];

        textView.setBackgroundColor(activity.backgroundColor);

        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);

        // Weight follows the activity flag so a color change doesn't reset bold.
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
