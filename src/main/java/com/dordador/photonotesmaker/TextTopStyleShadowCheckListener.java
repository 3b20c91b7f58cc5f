/*
 * Checkbox listener that sets the activity's shadowEnabled flag from the checked state and
 * repaints the preview with the current background, text color, size, shadow and bold setting.
 */
package com.dordador.photonotesmaker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

class TextTopStyleShadowCheckListener implements CompoundButton.OnCheckedChangeListener {

    final TextTopStyleActivity activity;

    private final TextView view;

    TextTopStyleShadowCheckListener(TextTopStyleActivity act, TextView tView)
    {
        activity = act;
        view = tView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            activity.shadowEnabled = true;
        } else {
            activity.shadowEnabled = false;
        }
        view.setBackgroundColor(activity.backgroundColor);
        view.setTextColor(activity.textColor);
        view.setTextSize(activity.textSize);
        if (activity.shadowEnabled) {
            // The shadow is offset 1 px right and 1 px down and blurred by shadowRadius, so a
            // radius of 5 spreads it over about 5 px.
            view.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        } else {
            // A radius of 0 with a fully transparent color removes the shadow from the preview.
            view.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }
        // The typeface is set again so the repaint keeps the current bold state.
        if (activity.bold) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }
}
