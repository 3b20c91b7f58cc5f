/*
 * Dialog button listener that redraws the preview by calling the activity's applyTextStyle when
 * its button is pressed.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextTopStyleRedrawDialogListener implements DialogInterface.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleRedrawDialogListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choice) {

        activity.applyTextStyle();
    }
}
