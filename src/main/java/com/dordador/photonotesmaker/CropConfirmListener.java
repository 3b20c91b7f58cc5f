/*
 * Locks the crop view's aspect ratio to its bitmap's width and height.
 */
package com.dordador.photonotesmaker;

import android.view.View;

/**
 * Sets the crop frame to the picture's own ratio, so the whole picture is kept.
 */
class CropConfirmListener implements View.OnClickListener {

    final ActivityCrop activity;

    CropConfirmListener(ActivityCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A 4000 by 3000 bitmap gives 4000:3000, which is 4:3.
        activity.cropView.setAspectRatio(activity.cropView.getViewBitmap().getWidth(),
                activity.cropView.getViewBitmap().getHeight());
    }
}
