/*
 * Binds each entry of SampleActivity.items to one grid cell. getCount and getItem read that list
 * on every call, so they always see the current list object. getView recycles convertView when one
 * is passed and inflates grid_single only otherwise, then has activity.helper load the thumbnail
 * for the entry's key into the cell's image.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter over the activity's items, read afresh because each load replaces the list.
 */
class GridAdapter extends BaseAdapter {

	private Context context;
	final SampleActivity activity;

	GridAdapter(Context context, SampleActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when it moves in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			vi = LayoutInflater.from(context).inflate(R.layout.grid_single, parent, false);
		}
		ImageView image = (ImageView) vi.findViewById(R.id.grid_image);
		// Every element of items must be a StringPair; any other type fails this cast.
		activity.helper.loadThumbnail(((StringPair) activity.items.get(position)).key, image);
		return vi;
	}
}
