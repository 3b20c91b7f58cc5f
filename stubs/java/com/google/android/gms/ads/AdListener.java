// Stand-in for the Google Mobile Ads listener (the ad SDK is not rebuilt here): the stand-in
// ads never call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
