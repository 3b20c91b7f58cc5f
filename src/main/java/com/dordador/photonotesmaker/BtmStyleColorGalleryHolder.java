/*
 * View holder kept as a row's tag by BtmStyleColorGalleryAdapter, caching that row's swatch
 * ImageView.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class BtmStyleColorGalleryHolder {
    public ImageView image;
    final BtmStyleColorGalleryAdapter adapter;

    public BtmStyleColorGalleryHolder(BtmStyleColorGalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
