/*
 * Click handler for the crop button: it sets the crop view to a 9:16 aspect ratio when the
 * activity reports the image large enough for that ratio, and otherwise shows a short toast
 * instead.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class CropButtonClickListener implements View.OnClickListener {

    final ActivityCrop cropActivity;

    CropButtonClickListener(ActivityCrop act) {

        cropActivity = act;
    }

    @Override
    public void onClick(View v) {
        // The check runs first so the crop view is never given a ratio the image cannot hold.
        if (cropActivity.isLargeEnough(9, 16)) {
            cropActivity.cropView.setAspectRatio(9, 16);
        } else {
            Toast.makeText(cropActivity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
        }
    }
}
