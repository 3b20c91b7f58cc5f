/*
 * Cancel button handler for the mode 1 note dialog. It does nothing, so the stored body is
 * unchanged and the AlertDialog dismisses itself.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class SingleNoteCancelListener implements DialogInterface.OnClickListener {
    final AddNoteClickListener owner;

    SingleNoteCancelListener(AddNoteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
