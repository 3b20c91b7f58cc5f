/*
 * Click handler that opens the activity's text color dialog; it holds no state other than the
 * activity it calls.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TextTopStyleOnClickListener implements View.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleOnClickListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showTextColorDialog();
    }
}
