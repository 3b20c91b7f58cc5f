/*
 * Click handler that only forwards the tap to the style activity, which opens its text color
 * picker dialog.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TextStyleApplyClickListener implements View.OnClickListener {

    final TextBtmStyleActivity activity;

    TextStyleApplyClickListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showTextColorDialog();
    }
}
