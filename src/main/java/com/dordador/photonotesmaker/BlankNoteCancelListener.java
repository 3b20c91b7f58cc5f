/*
 * Click handler whose onClick body is empty, so a press changes no state; the dialog button closes
 * the dialog by itself.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

/**
 * Cancel button for mode 5; only the dialog closes, and nothing is saved.
 */
class BlankNoteCancelListener implements DialogInterface.OnClickListener {
    final AddNoteClickListener owner;

    BlankNoteCancelListener(AddNoteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
