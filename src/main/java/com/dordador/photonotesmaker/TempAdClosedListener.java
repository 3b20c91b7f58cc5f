/*
 * Ad listener that asks FullTempActivity to load a fresh interstitial each time the current one is
 * closed.
 */
package com.dordador.photonotesmaker;

import com.google.android.gms.ads.AdListener;

class TempAdClosedListener extends AdListener {
    final FullTempActivity activity;

    TempAdClosedListener(FullTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
