/*
 * Loads a picture from a URL into an ImageView. The download and decode run on a worker thread,
 * and the bitmap is set on the view on the main thread. Tasks go to THREAD_POOL_EXECUTOR, so
 * several loads can run in parallel instead of waiting in one queue.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads pictures off the main thread and shows them on image views.
 */
class ActivityHelper {
    private Context context;

    ActivityHelper(Context context) {
        this.context = context;
    }

    void loadThumbnail(final String url, final ImageView view) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap image = null;
                try {
                    // The whole response is buffered in memory first, because decodeByteArray
                    // needs the complete bytes; once StreamUtils.copyStream fills out, its bytes
                    // are decoded.
                    InputStream in = new URL(url).openStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    StreamUtils.copyStream(in, out);
                    in.close();
                    image = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
                } catch (Exception e) {
                    // Any failure, network or decode, leaves image null.
                    e.printStackTrace();
                }
                return image;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // Runs on the main thread. A null result clears the view's image.
                view.setImageBitmap(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
