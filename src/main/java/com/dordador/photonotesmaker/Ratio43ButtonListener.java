/*
 * The same 4 and 3 go to both calls, so the check and the frame always agree.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

/**
 * Sets a 4:3 crop frame only when isLargeEnough accepts that ratio; otherwise it shows a toast.
 */
class Ratio43ButtonListener implements View.OnClickListener {

    final ActivityCrop activity;

    Ratio43ButtonListener(ActivityCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // When the check fails, setAspectRatio is skipped and the crop view keeps whatever frame
        // it had before.
        if (activity.isLargeEnough(4, 3)) {
            activity.cropView.setAspectRatio(4, 3);
        } else {
            Toast.makeText(activity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
        }
    }
}
