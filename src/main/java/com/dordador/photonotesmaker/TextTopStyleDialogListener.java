/*
 * Dialog button listener that only reapplies the activity's current text style through
 * applyTextStyle when its button is pressed.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextTopStyleDialogListener implements DialogInterface.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleDialogListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choice) {
        activity.applyTextStyle();
    }
}
