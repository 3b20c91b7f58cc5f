/*
 * Switch listener that turns the preview shadow on or off. It stores the state in the activity,
 * then repaints the preview text with every current style value.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

class ShadowToggleListener2 implements CompoundButton.OnCheckedChangeListener {

    final TextBtmStyleActivity activity;
    private final TextView textView;

    ShadowToggleListener2(TextBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

        if (isChecked) {
            activity.isShadow = true;
        } else {
            activity.isShadow = false;
        }

        textView.setBackgroundColor(activity.backgroundColor);
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);

        // A radius of 0 removes the shadow layer, so the off branch clears the earlier shadow
        // rather than leaving it drawn.
        if (activity.isShadow) {

            textView.setShadowLayer(activity.shadowRadius, 1, 1,
                    activity.shadowColor);

        } else {

            textView.setShadowLayer(0, 0, 0, activity.shadowColor);
        }

        // Typeface null keeps the default family in the requested weight.
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
