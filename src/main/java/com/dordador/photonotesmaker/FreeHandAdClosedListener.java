/*
 * After the interstitial closes, loads the next one. It then saves the screenshot with a message
 * if an edit bitmap exists, or otherwise asks for a photo from the gallery.
 */
package com.dordador.photonotesmaker;

import android.widget.Toast;

class FreeHandAdClosedListener extends com.google.android.gms.ads.AdListener {
    final FreeHandThemeActivity activity;
    FreeHandAdClosedListener(FreeHandThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdClosed() {
        // Loading first keeps an ad ready for the next save.
        activity.loadInterstitialAd();
        if(activity.appCstVar.getEditBitmap()!=null) {
            activity.saveScreenshot(true);
        }
        else {
            Toast.makeText(AppCstVar.getAppContext(),""+activity.getResources().getString(R.string.no_photo),Toast.LENGTH_SHORT).show();
            activity.pickImageFromGallery();
        }
    }
}
