/*
 * Opens the full-screen viewer for a tapped grid item, passing its position as the position extra,
 * and finishes the saved-photos screen.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SavedItemClickListener implements AdapterView.OnItemClickListener {

    final SavedActivity activity;

    SavedItemClickListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        Intent i = new Intent(activity, FullActivity.class);
        // Only the index is sent, so it is meaningful only against the same path list the grid
        // shows.
        i.putExtra("position", position);

        activity.startActivity(i);
        activity.finish();
    }
}
