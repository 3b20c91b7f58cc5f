/*
 * Draws the note body into a bitmap through the host's renderText, using the primary pen,
 * background, shadow, bold and size settings from appState. doInBackground runs renderAndSave. The
 * later UI-thread step, onPostExecute calling onRenderSaved, adds nothing beyond the base
 * onPostExecute, so no view is updated when the task ends.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class TopThemeRenderTask extends AsyncTask<Void, Void, Void> {
    final TopThemeActivity activity;
    TopThemeRenderTask(TopThemeActivity activity){
        this.activity=activity;
    }

    /**
     * Unlike the other render tasks, this one stores the body bitmap on the worker thread, even
     * when the render is null.
     */
    protected Void renderAndSave(Void... arg) {
        Bitmap finalImage=activity.renderText(activity,activity.appState.getNoteBody(),activity.appState.getPrimaryPenColor(),activity.appState.getPrimaryBgColor(),activity.appState.getPrimaryShadowColor(),activity.appState.getPrimaryBold(),activity.appState.getPrimaryPenSize(),activity.appState.getPrimaryShadow(),activity.appState.getPrimaryShadowRadius());
        activity.appState.setBodyBitmap(finalImage);
        return null;
    }
    protected void onRenderSaved(Void unused){
        super.onPostExecute(unused);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... arg0) {
        return renderAndSave(arg0);
    }

    protected void onPostExecute(Void unused) {
        onRenderSaved(unused);
    }

}
