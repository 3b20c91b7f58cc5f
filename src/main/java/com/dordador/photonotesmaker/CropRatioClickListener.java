/*
 * Click handler that switches the crop view to a 16:9 frame when the activity reports the image is
 * large enough for that ratio, and otherwise shows a short cannot-crop toast.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class CropRatioClickListener implements View.OnClickListener {

    final ActivityCrop activity;

    CropRatioClickListener(ActivityCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isLargeEnough(16, 9)) {
            activity.cropView.setAspectRatio(16, 9);
        } else {
            Toast.makeText(activity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
        }
    }
}
