/*
 * Cancel button handler for the mode 2 note dialog. It does nothing itself, so the stored footer
 * is unchanged and the AlertDialog simply dismisses.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class DoubleNoteCancelListener implements DialogInterface.OnClickListener {
    final AddNoteClickListener owner;

    DoubleNoteCancelListener(AddNoteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
