/*
 * Ad listener that asks the AddPhoto activity to load a fresh interstitial each time the shown one
 * is closed, so another is ready for the next showing.
 */
package com.dordador.photonotesmaker;

class AddPhotoAdListener extends com.google.android.gms.ads.AdListener {

    final AddPhoto activity;

    AddPhotoAdListener(AddPhoto act) {
        activity = act;
    }

    @Override
    public void onAdClosed() {

        activity.loadInterstitialAd();
    }
}
