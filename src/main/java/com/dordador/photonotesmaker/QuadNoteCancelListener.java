/*
 * onClick does nothing itself. The dialog still closes, because an AlertDialog dismisses itself
 * after a button's listener returns.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

/**
 * Cancel button for mode 4; only the dialog closes, and nothing is saved.
 */
class QuadNoteCancelListener implements DialogInterface.OnClickListener {
    final AddNoteClickListener owner;

    QuadNoteCancelListener(AddNoteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
