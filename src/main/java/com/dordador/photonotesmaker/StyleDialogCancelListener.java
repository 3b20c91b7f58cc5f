/*
 * Holds the style activity but its click handler is empty, so pressing this button only lets the
 * AlertDialog dismiss itself.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class StyleDialogCancelListener implements DialogInterface.OnClickListener {
    final InsideTopStyleActivity activity;

    StyleDialogCancelListener(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
