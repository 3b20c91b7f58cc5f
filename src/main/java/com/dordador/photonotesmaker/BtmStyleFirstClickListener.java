/*
 * Click handler that opens the activity's text-color dialog through showTextColorDialog; the
 * clicked view is ignored.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class BtmStyleFirstClickListener implements View.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleFirstClickListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showTextColorDialog();
    }
}
