/*
 * Seek bar listener that stores each progress value as the text size and redraws through
 * applyTextStyle only when the drag ends.
 */
package com.dordador.photonotesmaker;

import android.widget.SeekBar;

class TextTopStyleSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextTopStyleActivity activity;

    TextTopStyleSizeSeekBarListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress maps directly to size, so progress 0 gives a size of 0.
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
