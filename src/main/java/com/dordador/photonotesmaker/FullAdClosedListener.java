/*
 * When the interstitial closes, asks FullActivity to load the next one so another can be shown
 * later.
 */
package com.dordador.photonotesmaker;

import com.google.android.gms.ads.AdListener;

class FullAdClosedListener extends AdListener {
    final FullActivity activity;

    FullAdClosedListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
