/*
 * Adjusts contrast. The progress is stored while the user drags. On release, the original bitmap
 * is redrawn through a scaling color matrix into a new bitmap, which becomes the edited bitmap and
 * is shown. Each render starts from the original, so the changes don't stack.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditPhotoActivity activity;

    ContrastSeekListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.contrast = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Bitmap bitmap = Bitmap.createBitmap(this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Progress 64 gives a scale of 1.0, which changes nothing; progress 0 gives 0.5 and
        // progress 192 gives 2.0. R, G and B are multiplied by the scale, and alpha is kept.
        float scale = (float) ((this.activity.contrast + 64) / 128.0d);
        ColorMatrix cm = new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(bitmap).drawBitmap(this.activity.originalBitmap, 0.0f, 0.0f, paint);
        this.activity.editedBitmap = bitmap;
        this.activity.imageView.setImageBitmap(this.activity.editedBitmap);
    }
}
