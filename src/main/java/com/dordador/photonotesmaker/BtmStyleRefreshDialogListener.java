/*
 * Dialog button handler that asks InsideBtmStyleActivity to reapply its text style, ignoring which
 * button was pressed.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class BtmStyleRefreshDialogListener implements DialogInterface.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleRefreshDialogListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyTextStyle();
    }
}
