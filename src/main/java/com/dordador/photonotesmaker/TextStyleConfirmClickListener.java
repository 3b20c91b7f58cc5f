package com.dordador.photonotesmaker;

import android.content.DialogInterface;

/**
 * Applies the current style and also marks the bottom shadow as enabled in appVars.
 */
class TextStyleConfirmClickListener implements DialogInterface.OnClickListener {

    final TextBtmStyleActivity activity;

    TextStyleConfirmClickListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

        activity.applyTextStyle();
        activity.appVars.setSecondaryShadow(true);
    }
}
