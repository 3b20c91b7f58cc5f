/*
 * Decodes the image file at activity.currentPath on a worker thread and shows it in the activity's
 * display view, keeping the progress bar visible meanwhile. The decoded bitmap passes through the
 * shared field activity.currentBitmap, sampled by FullActivity.decodeSampledBitmap against the
 * screen width and height.
 */
package com.dordador.photonotesmaker;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class FileImageLoadTask extends AsyncTask<Void, Void, Void> {
    final FullActivity activity;

    FileImageLoadTask(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected Void decodeImageInBackground(Void... params) {
        // currentPath, screenWidth and screenHeight must already be set before execute, since they
        // are read here off the UI thread.
        activity.currentBitmap = FullActivity.decodeSampledBitmap(new File(activity.currentPath), activity.screenWidth, activity.screenHeight);
        return null;
    }

    protected void showDecodedImage(Void result) {
        super.onPostExecute(result);
        if (activity.currentBitmap != null) {
            activity.displayView.setImageBitmap(activity.currentBitmap);
        } else {
            Toast.makeText(activity, "Error! No Image Found!", Toast.LENGTH_SHORT).show();
        }
        // Hidden on both branches so the spinner never stays visible after a failed decode.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return decodeImageInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showDecodedImage(result);
    }
}
