/*
 * The URL is passed as execute's first argument. The fetched body is handed from doInBackground to
 * onPostExecute as the task's result instead of being kept on the activity. The progress bar is
 * shown before the fetch and hidden after any outcome.
 */
package com.dordador.photonotesmaker;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the messages of the URL it is run with on a worker thread, then fills the list on the UI
 * thread. Empty and non-JSON replies are reported as in LoadCategoriesTask.
 */
class MessageLoadTask extends AsyncTask<String, Void, String> {

    final MesListDetailsActivity activity;

    MessageLoadTask(MesListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Only params[0] is read, so the task must be executed with at least one argument.
        return activity.fetchContent(params[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        // A null and an empty result are both treated as no network.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(activity, "" + activity.getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // populateList runs on the UI thread here, so it may update the list's views
                // directly.
                activity.populateList(new JSONArray(result));
            } catch (JSONException e) {
                Toast.makeText(activity, "" + activity.getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
            }
        }
        // Hidden on every path, including after the error toast.
        activity.progressBar.setVisibility(View.GONE);
    }
}
