/*
 * Holds a gallery row's ImageView so StyleGalleryAdapter can reuse rows without looking the view
 * up again.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

public class GalleryViewHolder {

	public ImageView image;
	final StyleGalleryAdapter owner;

	public GalleryViewHolder(StyleGalleryAdapter owner) {
		this.owner = owner;
	}

}
