// Stand-in for the Google Mobile Ads request (the ad SDK is not rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
