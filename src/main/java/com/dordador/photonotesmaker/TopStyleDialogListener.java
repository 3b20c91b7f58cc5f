/*
 * Dialog button handler that asks InsideTopStyleActivity to reapply its text style, ignoring the
 * dialog and which button was pressed.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TopStyleDialogListener implements DialogInterface.OnClickListener {
    final InsideTopStyleActivity activity;

    TopStyleDialogListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyTextStyle();
    }
}
