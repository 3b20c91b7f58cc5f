/*
 * Dialog button listener with an empty handler, so pressing the button changes no style state in
 * the activity.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;

class TextStyleNeutralClickListener implements DialogInterface.OnClickListener {

    final TextBtmStyleActivity activity;

    TextStyleNeutralClickListener(TextBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
