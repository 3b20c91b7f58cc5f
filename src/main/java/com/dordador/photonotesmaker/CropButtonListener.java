/*
 * On click, sets the crop view to a 3:4 aspect ratio when the crop's isLargeEnough check passes
 * for 3 by 4. Otherwise it shows a short cannot-crop toast and leaves the ratio unchanged.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class CropButtonListener implements View.OnClickListener {
    final ActivityCrop crop;

    CropButtonListener(ActivityCrop crop) {
        this.crop = crop;
    }

    @Override
    public void onClick(View view) {
        if (crop.isLargeEnough(3, 4)) {
            crop.cropView.setAspectRatio(3, 4);
        } else {
            Toast.makeText(crop, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
        }
    }
}
