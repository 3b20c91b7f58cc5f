/*
 * Turns the banner's shadow on or off from a checkbox. It stores the state in the activity, then
 * redraws the banner with the current colour, size and weight, adding or clearing the shadow as
 * needed.
 */
package com.dordador.photonotesmaker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

class ShadowToggleListener implements CompoundButton.OnCheckedChangeListener {
    final InsideTopStyleActivity activity;
    private final TextView banner;

    ShadowToggleListener(InsideTopStyleActivity activity, TextView banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved first because the redraw below and later handlers read shadowEnabled from the
        // activity.
        if (isChecked) {
            activity.shadowEnabled = true;
        } else {
            activity.shadowEnabled = false;
        }
        banner.setTextColor(activity.textColor);
        banner.setTextSize(activity.textSize);
        if (activity.shadowEnabled) {
            // When turned on, this uses the radius and colour last chosen. For example, radius 5
            // gives a 5-pixel blur offset by (1, 1).
            banner.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        } else {
            // A zero radius with a transparent colour removes any shadow drawn before.
            banner.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }
        if (activity.bold){
            banner.setTypeface(null, Typeface.BOLD);
        }else{
            banner.setTypeface(null, Typeface.NORMAL); }
    }
}
