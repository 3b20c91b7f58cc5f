/*
 * Routes a click on its view to the bound activity's pickImage, and keeps no state of its own.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BottomThemeActivity activity;

    BackClickListener(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickImage();
    }
}
