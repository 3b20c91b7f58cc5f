/*
 * Click handler that stores layout mode 4 in the app object, opens ListActivity and finishes the
 * selection screen so it leaves the back stack.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class SelectStyle4ClickListener implements View.OnClickListener {

    final SelectActivity activity;

    SelectStyle4ClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.app.setLayoutMode(4);
        Intent i = new Intent(activity, ListActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
