/*
 * Dialog button listener whose onClick does nothing, so its button only closes the dialog and
 * leaves the text style unchanged.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextTopStyleDismissDialogListener implements DialogInterface.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleDismissDialogListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choice) {

    }
}
