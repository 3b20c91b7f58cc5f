/*
 * Click handler on the start screen that opens SavedActivity; the start screen isn't finished, so
 * it stays in the back stack.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class StartToSavedClickListener implements View.OnClickListener {

    final StartActivity activity;

    StartToSavedClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(activity, SavedActivity.class);
        activity.startActivity(i);
    }
}
