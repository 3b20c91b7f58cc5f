/*
 * Calls dismiss explicitly and writes nothing back to the activity, so messageText keeps the
 * colour it already had.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

/**
 * Cancel of the colour dialog: only the dialog closes.
 */
class TextColorCancelListener implements DialogInterface.OnClickListener {
    final FreeThemeTextandStyleActivity activity;

    TextColorCancelListener(FreeThemeTextandStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
