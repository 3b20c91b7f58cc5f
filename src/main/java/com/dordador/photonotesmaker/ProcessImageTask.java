/*
 * Renders the app's note footer text into a bitmap on a background thread, using the app's
 * secondary pen, background, shadow, bold, size and shadow-radius settings. It then stores that
 * bitmap as the app's footer bitmap on the UI thread.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class ProcessImageTask extends AsyncTask<Void, Void, Void> {
    /**
     * Carries the rendered bitmap from the background step to the UI step, and stays null until
     * doInBackground runs.
     */
    Bitmap result = null;
    final BottomThemeActivity activity;

    ProcessImageTask(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.result = this.activity.renderText(this.activity, this.activity.app.getNoteFooter(), this.activity.app.getSecondaryPenColor(), this.activity.app.getSecondaryBgColor(), this.activity.app.getSecondaryShadowColor(), this.activity.app.getSecondaryBold(), this.activity.app.getSecondaryPenSize(), this.activity.app.getSecondaryShadow(), this.activity.app.getSecondaryShadowRadius());
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        super.onPostExecute(s);
        this.activity.app.setFooterBitmap(this.result);
    }
}
