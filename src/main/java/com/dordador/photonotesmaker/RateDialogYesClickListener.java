/*
 * Handles the accept button of the rating dialog. It opens the app's store listing through a
 * market URI, then saves a launch count of 1 with the flag set to true, closes the dialog and
 * finishes the start activity.
 */
package com.dordador.photonotesmaker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateDialogYesClickListener implements View.OnClickListener {

    final StartActivity activity;
    private final Dialog dialog;

    RateDialogYesClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = activity.getSharedPreferences(
                StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("APP_LAUNCH_TIMES", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();

        dialog.cancel();
        activity.finish();
    }
}
