/*
 * View holder kept as a row's tag by BtmStyleSecondaryGalleryAdapter, caching that row's swatch
 * ImageView.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class BtmStyleSecondaryGalleryHolder {
    public ImageView image;
    final BtmStyleSecondaryGalleryAdapter adapter;

    public BtmStyleSecondaryGalleryHolder(BtmStyleSecondaryGalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
