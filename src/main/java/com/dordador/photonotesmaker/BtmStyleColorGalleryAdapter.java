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

    public BtmStyleColorGalleryAdapter(InsideBtmStyleActivity activity, int[] c) {
        this.activity = activity;
        TypedArray styledAttributes = this.activity.obtainStyledAttributes(R.styleable.Gallery1);
        galleryStyleId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        colors = c;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        BtmStyleColorGalleryHolder holder = null;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            holder = new BtmStyleColorGalleryHolder(this);
            view = inflater.inflate(R.layout.gallery_row, null);
            holder.image = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (BtmStyleColorGalleryHolder) view.getTag();
        }

        holder.image.setBackgroundColor(colors[i]);
        return view;
    }
}
