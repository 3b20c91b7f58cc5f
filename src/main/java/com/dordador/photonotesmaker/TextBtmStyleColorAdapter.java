/*
 * Adapter that shows one gallery_row per color in the given int array, painting the row's image
 * view background with that color. getItem and getItemId both return the position, so a click
 * handler has to map the position back into the same array. Row views are reused through a holder
 * kept in each view's tag.
 */
package com.dordador.photonotesmaker;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class TextBtmStyleColorAdapter extends BaseAdapter {

    final TextBtmStyleActivity activity;

    private int[] colors;
    private int styleResId;

    public TextBtmStyleColorAdapter(TextBtmStyleActivity context, int[] items) {
        activity = context;
        // Reads the first Gallery1 attribute's resource id, with 0 as the default when it is
        // absent, then recycles the TypedArray as the platform requires.
        TypedArray a = context.obtainStyledAttributes(R.styleable.Gallery1);
        styleResId = a.getResourceId(0, 0);
        a.recycle();
        this.colors = items;
    }

    @Override
    public int getCount() {
        // The count comes straight from the array, so a null array makes this throw.
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        TextBtmStyleColorHolder holder;
        // A null convertView means there is no row to reuse: a row is inflated and its image view
        // cached in a holder on the tag. Otherwise the cached holder is read back, so findViewById
        // runs only once per row view.
        if (convertView == null) {
            holder = new TextBtmStyleColorHolder(this);
            convertView = inflater.inflate(R.layout.gallery_row, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (TextBtmStyleColorHolder) convertView.getTag();
        }
        // Position must be below colors.length; colors are ARGB ints such as 0xFFFF0000 for opaque
        // red.
        holder.imageView.setBackgroundColor(colors[position]);
        return convertView;
    }
}
