/*
 * Runs in three steps: the progress bar shows on the main thread, decoding runs on a worker
 * thread, and the main thread then hides the bar and launches cropping.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

/**
 * Decodes imagePath on a worker thread into the edit bitmap, then opens ActivityCrop with 236.
 */
class FreeHandLoadTask extends AsyncTask<Void, Void, Void> {
    final FreeHandThemeActivity activity;
    FreeHandLoadTask(FreeHandThemeActivity activity){
        this.activity=activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // imagePath must be set before execute. The result is stored on AppCstVar even when it is
        // null.
        activity.appCstVar.setEditBitmap(activity.decodeSampledBitmap(activity.imagePath));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(activity,ActivityCrop.class);
        // The crop result returns to FreeHandThemeActivity's onActivityResult under this code.
        activity.startActivityForResult(intent,236);
    }
}
