/*
 * Handles the decline button of the rating dialog: resets the stored launch count to 1, writes the
 * flag as false, closes the dialog and finishes the start activity.
 */
package com.dordador.photonotesmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateDialogNoClickListener implements View.OnClickListener {

    final StartActivity activity;
    private final Dialog dialog;

    RateDialogNoClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor = activity.getSharedPreferences(
                StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("APP_LAUNCH_TIMES", 1);
        editor.putBoolean("isFirstt", false);
        // commit writes synchronously, so both values are saved before the activity finishes.
        editor.commit();
        dialog.cancel();
        activity.finish();
    }
}
