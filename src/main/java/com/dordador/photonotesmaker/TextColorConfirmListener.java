/*
 * Reads activity.textColor only when OK is pressed. Whatever the colour picker last stored in that
 * field is what messageText gets, and nothing changes before OK.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

/**
 * OK of the colour dialog: the picked colour goes onto message_text.
 */
class TextColorConfirmListener implements DialogInterface.OnClickListener {
    final FreeThemeTextandStyleActivity activity;

    TextColorConfirmListener(FreeThemeTextandStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.messageText.setTextColor(activity.textColor);
    }
}
