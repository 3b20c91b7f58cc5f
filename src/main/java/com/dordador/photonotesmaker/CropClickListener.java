/*
 * Click handler that switches the crop view to a 1:1 aspect ratio when the activity reports
 * isLargeEnough(1, 1), and otherwise shows a can-not-crop toast while leaving the current ratio
 * unchanged.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class CropClickListener implements View.OnClickListener {
    final ActivityCrop activity;

    CropClickListener(ActivityCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        if (this.activity.isLargeEnough(1, 1)) {
            this.activity.cropView.setAspectRatio(1, 1);
        } else {
            Toast.makeText(this.activity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
        }
    }
}
