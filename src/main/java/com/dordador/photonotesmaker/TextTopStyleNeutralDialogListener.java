/*
 * Dialog button listener whose onClick does nothing, so its button only closes the dialog and
 * leaves the text style as it was.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextTopStyleNeutralDialogListener implements DialogInterface.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleNeutralDialogListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choice) {

    }
}
