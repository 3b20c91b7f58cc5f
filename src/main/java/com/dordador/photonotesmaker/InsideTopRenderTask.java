/*
 * renderBitmap runs as doInBackground and leaves its output in finalImage. onPostExecute then
 * calls onRendered on the UI thread, which writes that output to the shared app state only when it
 * is not null. A null render therefore keeps the earlier footer bitmap.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Renders the footer text with the secondary pen settings on a worker thread, then stores the
 * result as the footer bitmap.
 */
class InsideTopRenderTask extends AsyncTask<Void, Void, Void> {
    /**
     * Written on the worker thread and read in onRendered, once the background phase has ended.
     */
    Bitmap finalImage=null;
    final TopBottomInsideThemeActivity activity;
    InsideTopRenderTask(TopBottomInsideThemeActivity activity){
        this.activity=activity;
    }


    protected  Void renderBitmap(Void... arg){

        finalImage = activity.renderText(activity,activity.app.getNoteFooter(),activity.app.getSecondaryPenColor(),activity.app.getSecondaryShadowColor(),activity.app.getSecondaryBold(),activity.app.getSecondaryPenSize(),activity.app.getSecondaryShadow(),activity.app.getSecondaryShadowRadius());
        return null;
    }

    protected void onRendered(Void unused){
        super.onPostExecute(unused);
        if(finalImage!=null) {
            activity.app.setFooterBitmap(finalImage);
        }

    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... arg0) {
        return renderBitmap(arg0);
    }

    protected void onPostExecute(Void unused) {
        onRendered(unused);
    }

}
