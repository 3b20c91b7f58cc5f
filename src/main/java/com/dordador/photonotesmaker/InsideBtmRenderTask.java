/*
 * Renders the note body into a bitmap on a worker thread, using the primary pen, shadow, bold and
 * size settings. On the UI thread it hands the bitmap to the shared app state. The result passes
 * between the two phases in finalImage, which doInBackground writes and onPostExecute reads.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class InsideBtmRenderTask extends AsyncTask<Void, Void, Void> {
    /**
     * Stays null until renderAndSave runs, and is read only after the background phase has
     * finished.
     */
    Bitmap finalImage=null;
    final TopBottomInsideThemeActivity activity;
    InsideBtmRenderTask(TopBottomInsideThemeActivity activity){
        this.activity=activity;
    }

    protected Void renderAndSave(Void... arg) {
        finalImage = activity.renderText(activity,activity.app.getNoteBody(),activity.app.getPrimaryPenColor(),activity.app.getPrimaryShadowColor(),activity.app.getPrimaryBold(),activity.app.getPrimaryPenSize(),activity.app.getPrimaryShadow(),activity.app.getPrimaryShadowRadius());
        return null;
    }
    /**
     * Runs on the UI thread; only a non-null render replaces the body bitmap, so a failed
     * render leaves it unchanged.
     */
    protected void onRenderSaved(Void unused){
        super.onPostExecute(unused);
        if(finalImage!=null) {
            activity.app.setBodyBitmap(finalImage);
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
