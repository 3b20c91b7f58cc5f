/*
 * Passes a click straight to the style activity's showBackgroundColorDialog and adds no logic of
 * its own.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class HeaderActionClickListener implements View.OnClickListener {
    final InsideTopStyleActivity activity;

    HeaderActionClickListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showBackgroundColorDialog();
    }
}
