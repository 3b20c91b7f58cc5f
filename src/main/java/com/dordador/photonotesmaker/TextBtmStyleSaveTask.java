package com.dordador.photonotesmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

/**
 * Renders the bottom text bitmap off the UI thread, then stores the style in appVars and closes
 * the activity with RESULT_OK.
 */
class TextBtmStyleSaveTask extends AsyncTask<Void, Void, Void> {

    final TextBtmStyleActivity activity;
    Bitmap bitmap = null;

    TextBtmStyleSaveTask(TextBtmStyleActivity act) {

        activity = act;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // Runs on a background thread and reads the activity's fields directly, so they should not
        // change while the task runs.
        bitmap = activity.createStyledBitmap(activity, activity.messageView.getText().toString().trim(),
                activity.textColor, activity.backgroundColor, activity.shadowColor, activity.bold,
                activity.textSize, activity.shadow,
                activity.shadowRadius);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.progressBar.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onPostExecute(Void albums) {
        super.onPostExecute(albums);

        activity.progressBar.setVisibility(View.GONE);

        // Runs on the UI thread after rendering, so every setting and the bitmap are stored before
        // finish() returns the result.
        activity.appVars.setBottomTextSize(activity.textSize);
        activity.appVars.setBottomTextColor(activity.textColor);
        activity.appVars.setBottomBold(activity.bold);
        activity.appVars.setBottomBackgroundColor(activity.backgroundColor);
        activity.appVars.setBottomShadowColor(activity.shadowColor);
        activity.appVars.setBottomShadowEnabled(activity.shadow);
        activity.appVars.setBottomShadowRadius(activity.shadowRadius);
        // The text is read and trimmed again here; it matches the rendered text only if the field
        // was not edited meanwhile.
        activity.appVars.setBottomText(activity.messageView.getText().toString().trim());
        activity.appVars.setBottomTextBitmap(bitmap);

        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
