/*
 * Copies the checkbox state into activity.isBold, then has the activity reapply its text style so
 * the preview picks up the new weight straight away.
 */
package com.dordador.photonotesmaker;

import android.widget.CompoundButton;

class BtmStyleBoldToggleListener implements CompoundButton.OnCheckedChangeListener {
    final InsideBtmStyleActivity activity;

    BtmStyleBoldToggleListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.isBold = true;
        } else {
            activity.isBold = false;
        }
        activity.applyTextStyle();
    }
}
