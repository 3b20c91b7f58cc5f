package com.dordador.photonotesmaker;

import android.widget.SeekBar;

/**
 * Tracks the text-size seek bar: each step stores its progress as activity.textSize, and the
 * activity restyles only once the user lets go.
 */
class BtmStyleSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final InsideBtmStyleActivity activity;

    BtmStyleSizeSeekListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        activity.textSize = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A single restyle on release instead of one per progress step.
        activity.applyTextStyle();
    }

}
