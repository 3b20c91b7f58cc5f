/*
 * Dialog button handler that only asks InsideBtmStyleActivity to reapply its text style; the
 * dialog and the button index are ignored.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class BtmStyleCancelDialogListener implements DialogInterface.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleCancelDialogListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyTextStyle();
    }
}
