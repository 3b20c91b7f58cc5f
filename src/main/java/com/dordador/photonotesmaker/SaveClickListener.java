/*
 * Handles a save press. It shows the interstitial ad if one is loaded, or saves the edited image
 * if there is one. Otherwise it shows a no-photo toast and reopens the picker.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final BottomThemeActivity activity;

    SaveClickListener(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.interstitialAd.isLoaded()) {
            // No save happens in this method when the ad is shown.
            this.activity.interstitialAd.show();
        } else if (this.activity.app.getEditBitmap() != null) {
            this.activity.saveImage(true);
        } else {
            Toast.makeText(AppCstVar.getAppContext(), "" + this.activity.getResources().getString(R.string.no_photo), Toast.LENGTH_SHORT).show();
            this.activity.pickImage();
        }
    }
}
