/*
 * Loads SampleActivity's items in three steps. onPreExecute shows the progress bar. doInBackground
 * calls activity.fetchResponse off the UI thread, which is expected to fill activity.response.
 * onPostExecute then parses that text on the UI thread and hands the array to populateItems.
 */
package com.dordador.photonotesmaker;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

class ItemLoadTask extends AsyncTask<Void, Void, Void> {
	final SampleActivity activity;

	ItemLoadTask(SampleActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.fetchResponse();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// A zero-length response is taken as no network; any other text must parse as a JSON
		// array.
		if (activity.response.length() == 0) {
			Toast.makeText(AppCstVar.getAppContext(), "" + activity.getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
		} else {
			try {
				activity.populateItems(new JSONArray(activity.response));
			} catch (JSONException e) {
				// The trace is logged before the error toast so the parse failure is visible in
				// the log.
				e.printStackTrace();
				Toast.makeText(AppCstVar.getAppContext(), "" + activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
			}
		}
		// Reached after either branch, so the bar is hidden whether loading worked or not.
		activity.progressBar.setVisibility(View.GONE);
	}
}
