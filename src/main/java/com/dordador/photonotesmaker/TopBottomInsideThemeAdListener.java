/*
 * Ad listener that, when an interstitial closes, loads the next one and then either saves the
 * edited image or, if there is no edit bitmap, shows a no-photo toast and opens the gallery
 * picker.
 */
package com.dordador.photonotesmaker;

import android.widget.Toast;

class TopBottomInsideThemeAdListener  extends com.google.android.gms.ads.AdListener {

    final TopBottomInsideThemeActivity activity;

    TopBottomInsideThemeAdListener(TopBottomInsideThemeActivity act) {
        activity = act;
    }

    @Override
    public void onAdClosed() {

        // The next ad is requested before the save or pick step, so it loads in either case.
        activity.loadInterstitialAd();
        if (activity.app.getEditBitmap() != null) {
            activity.saveImage(true);
        } else {
            // The application context is used for the toast, while the message text comes from the
            // activity's resources.
            Toast.makeText(AppCstVar.getAppContext(), ""
                    + activity.getResources().getString(R.string.no_photo), Toast.LENGTH_SHORT).show();
            activity.pickFromGallery();
        }
    }
}
