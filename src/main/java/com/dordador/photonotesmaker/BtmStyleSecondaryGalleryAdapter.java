package com.dordador.photonotesmaker;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class BtmStyleSecondaryGalleryAdapter extends BaseAdapter {
    private int galleryStyleId;
    private int[] colors;
    final InsideBtmStyleActivity activity;

    public BtmStyleSecondaryGalleryAdapter(InsideBtmStyleActivity activity, int[] c) {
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
        BtmStyleSecondaryGalleryHolder holder = null;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            holder = new BtmStyleSecondaryGalleryHolder(this);
            view = inflater.inflate(R.layout.gallery_row, null);
            holder.image = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (BtmStyleSecondaryGalleryHolder) view.getTag();
        }

        holder.image.setBackgroundColor(colors[i]);
        return view;
    }
}
