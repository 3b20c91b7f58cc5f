// Stand-in for the Google Mobile Ads native express view (the ad SDK is not rebuilt here): an
// empty view, inflatable from a layout, that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
