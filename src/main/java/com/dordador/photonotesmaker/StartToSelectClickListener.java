/*
 * Click handler on the start screen that opens SelectActivity; the start screen isn't finished, so
 * it stays in the back stack.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class StartToSelectClickListener implements View.OnClickListener {

    final StartActivity activity;

    StartToSelectClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(activity, SelectActivity.class);
        activity.startActivity(i);
    }
}
