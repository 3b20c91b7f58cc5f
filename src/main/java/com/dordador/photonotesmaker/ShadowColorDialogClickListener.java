/*
 * Click handler that only asks the style activity to open its shadow color picker dialog.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class ShadowColorDialogClickListener implements View.OnClickListener {

    final TextBtmStyleActivity activity;

    ShadowColorDialogClickListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showShadowColorDialog();
    }
}
