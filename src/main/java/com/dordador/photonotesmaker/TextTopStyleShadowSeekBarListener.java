/*
 * Seek bar listener that records the shadow radius while the thumb moves but repaints the preview
 * only when the drag ends.
 */
package com.dordador.photonotesmaker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.TextView;

class TextTopStyleShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextTopStyleActivity activity;

    private final TextView view;

    TextTopStyleShadowSeekBarListener(TextTopStyleActivity act, TextView tView)
    {
        activity = act;
        view = tView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress is used as the radius unchanged, so progress 8 gives radius 8; with no redraw
        // here, a change made in code is not shown until a later repaint.
        activity.shadowRadius = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // The full style is reapplied once on release, not on every progress step.
        view.setBackgroundColor(activity.backgroundColor);
        view.setTextColor(activity.textColor);
        view.setTextSize(activity.textSize);
        // While the shadow is on it uses the new radius with a 1 px offset; otherwise a zero,
        // transparent layer keeps the preview free of shadow.
        if (activity.shadowEnabled) {
            view.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        } else {
            view.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }
        if (activity.bold) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }
}
