/*
 * Copies the checkbox state into activity.hasShadow, then restyles the preview TextView with the
 * current color, size, shadow and bold settings. When enabled, the shadow uses
 * activity.shadowRadius with a fixed 1,1 offset. When disabled, it is removed with radius 0 while
 * the chosen color and radius are kept for later.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

class BtmStyleShadowToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final TextView textView;
    final InsideBtmStyleActivity activity;

    BtmStyleShadowToggleListener(InsideBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.hasShadow = true;
        } else {
            activity.hasShadow = false;
        }
        // The restyle runs after the flag is stored because the shadow branch below reads
        // hasShadow.
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);
        if (activity.hasShadow) {
            textView.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        } else {
            textView.setShadowLayer(0f, 0f, 0f, activity.shadowColor);
        }
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
