/*
 * Click handler that opens the activity's background-color dialog through
 * showBackgroundColorDialog; the clicked view is ignored.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class BtmStyleSecondClickListener implements View.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleSecondClickListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showBackgroundColorDialog();
    }
}
