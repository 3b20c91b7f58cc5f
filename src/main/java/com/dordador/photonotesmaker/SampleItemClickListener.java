/*
 * Each tap starts a new FullTempActivity and leaves the sample grid on the back stack.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped sample's large picture in FullTempActivity.
 */
class SampleItemClickListener implements AdapterView.OnItemClickListener {

    final SampleActivity activity;

    SampleItemClickListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(activity, FullTempActivity.class);
        // The pair's value goes under "lru", while GridAdapter loads the thumbnail from the same
        // pair's key. The position indexes activity.items, the list the grid shows.
        i.putExtra("lru", ((StringPair) activity.items.get(position)).value);
        activity.startActivity(i);
    }
}
