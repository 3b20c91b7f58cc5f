/*
 * Holds a grid cell's ImageView so ImageGridAdapter can reuse cells without repeated view lookups.
 */
package com.dordador.photonotesmaker;

import android.widget.ImageView;

class GridViewHolder {

	final ImageGridAdapter owner;
	ImageView image;

	GridViewHolder(ImageGridAdapter owner) {
		this.owner = owner;
	}
}
