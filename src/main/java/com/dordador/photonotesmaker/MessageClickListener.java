/*
 * The position indexes activity.messages directly, so that list must be the one backing the
 * clicked adapter view. The chosen text is stored in the application object before ListActivity
 * starts, so the new screen can read it as it is created.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Makes the tapped message the note text (the footer in mode 2, whose one field edits the footer,
 * else the body), then brings the list screen back as Back does.
 */
class MessageClickListener implements AdapterView.OnItemClickListener {

    final MesListDetailsActivity activity;

    MessageClickListener(MesListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String message = (String) activity.messages.get(position);
        // Any mode other than 2 stores the message as the body.
        if (activity.app.getLayoutMode() == 2) {
            activity.app.setNoteFooter(message);
        } else {
            activity.app.setNoteBody(message);
        }
        activity.startActivity(new Intent(activity, ListActivity.class));
        // Finishing after startActivity takes this details screen off the back stack.
        activity.finish();
    }
}
