/*
 * Supplies one colored swatch per entry of the colors array to a gallery-style list, reusing row
 * views through a holder stored as each view's tag. getItem and getItemId both return the
 * position, so a click listener has to map that position back to a color itself.
 */
package com.dordador.photonotesmaker;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class BtmStyleColorGalleryAdapter extends BaseAdapter {
    private int galleryStyleId;
    private int[] colors;
    final InsideBtmStyleActivity activity;

    public BtmStyleColorGalleryAdapter(InsideBtmStyleActivity activity, int[] colors) {
        this.activity = activity;
        // The Gallery1 styled attributes are read once and recycled immediately, as TypedArray
        // requires; index 0 yields its resource id, or 0 when the attribute is absent.
        TypedArray styledAttributes = this.activity.obtainStyledAttributes(R.styleable.Gallery1);
        galleryStyleId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        this.colors = colors;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View view, ViewGroup parent) {
        BtmStyleColorGalleryHolder holder = null;
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated only when the framework offers no view to recycle. The holder
        // caches the ImageView so that later binds skip findViewById.
        if (view == null) {
            holder = new BtmStyleColorGalleryHolder(this);
            view = inflater.inflate(R.layout.gallery_row, null);
            holder.image = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (BtmStyleColorGalleryHolder) view.getTag();
        }

        // Set on every bind, new or recycled, so a reused row always shows the color for its
        // current position.
        holder.image.setBackgroundColor(colors[position]);
        return view;
    }
}
