/*
 * Stores the seek bar's progress as the activity's text size while the user drags. Only when the
 * bar is released does it ask the activity to reapply its text style, so the preview updates once
 * per gesture.
 */
package com.dordador.photonotesmaker;

import android.widget.SeekBar;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final InsideTopStyleActivity activity;

    SizeSeekBarListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        activity.textSize = progress;

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTextStyle();
    }
}
