/*
 * Seek bar listener for text size. Each step only stores the progress as the activity's text size,
 * and the preview is restyled once the user releases the bar.
 */
package com.dordador.photonotesmaker;

import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextBtmStyleActivity activity;

    TextSizeSeekBarListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Progress is taken as the size unchanged, e.g. 24 becomes 24.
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
