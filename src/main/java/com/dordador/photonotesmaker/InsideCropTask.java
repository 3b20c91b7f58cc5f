/*
 * Loads a scaled copy of the image at the host's imagePath on a worker thread and stores it as the
 * shared edit bitmap. It then opens ActivityCrop with request code 336. The progress bar covers
 * the load: onPreExecute shows it and onPostExecute hides it.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

class InsideCropTask extends AsyncTask<Void, Void, Void>{
    final TopBottomInsideThemeActivity activity;
    InsideCropTask(TopBottomInsideThemeActivity activity){
        this.activity=activity;
    }



    protected Void prepareCrop(Void... arg) {
        activity.app.setEditBitmap(activity.loadScaledBitmap(activity.imagePath));
        return null;
    }

    protected void openCropActivity(Void unused) {
        super.onPostExecute(unused);
        activity.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(activity,ActivityCrop.class);
        // By this point the edit bitmap is already set, because onPostExecute runs only after
        // doInBackground completes.
        activity.startActivityForResult(intent,336);

    }

    @Override
    protected Void doInBackground(Void... arg0) {
        return prepareCrop(arg0);
    }

    @Override
    protected void onPostExecute(Void result) {
        openCropActivity(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
