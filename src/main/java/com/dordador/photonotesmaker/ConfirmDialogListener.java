package com.dordador.photonotesmaker;

import android.content.DialogInterface;

/**
 * Applies the current style, then turns the primary shadow on in the app.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final InsideTopStyleActivity activity;

    ConfirmDialogListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyTextStyle();
        // Always true here, whatever shadowEnabled holds.
        activity.app.setPrimaryShadow(true);
    }
}
