/*
 * Lets a seek bar set the shadow radius. Each progress change updates only the activity's field,
 * and the banner is redrawn once, when the user lets go. The shadow is drawn only if shadows are
 * enabled.
 */
package com.dordador.photonotesmaker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.TextView;

class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final InsideTopStyleActivity activity;
    private final TextView banner;

    ShadowSeekBarListener(InsideTopStyleActivity activity, TextView banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updating only the field keeps dragging cheap. The banner picks up the value in
        // onStopTrackingTouch.
        activity.shadowRadius = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        banner.setTextColor(activity.textColor);
        banner.setTextSize(activity.textSize);
        if (activity.shadowEnabled) {
            // For example, releasing at progress 8 with shadows on gives a radius-8 shadow offset
            // by (1, 1) in the current shadow colour.
            banner.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        } else {
            // A radius of 0 removes the shadow layer, so shadows stay off however far the bar is
            // moved.
            banner.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }
        if (activity.bold){
            banner.setTypeface(null, Typeface.BOLD);
        }else{
            banner.setTypeface(null, Typeface.NORMAL); }
    }
}
