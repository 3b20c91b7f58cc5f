/*
 * Cancel button handler for the mode 3 note dialog. It does nothing, so the stored body and footer
 * are kept and the AlertDialog dismisses itself.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TripleNoteCancelListener implements DialogInterface.OnClickListener {
    final AddNoteClickListener owner;

    TripleNoteCancelListener(AddNoteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
