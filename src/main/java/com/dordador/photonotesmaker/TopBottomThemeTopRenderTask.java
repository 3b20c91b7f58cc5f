package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Renders the footer on a worker thread using the secondary pen, background and shadow
 * settings.
 */
class TopBottomThemeTopRenderTask extends AsyncTask<Void, Void, Void>{
    Bitmap finalImage=null;
    final TopBottomThemeActivity activity;
    TopBottomThemeTopRenderTask(TopBottomThemeActivity activity){
        this.activity=activity;
    }


    protected Void renderBitmap(Void... arg){
        finalImage = activity.createTextBitmap(activity,activity.appState.getNoteFooter(),activity.appState.getSecondaryPenColor(),activity.appState.getSecondaryBgColor(),activity.appState.getSecondaryShadowColor(),activity.appState.getSecondaryBold(),activity.appState.getSecondaryPenSize(),activity.appState.getSecondaryShadow(),activity.appState.getSecondaryShadowRadius());
        return null;
    }

    /**
     * Runs on the UI thread; only a non-null render replaces the footer bitmap.
     */
    protected void onRendered(Void unused){
        super.onPostExecute(unused);
        if(finalImage!=null) {
            activity.appState.setFooterBitmap(finalImage);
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
