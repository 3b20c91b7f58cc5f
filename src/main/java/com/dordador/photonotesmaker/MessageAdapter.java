/*
 * Shows each entry of a list as the tv_row text of a message_row view, inflating a row only when
 * no recycled view is passed. The adapter keeps the very list object it was given, so the owner's
 * later additions and removals show on the next getCount and getView.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter over the message strings it is given; the list is changed in place by its owner.
 */
class MessageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * A raw list: nothing here stops a non-String entry, but getView casts each one to String.
     */
    private final ArrayList items;

    MessageAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow list order rather than the messages.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_row, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.tv_row);
        text.setText((String) items.get(position));
        return convertView;
    }
}
