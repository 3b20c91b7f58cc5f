/*
 * Click handler that opens the activity's background color dialog; it holds no state other than
 * the activity it calls.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TextTopStyleHandlerClickListener implements View.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleHandlerClickListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showBackgroundColorDialog();
    }
}
