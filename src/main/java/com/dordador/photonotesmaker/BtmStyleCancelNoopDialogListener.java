/*
 * Dialog button handler with an empty body, so pressing it changes no style state; the stored
 * activity is never used.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class BtmStyleCancelNoopDialogListener implements DialogInterface.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleCancelNoopDialogListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
