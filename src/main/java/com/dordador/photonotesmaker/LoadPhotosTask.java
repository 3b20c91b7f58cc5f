/*
 * Background task that lists the files in the app's photo folder on external storage and hands
 * their absolute paths to the saved-photos screen. onPreExecute shows the progress bar, loadFiles
 * runs off the UI thread and fills photoPaths plus the activity's directory and files fields, and
 * showResults on the UI thread stores the list in the app object, builds an ImageGridAdapter over
 * it and hides the bar.
 */
package com.dordador.photonotesmaker;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

class LoadPhotosTask extends AsyncTask<Void, Void, Void> {

    final SavedActivity activity;
    ArrayList<String> photoPaths = new ArrayList<String>();

    LoadPhotosTask(SavedActivity activity) {
        this.activity = activity;
    }

    protected Void loadFiles(Void... args) {

        // Each call starts from an empty list.
        photoPaths.clear();

        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // Toasts must be shown on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(activity,
                            "Error! No SDCARD Found!", Toast.LENGTH_LONG);
                    toast.show();
                }
            });

        } else {

            activity.directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/" + activity.getString(R.string.photoPath) + "/");
            // The mkdirs result is ignored; the isDirectory check below decides whether listing
            // happens.
            activity.directory.mkdirs();
        }

        // When storage isn't mounted, directory keeps whatever value the activity already held,
        // possibly null, and listing runs only if it names a folder.
        if (activity.directory != null && activity.directory.isDirectory()) {

            // listFiles returns null on an I/O error, hence the check below; every entry,
            // subfolders included, becomes a path.
            activity.files = activity.directory.listFiles();

            if (activity.files != null) {
                for (int i = 0; i < activity.files.length; i++) {

                    photoPaths.add(activity.files[i].getAbsolutePath());
                }
            }

        }

        return null;
    }

    protected void showResults(Void all) {

        super.onPostExecute(all);

        // The app's previous list is cleared before the fresh one is stored.
        activity.app.clearItemList();

        // An empty result still builds an empty grid after the toast.
        if (photoPaths != null && photoPaths.size() == 0) {
            Toast.makeText(activity,
                    "" + activity.getString(R.string.not_saved),
                    Toast.LENGTH_SHORT).show();
        }

        activity.app.setItemList(photoPaths);

        // The grid receives the same list object that was just stored in the app.
        activity.adapter = new ImageGridAdapter(activity, photoPaths,
                activity.screenWidth, activity.screenHeight);
        activity.gridView.setAdapter(activity.adapter);

        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    protected Void doInBackground(Void... params) {

        return loadFiles(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResults(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.progressBar.setVisibility(View.VISIBLE);
    }

}
