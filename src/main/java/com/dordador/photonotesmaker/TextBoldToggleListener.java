/*
 * Switch listener that records the bold state in the activity, then calls applyTextStyle so the
 * preview changes as soon as the switch flips.
 */
package com.dordador.photonotesmaker;

import android.widget.CompoundButton;

class TextBoldToggleListener implements CompoundButton.OnCheckedChangeListener {

    final TextBtmStyleActivity activity;

    TextBoldToggleListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

        if (isChecked) {
            activity.isBold = true;
        } else {
            activity.isBold = false;
        }

        activity.applyTextStyle();
    }
}
