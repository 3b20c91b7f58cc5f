/*
 * Dialog handler that reapplies the activity's text style, then sets the shared secondary-shadow
 * flag in appVars to true regardless of the activity's own hasShadow value.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class BtmStyleConfirmDialogListener implements DialogInterface.OnClickListener {
    final InsideBtmStyleActivity activity;

    BtmStyleConfirmDialogListener(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyTextStyle();
        activity.appVars.setSecondaryShadow(true);
    }
}
