/*
 * Stores the seek bar's progress as the opacity while the bar moves. On release, it shows
 * applyOpacity's result on the original bitmap as the edited bitmap.
 */
package com.dordador.photonotesmaker;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditPhotoActivity activity;

    FilterSeekListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.opacity = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // This always starts from the original, so releasing twice does not compound the effect.
        this.activity.editedBitmap = this.activity.applyOpacity(this.activity.originalBitmap, this.activity.opacity);
        this.activity.imageView.setImageBitmap(this.activity.editedBitmap);
    }
}
