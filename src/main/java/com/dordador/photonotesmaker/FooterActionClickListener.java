/*
 * Passes a click straight to the style activity's showShadowColorDialog and adds no logic of its
 * own.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class FooterActionClickListener implements View.OnClickListener {
    final InsideTopStyleActivity activity;

    FooterActionClickListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShadowColorDialog();
    }
}
