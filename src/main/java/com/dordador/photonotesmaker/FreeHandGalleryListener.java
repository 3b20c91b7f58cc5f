/*
 * Click handler that opens gallery picking through FreeHandThemeActivity's pickImageFromGallery.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class FreeHandGalleryListener implements View.OnClickListener {
    final FreeHandThemeActivity activity;
    FreeHandGalleryListener(FreeHandThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.pickImageFromGallery();
    }
}
