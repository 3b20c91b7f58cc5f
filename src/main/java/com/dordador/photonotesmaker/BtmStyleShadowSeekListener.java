/*
 * Tracks the shadow-radius seek bar. Each progress step updates activity.shadowRadius, but the
 * preview TextView is restyled only when the user releases the bar, so intermediate values are
 * never drawn.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.TextView;

class BtmStyleShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final TextView textView;
    final InsideBtmStyleActivity activity;

    BtmStyleShadowSeekListener(InsideBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress is used directly as the radius; for example, progress 5 gives a shadow radius
        // of 5 at the next restyle.
        activity.shadowRadius = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The full style is reapplied rather than only the shadow, so the preview stays consistent
        // with every current setting.
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);
        if (activity.hasShadow) {
            textView.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        } else {
            // With shadows switched off, the radius is zeroed to remove the layer, whatever the
            // bar's value.
            textView.setShadowLayer(0f, 0f, 0f, activity.shadowColor);
        }
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

}
