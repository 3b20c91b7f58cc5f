/*
 * Supplies one row per entry of the colour array to a list or gallery. Each row is an image whose
 * background is filled with that colour. Recycled rows are reused through a ColorPickerHolder
 * stored as the row's tag.
 */
package com.dordador.photonotesmaker;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class ColorPickerAdapter extends BaseAdapter {
    private int[] colors;
    private int styleResId;
    final InsideTopStyleActivity activity;

    public ColorPickerAdapter(InsideTopStyleActivity activity, int[] colors) {
        this.activity = activity;
        // The Gallery1 attributes are read and the TypedArray is recycled right away, as
        // TypedArray requires. styleResId holds the first attribute's resource id, or 0 if it is
        // unset.
        TypedArray galleryAttributes = activity.obtainStyledAttributes(R.styleable.Gallery1);
        styleResId = galleryAttributes.getResourceId(0, 0);
        galleryAttributes.recycle();
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Both the item and its id are just the position, so click listeners index the colour
        // array themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ColorPickerHolder holder;
        // A row is inflated only when no recycled view is offered. Otherwise the holder in the tag
        // gives back the ImageView without another lookup.
        if (convertView == null) {
            holder = new ColorPickerHolder(this);
            convertView = layoutInflater.inflate(R.layout.gallery_row, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (ColorPickerHolder) convertView.getTag();
        }
        // getCount returns colors.length, so adapter calls pass a position that is a valid index
        // into colors.
        holder.imageView.setBackgroundColor(colors[position]);
        return convertView;
    }
}
