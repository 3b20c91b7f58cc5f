/*
 * Starts EditTopBottomMessageActivity for a result under request code 166, which lets the
 * activity's result handling tell it apart from its other screens.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class OpenEditMessageClickListener implements View.OnClickListener {
    final BottomThemeActivity activity;

    OpenEditMessageClickListener(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent goEditMessage = new Intent(this.activity, EditTopBottomMessageActivity.class);
        this.activity.startActivityForResult(goEditMessage, 166);
    }
}
