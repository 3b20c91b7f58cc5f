/*
 * Runs when an interstitial ad is closed. It first requests the next ad. It then saves the edited
 * image if the app holds one, or else shows a no-photo toast and reopens the image picker.
 */
package com.dordador.photonotesmaker;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class AdClosedCallback extends AdListener {
    final BottomThemeActivity activity;

    AdClosedCallback(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
        if (this.activity.app.getEditBitmap() != null) {
            this.activity.saveImage(true);
            return;
        }
        Toast.makeText(AppCstVar.getAppContext(), "" + this.activity.getResources().getString(R.string.no_photo), Toast.LENGTH_SHORT).show();
        this.activity.pickImage();
    }
}
