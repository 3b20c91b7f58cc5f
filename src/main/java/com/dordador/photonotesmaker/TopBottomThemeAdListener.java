/*
 * When the interstitial ad closes, loads the next ad first. It then does what the edit click does
 * when no ad is loaded: saveCapture(true) if an edit bitmap exists, otherwise the no-photo toast
 * and the image picker.
 */
package com.dordador.photonotesmaker;

import android.widget.Toast;

class TopBottomThemeAdListener extends  com.google.android.gms.ads.AdListener{
    final  TopBottomThemeActivity activity;
    TopBottomThemeAdListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        if(activity.appState.getEditBitmap()!=null) {
            activity.saveCapture(true);
        }
        else {
            Toast.makeText(AppCstVar.getAppContext(),""+activity.getResources().getString(R.string.no_photo),Toast.LENGTH_SHORT).show();
            activity.pickImage();
        }

    }
}
