/*
 * Empty dialog button handler: the click changes no state on InsideBtmStyleActivity, which is held
 * only as a reference.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class BtmStyleDismissDialogListener implements DialogInterface.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleDismissDialogListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
