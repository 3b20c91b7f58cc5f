/*
 * Dialog button listener that reapplies the activity's current style values to the preview through
 * applyTextStyle when pressed.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextStyleOkClickListener implements DialogInterface.OnClickListener {

    final TextBtmStyleActivity activity;

    TextStyleOkClickListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

        activity.applyTextStyle();
    }
}
