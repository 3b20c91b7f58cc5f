/*
 * Adapter for a gallery of color swatches, where each row is an ImageView whose background is one
 * entry of the colors array. When constructed, it also reads the first attribute of the Gallery1
 * styleable as a resource id.
 */
package com.dordador.photonotesmaker;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class StyleGalleryAdapter extends BaseAdapter {

	final TextBtmStyleActivity activity;

	// Gallery item background resource
	private int styleResId;

	/**
	 * Its length is the item count and each position indexes it, so position 3 shows colors[3].
	 */
	private int colors[];

	public StyleGalleryAdapter(TextBtmStyleActivity activity, int[] colors) {

		this.activity = activity;

		TypedArray typedArray = activity.obtainStyledAttributes(
				R.styleable.Gallery1);

		// Falls back to 0 when the attribute isn't set.
		styleResId = typedArray.getResourceId(0, 0);

		// Recycled once the value is read, since the TypedArray is not used after this.
		typedArray.recycle();

		this.colors = colors;

	}

	@Override
	public int getCount() {

		return this.colors.length;
	}

	@Override
	public Object getItem(int position) {

		// Items are identified by index alone; the color is read from colors in getView.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GalleryViewHolder holder = null;
		LayoutInflater adapterLayoutInflater = this.activity.getLayoutInflater();

		// A null convertView means no recycled row, so one is inflated and its holder kept as the
		// tag for reuse.
		if (convertView == null) {

			holder = new GalleryViewHolder(this);

			convertView = adapterLayoutInflater.inflate(R.layout.gallery_row,
					null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.imageView1);

			convertView.setTag(holder);

		} else {

			holder = (GalleryViewHolder) convertView.getTag();

		}

		holder.image.setBackgroundColor(this.colors[position]);

		return convertView;
	}
}
