/*
 * Shows the progress bar, then loads the image at the activity's imagePath through
 * loadRotatedBitmap on a background thread and stores it as the app's edit bitmap. It then hides
 * the bar and starts ActivityCrop for a result with request code 136, only after the load has
 * finished.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

class CropImageTask extends AsyncTask<Void, Void, Void> {
    final BottomThemeActivity activity;

    CropImageTask(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.app.setEditBitmap(this.activity.loadRotatedBitmap(this.activity.imagePath));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.activity.progressBar.setVisibility(View.GONE);
        Intent goCrop = new Intent(this.activity, ActivityCrop.class);
        this.activity.startActivityForResult(goCrop, 136);
    }
}
