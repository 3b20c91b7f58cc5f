/*
 * Loads the photo at the host's imagePath through decodeRotatedBitmap off the UI thread and stores
 * it as the shared edit bitmap. It then opens ActivityCrop. The progress bar is shown in
 * onPreExecute and stays visible until onPostExecute hides it.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

class AddPhotoCropTask extends AsyncTask<Void, Void, Void>{
    final AddPhoto activity;
    AddPhotoCropTask(AddPhoto act){
        activity=act;
    }


    protected Void prepareCrop(Void... arg) {
        activity.app.setEditBitmap(activity.decodeRotatedBitmap(activity.imagePath));
        return null;
    }

    protected void openCropActivity(Void unused) {
        super.onPostExecute(unused);
        activity.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(activity,ActivityCrop.class);
        // Runs only after doInBackground has stored the edit bitmap. The crop result comes back to
        // the host's onActivityResult under request code 436.
        activity.startActivityForResult(intent,436);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return prepareCrop(params);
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
