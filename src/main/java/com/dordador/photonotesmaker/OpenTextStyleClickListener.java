/*
 * Starts TextBtmStyleActivity for a result with request code 146 when its view is clicked, and
 * keeps no state beyond the activity it was given.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class OpenTextStyleClickListener implements View.OnClickListener {
    final BottomThemeActivity activity;

    OpenTextStyleClickListener(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(this.activity, TextBtmStyleActivity.class), 146);
    }
}
