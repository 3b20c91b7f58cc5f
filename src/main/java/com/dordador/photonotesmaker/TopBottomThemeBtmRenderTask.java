package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Renders the note body on a worker thread using the primary pen, background and shadow
 * settings.
 */
class TopBottomThemeBtmRenderTask extends AsyncTask<Void, Void, Void> {
    Bitmap finalImage=null;
    final TopBottomThemeActivity activity;
    TopBottomThemeBtmRenderTask(TopBottomThemeActivity activity){
        this.activity=activity;
    }

    protected Void renderAndSave(Void... arg) {
        finalImage=activity.createTextBitmap(activity,activity.appState.getNoteBody(),activity.appState.getPrimaryPenColor(),activity.appState.getPrimaryBgColor(),activity.appState.getPrimaryShadowColor(),activity.appState.getPrimaryBold(),activity.appState.getPrimaryPenSize(),activity.appState.getPrimaryShadow(),activity.appState.getPrimaryShadowRadius());
        return null;
    }
    /**
     * Runs on the UI thread; only a non-null render replaces the body bitmap.
     */
    protected void onRenderSaved(Void unused){
        super.onPostExecute(unused);
        if(finalImage!=null) {
            activity.appState.setBodyBitmap(finalImage);
        }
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
