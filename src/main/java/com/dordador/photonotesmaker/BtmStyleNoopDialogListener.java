/*
 * Dialog button handler with an empty body, so the click changes no style state; the stored
 * activity is never used.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class BtmStyleNoopDialogListener implements DialogInterface.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleNoopDialogListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
