/*
 * Seek bar listener for shadow size. Each progress step only records the radius, and the preview
 * text is restyled once, when the user lets go of the bar.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.TextView;

class ShadowSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextBtmStyleActivity activity;
    private final TextView textView;

    ShadowSizeSeekBarListener(TextBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Progress is used directly as the radius, e.g. 5 gives a blur radius of 5.
        activity.shadowRadius = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        textView.setBackgroundColor(activity.backgroundColor);
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);

        // With shadow off, a zero radius and zero offset remove the shadow while keeping its
        // color.
        if (activity.isShadow) {

            textView.setShadowLayer(activity.shadowRadius, 1, 1,
                    activity.shadowColor);

        } else {

            textView.setShadowLayer(0, 0, 0, activity.shadowColor);
        }

        // Bold or normal follows the activity flag so resizing the shadow doesn't reset the
        // weight.
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
