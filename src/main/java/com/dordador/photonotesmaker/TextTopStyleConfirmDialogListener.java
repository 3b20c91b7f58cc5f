/*
 * Dialog button listener that redraws the preview through applyTextStyle and then stores true as
 * the primary shadow flag in app state, whatever the activity's shadowEnabled field holds.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextTopStyleConfirmDialogListener implements DialogInterface.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleConfirmDialogListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choice) {

        activity.applyTextStyle();
        activity.appCstVar.setPrimaryShadow(true);
    }
}
