/*
 * Click handler on the start screen that opens SampleActivity; the start screen isn't finished, so
 * it stays in the back stack.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class StartToSampleClickListener implements View.OnClickListener {

    final StartActivity activity;

    StartToSampleClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(activity, SampleActivity.class);
        activity.startActivity(i);
    }
}
