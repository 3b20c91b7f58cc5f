/*
 * Renders the typed message into a bitmap on a background thread. Back on the main thread, it
 * copies the activity's style fields, the note text and the bitmap into the app. It then finishes
 * the style activity with RESULT_OK. The progress bar is shown before the work and hidden
 * afterwards.
 */
package com.dordador.photonotesmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class SaveNoteTask extends AsyncTask<Void, Void, Void> {
    final InsideTopStyleActivity activity;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs these in that order, so
     * the result is present when it is stored.
     */
    Bitmap bmp = null;

    SaveNoteTask(InsideTopStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // The text is trimmed before rendering, so surrounding spaces never reach the bitmap. All
        // the style fields are passed exactly as the activity holds them.
        bmp = activity.renderText(activity, activity.messageView.getText().toString().trim(),
                activity.textColor, activity.shadowColor, activity.bold, activity.textSize, activity.shadowEnabled, activity.shadowRadius);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.progressBar.setVisibility(View.GONE);
        // Mapping: size to pen size, colour to pen colour; bold and the shadow switch, colour and
        // radius to the primary fields of the same names.
        activity.app.setPrimaryPenSize(activity.textSize);
        activity.app.setPrimaryPenColor(activity.textColor);
        activity.app.setPrimaryBold(activity.bold);
        activity.app.setPrimaryShadowColor(activity.shadowColor);
        activity.app.setPrimaryShadow(activity.shadowEnabled);
        activity.app.setPrimaryShadowRadius(activity.shadowRadius);
        // Trimmed the same way as the rendered text, so the stored body matches what the bitmap
        // shows.
        activity.app.setNoteBody(activity.messageView.getText().toString().trim());
        activity.app.setBodyBitmap(bmp);
        Intent returnIntent = new Intent();
        // The result intent carries no extras. The caller learns only that the result is OK and
        // reads the note and bitmap from the app.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
