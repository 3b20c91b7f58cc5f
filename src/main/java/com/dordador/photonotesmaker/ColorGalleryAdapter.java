/*
 * Builds one swatch row per colour. Each row's imageView1 gets the colour at its position as its
 * background.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter showing one colour swatch per array entry; item and id are both the position.
 */
class ColorGalleryAdapter extends BaseAdapter {

    final FreeThemeTextandStyleActivity activity;
    private int[] colors;

    ColorGalleryAdapter(FreeThemeTextandStyleActivity activity, int[] colors) {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        // The count follows the array given to the constructor, not activity.colors.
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
        if (convertView == null) {
            // Inflated without a parent, so no parent layout params are used. Recycled rows are
            // only recoloured.
            convertView = activity.getLayoutInflater().inflate(R.layout.gallery_row, null);
        }
        convertView.findViewById(R.id.imageView1).setBackgroundColor(colors[position]);
        return convertView;
    }
}
