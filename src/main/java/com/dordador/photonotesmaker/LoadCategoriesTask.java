/*
 * The reply travels through the activity rather than through the task's result. requestData fills
 * activity.responseBody on the worker thread, and onPostExecute reads that field afterwards. The
 * field must therefore be written before doInBackground returns.
 */
package com.dordador.photonotesmaker;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the categories on a worker thread, then parses them on the UI thread. An empty reply
 * shows the no-network message and a reply that is not JSON the error message.
 */
class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {

    final ListActivity activity;

    LoadCategoriesTask(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.requestData();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // TextUtils.isEmpty treats a null body and an empty body alike, so both show the
        // no-network toast.
        if (TextUtils.isEmpty(activity.responseBody)) {
            Toast.makeText(activity, "" + activity.getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The JSONException can come from the JSONArray constructor or from
                // parseCategories itself; either way only the error toast follows.
                activity.parseCategories(new JSONArray(activity.responseBody));
            } catch (JSONException e) {
                Toast.makeText(activity, "" + activity.getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after every outcome, so the bar never stays visible after the task ends.
        activity.progressBar.setVisibility(View.GONE);
    }
}
