/*
 * Ad listener that makes the saved-photos screen's ad view visible only after an ad has finished
 * loading.
 */
package com.dordador.photonotesmaker;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SavedAdLoadedListener extends AdListener {

    final SavedActivity activity;

    SavedAdLoadedListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        activity.adView.setVisibility(View.VISIBLE);
    }
}
