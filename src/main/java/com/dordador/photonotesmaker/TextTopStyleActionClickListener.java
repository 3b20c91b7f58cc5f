/*
 * Click handler that opens the activity's shadow color dialog; it holds no state other than the
 * activity it calls.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TextTopStyleActionClickListener implements View.OnClickListener {

    final TextTopStyleActivity activity;

    TextTopStyleActionClickListener(TextTopStyleActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showShadowColorDialog();
    }
}
