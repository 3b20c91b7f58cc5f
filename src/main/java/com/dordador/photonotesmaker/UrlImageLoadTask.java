/*
 * Downloads a single image from the first URL passed to execute, shows it in the given ImageView
 * and stores it as activity.bitmap. A wait toast and the progress bar appear before the request
 * starts, and the progress bar is hidden whatever the outcome.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

class UrlImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    final FullTempActivity activity;
    ImageView imageView;

    public UrlImageLoadTask(FullTempActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(AppCstVar.getAppContext(), "" + activity.getResources().getString(R.string.txt_wait), Toast.LENGTH_SHORT).show();
    }

    protected Bitmap downloadBitmap(String... urls) {
        // Only the first argument is used; any further URLs are ignored.
        String imageUrl = urls[0];
        Bitmap image = null;
        try {
            // Any exception, such as a malformed URL or a network error, is caught and logged,
            // leaving image null. decodeStream likewise returns null for data it cannot decode.
            InputStream in = new URL(imageUrl).openStream();
            image = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    protected void showBitmap(Bitmap result) {
        // A null result still overwrites activity.bitmap and clears the ImageView after the error
        // toast.
        if (result == null) {
            Toast.makeText(activity, "" + activity.getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
        }
        activity.bitmap = result;
        imageView.setImageBitmap(result);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }
}
