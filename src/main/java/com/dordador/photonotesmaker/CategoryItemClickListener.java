/*
 * Opens MesListDetailsActivity for the tapped category, passing its url under the "thumb" extra,
 * and then finishes the list activity.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the messages of the tapped category and closes the list; Back from the messages starts a
 * new list.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final ListActivity activity;

    CategoryItemClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the same list the adapter shows, so the position maps straight to the tapped
        // entry.
        TextEntry entry = (TextEntry) activity.categories.get(position);
        Intent i = new Intent(activity, MesListDetailsActivity.class);
        i.putExtra("thumb", entry.url);
        activity.startActivity(i);
        // Finishing removes the list from the back stack.
        activity.finish();
    }
}
