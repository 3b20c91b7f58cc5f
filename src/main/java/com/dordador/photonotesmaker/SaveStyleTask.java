/*
 * Renders the footer text with the chosen style into a bitmap on a worker thread. Back on the UI
 * thread, it copies every style setting, the text and the bitmap into activity.appVars, then
 * finishes the activity with RESULT_OK. The progress bar stays visible for the whole run, and the
 * bitmap passes from the background step to the completion step through the bitmap field.
 */
package com.dordador.photonotesmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class SaveStyleTask extends AsyncTask<Void, Void, Void> {
    final InsideBtmStyleActivity activity;
    /**
     * Null until saveInBackground has run; onSaveComplete reads it afterwards.
     */
    Bitmap bitmap = null;

    SaveStyleTask(InsideBtmStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected Void saveInBackground(Void... params) {
        // The message is trimmed here and trimmed again when stored as the footer text, so the
        // rendered bitmap and the saved text match.
        bitmap = activity.createStyledBitmap(activity, activity.messageView.getText().toString().trim(), activity.textColor,
                activity.shadowColor, activity.isBold, activity.textSize,
                activity.hasShadow, activity.shadowRadius);
        return null;
    }

    protected void onSaveComplete(Void result) {
        super.onPostExecute(result);
        activity.progressBar.setVisibility(View.GONE);
        // Every field is saved before finish, so the caller can read the complete style back from
        // appVars once it receives the result.
        activity.appVars.setSecondaryPenSize(activity.textSize);
        activity.appVars.setSecondaryPenColor(activity.textColor);
        activity.appVars.setSecondaryBold(activity.isBold);
        activity.appVars.setSecondaryShadowColor(activity.shadowColor);
        activity.appVars.setSecondaryShadow(activity.hasShadow);
        activity.appVars.setSecondaryShadowRadius(activity.shadowRadius);
        activity.appVars.setNoteFooter(activity.messageView.getText().toString().trim());
        activity.appVars.setFooterBitmap(this.bitmap);
        // The result intent carries no extras; all data travels through appVars.
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveComplete(result);
    }
}
