/*
 * Click handler that opens the activity's shadow-color dialog through showShadowColorDialog; the
 * clicked view is ignored.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class BtmStyleThirdClickListener implements View.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleThirdClickListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showShadowColorDialog();
    }
}
