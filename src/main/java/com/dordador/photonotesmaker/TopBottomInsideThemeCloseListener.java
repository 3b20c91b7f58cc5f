/*
 * Click handler that sends the user back to choose an image from the gallery through the
 * activity's pickFromGallery.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TopBottomInsideThemeCloseListener implements View.OnClickListener {

    final TopBottomInsideThemeActivity activity;

    TopBottomInsideThemeCloseListener(TopBottomInsideThemeActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.pickFromGallery();

    }
}
