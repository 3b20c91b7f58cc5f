/*
 * Adjusts brightness. The seek bar's progress is only stored while the bar moves. On release, the
 * activity's original bitmap is redrawn through an offset color matrix into a new bitmap, which
 * becomes the edited bitmap and is shown. Each render starts from the original, so the changes
 * don't stack.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditPhotoActivity activity;

    BrightnessSeekListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.brightness = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Bitmap bitmap = Bitmap.createBitmap(this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Progress 127 is neutral; progress 200 adds 73 to each of R, G and B, progress 50
        // subtracts 77, and the color filter clamps the results to 0..255.
        int value = (int) (this.activity.brightness - 127.0f);
        ColorMatrix cm = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, value, 0.0f, 1.0f, 0.0f, 0.0f, value, 0.0f, 0.0f, 1.0f, 0.0f, value, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(bitmap).drawBitmap(this.activity.originalBitmap, 0.0f, 0.0f, paint);
        this.activity.editedBitmap = bitmap;
        this.activity.imageView.setImageBitmap(this.activity.editedBitmap);
    }
}
