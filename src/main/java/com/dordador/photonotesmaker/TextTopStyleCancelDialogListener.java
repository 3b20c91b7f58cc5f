/*
 * Dialog button listener whose onClick does nothing, so pressing its button closes the dialog
 * without touching the text style.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextTopStyleCancelDialogListener implements DialogInterface.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleCancelDialogListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choice) {

    }
}
