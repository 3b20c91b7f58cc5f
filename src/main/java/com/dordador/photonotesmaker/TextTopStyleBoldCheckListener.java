/*
 * Checkbox listener that copies the checked state into the activity's bold flag and then calls
 * applyTextStyle. The flag is set first so that the redraw uses the new value.
 */
package com.dordador.photonotesmaker;

import android.widget.CompoundButton;

class TextTopStyleBoldCheckListener implements CompoundButton.OnCheckedChangeListener {

    final TextTopStyleActivity activity;

    TextTopStyleBoldCheckListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            activity.bold = true;
        } else {
            activity.bold = false;
        }
        activity.applyTextStyle();
    }
}
