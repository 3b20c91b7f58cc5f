// Stand-in for the Facebook Audience Network banner (the ad SDK is not rebuilt here): an empty
// view of the banner's height that never fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final int heightDp;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        heightDp = size.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
