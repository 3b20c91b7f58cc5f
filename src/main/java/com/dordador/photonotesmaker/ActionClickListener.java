/*
 * Routes a click on its view to the bound activity's captureImage, and keeps no state of its own.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final BottomThemeActivity activity;

    ActionClickListener(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.captureImage();
    }
}
