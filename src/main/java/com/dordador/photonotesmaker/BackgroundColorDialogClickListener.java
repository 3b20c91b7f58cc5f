/*
 * Click handler that only forwards the tap to the style activity, which opens its background color
 * picker dialog.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class BackgroundColorDialogClickListener implements View.OnClickListener {

    final TextBtmStyleActivity activity;

    BackgroundColorDialogClickListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showBackgroundColorDialog();
    }
}
