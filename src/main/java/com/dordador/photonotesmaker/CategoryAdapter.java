/*
 * Serves rows from activity.categories. Count, item and id all come from that list at call time,
 * and each row shows the name of the TextEntry at its position.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List adapter over the list screen's categories; the list is read from the activity on every
 * call, because each load replaces it. Each row shows the category name.
 */
class CategoryAdapter extends BaseAdapter {

    private final Context context;
    final ListActivity activity;

    CategoryAdapter(Context context, ListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered; recycled rows just get
            // new text. Passing parent with false uses its layout params without attaching the
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.category_row, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_row);
        // Elements must be TextEntry objects, because this cast is applied to every item.
        name.setText(((TextEntry) getItem(position)).name);
        return convertView;
    }
}
