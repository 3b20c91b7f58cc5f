/*
 * Click handler that starts camera capture through FreeHandThemeActivity's takePicture.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class FreeHandCameraListener implements View.OnClickListener {
    final FreeHandThemeActivity activity;
    FreeHandCameraListener(FreeHandThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.takePicture();
    }
}
