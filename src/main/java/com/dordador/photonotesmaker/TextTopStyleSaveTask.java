/*
 * Background task that renders the body text into a bitmap and then stores the chosen style in the
 * app's shared state. onPreExecute shows the progress bar. doInBackground calls createStyledBitmap
 * with the preview's text and the activity's colors, bold flag, size and shadow settings.
 * onPostExecute hides the bar, saves each setting as a primary value together with the note body
 * text and bitmap, and finishes the activity with RESULT_OK.
 */
package com.dordador.photonotesmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class TextTopStyleSaveTask extends AsyncTask<Void, Void, Void> {

    final TextTopStyleActivity activity;
    Bitmap bitmap = null;

    TextTopStyleSaveTask(TextTopStyleActivity act) {

        activity = act;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The preview text is read from the worker thread and trimmed, so surrounding spaces are
        // not drawn.
        bitmap = activity.createStyledBitmap(activity, activity.previewText.getText().toString().trim(),
                activity.textColor, activity.backgroundColor, activity.shadowColor, activity.bold,
                activity.textSize, activity.shadowEnabled,
                activity.shadowRadius);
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

        // These primary setters copy the fields as they are when the task ends, which can differ
        // from the values used to draw if they changed during rendering.
        activity.appCstVar.setPrimaryPenSize(activity.textSize);
        activity.appCstVar.setPrimaryPenColor(activity.textColor);
        activity.appCstVar.setPrimaryBold(activity.bold);
        activity.appCstVar.setPrimaryBgColor(activity.backgroundColor);
        activity.appCstVar.setPrimaryShadowColor(activity.shadowColor);
        activity.appCstVar.setPrimaryShadow(activity.shadowEnabled);
        activity.appCstVar.setPrimaryShadowRadius(activity.shadowRadius);
        // The text is trimmed again the same way, so the stored body matches the bitmap unless it
        // was edited during rendering.
        activity.appCstVar.setNoteBody(activity.previewText.getText().toString().trim());
        activity.appCstVar.setBodyBitmap(bitmap);

        // The result intent carries no extras; the caller must read the style and bitmap from
        // appCstVar.
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
