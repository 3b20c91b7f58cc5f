/*
 * Copies the bold checkbox state into the style activity's bold flag, then has the activity
 * reapply its text style so the preview updates immediately.
 */
package com.dordador.photonotesmaker;

import android.widget.CompoundButton;

class BoldToggleListener implements CompoundButton.OnCheckedChangeListener {
    final InsideTopStyleActivity activity;

    BoldToggleListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.bold = true;
        } else {
            activity.bold = false;
        }
        activity.applyTextStyle();
    }
}
