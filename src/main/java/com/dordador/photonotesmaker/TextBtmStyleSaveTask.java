/*
 * Background task that renders the footer text into a bitmap and then stores the chosen style in
 * the app's shared state. onPreExecute shows the progress bar. doInBackground calls
 * createStyledBitmap with the activity's current text, colors, bold flag, size and shadow
 * settings. onPostExecute then hides the bar, saves each setting as a secondary value together
 * with the note footer text and bitmap, and finishes the activity with RESULT_OK.
 */
package com.dordador.photonotesmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class TextBtmStyleSaveTask extends AsyncTask<Void, Void, Void> {

    final TextBtmStyleActivity activity;
    Bitmap bitmap = null;

    TextBtmStyleSaveTask(TextBtmStyleActivity act) {

        activity = act;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The text is read from the worker thread and trimmed, so leading and trailing spaces are
        // not drawn.
        bitmap = activity.createStyledBitmap(activity, activity.messageView.getText().toString().trim(),
                activity.textColor, activity.backgroundColor, activity.shadowColor, activity.isBold,
                activity.textSize, activity.isShadow,
                activity.shadowRadius);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.pb.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        activity.pb.setVisibility(View.GONE);

        // These secondary setters copy the activity's fields as they are when the task ends, so a
        // change made during rendering is saved even though the bitmap does not show it.
        activity.appVars.setSecondaryPenSize(activity.textSize);
        activity.appVars.setSecondaryPenColor(activity.textColor);
        activity.appVars.setSecondaryBold(activity.isBold);
        activity.appVars.setSecondaryBgColor(activity.backgroundColor);
        activity.appVars.setSecondaryShadowColor(activity.shadowColor);
        activity.appVars.setSecondaryShadow(activity.isShadow);
        activity.appVars.setSecondaryShadowRadius(activity.shadowRadius);
        // The text is read and trimmed again here, so the stored footer matches the drawn bitmap
        // unless it was edited during rendering.
        activity.appVars.setNoteFooter(activity.messageView.getText().toString().trim());
        activity.appVars.setFooterBitmap(bitmap);

        // The result intent carries no extras; the caller learns only RESULT_OK and must read
        // everything else from appVars.
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
