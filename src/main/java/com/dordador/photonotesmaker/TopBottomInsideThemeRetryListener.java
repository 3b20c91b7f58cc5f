/*
 * Click handler that restarts the activity's takePhoto flow; it holds no state other than the
 * activity.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TopBottomInsideThemeRetryListener implements View.OnClickListener {

    final TopBottomInsideThemeActivity activity;

    TopBottomInsideThemeRetryListener(TopBottomInsideThemeActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
    }
}
