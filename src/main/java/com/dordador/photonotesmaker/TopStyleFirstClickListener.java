/*
 * Click handler that opens InsideTopStyleActivity's text-color dialog through showTextColorDialog;
 * the clicked view is ignored.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TopStyleFirstClickListener implements View.OnClickListener {
    final InsideTopStyleActivity activity;

    TopStyleFirstClickListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showTextColorDialog();
    }
}
