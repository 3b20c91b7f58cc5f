/*
 * Fetches a JSON list of promoted apps off the UI thread and fills four link and thumbnail slots
 * on FullActivity. onPreExecute hides the ads row. doInBackground delegates to fetchAdsJson, which
 * stores the raw body in the shared field activity.adsResponse. onPostExecute delegates to
 * showAds, which parses that field on the UI thread. The row becomes visible again only after a
 * successful parse whose error flag is "false", so every failure path leaves it hidden.
 */
package com.dordador.photonotesmaker;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Target activity whose adsResponse, appUrl1 to appUrl4, appImageUrl1 to appImageUrl4 and
     * thumbnail views are written by this task.
     */
    final FullActivity activity;
    HttpFetcher fetcher;

    public AdsLoadTask(FullActivity activity) {
        this.activity = activity;
        // One fetcher is built per task, with the activity passed as its argument.
        fetcher = new HttpFetcher(activity);
    }

    @Override
    protected void onPreExecute() {
        // Hidden before the request starts so a stale or half-filled row never shows while it is
        // in flight; showAds alone decides whether to reveal it again.
        activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
    }

    /**
     * Runs on the worker thread. The response reaches showAds through activity.adsResponse, not
     * through the return value, which is always null.
     */
    protected Void fetchAdsJson(Void... params) {
        activity.adsResponse = fetcher.post("http://appserver.example/getapp.aspx");
        return null;
    }

    protected void showAds(Void data) {
        // An empty body is reported as no network, and the row stays hidden from onPreExecute.
        if (activity.adsResponse.length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();

        } else {
            try {
                // The array must hold at least six objects. A shorter array, or a missing key in
                // any getString call below, throws JSONException, which the catch handles with the
                // generic error toast.
                JSONArray adsArray = new JSONArray(activity.adsResponse);
                JSONObject o0 = adsArray.getJSONObject(0);
                JSONObject o1 = adsArray.getJSONObject(1);
                JSONObject o2 = adsArray.getJSONObject(2);
                JSONObject o3 = adsArray.getJSONObject(3);
                JSONObject o4 = adsArray.getJSONObject(4);
                JSONObject o5 = adsArray.getJSONObject(5);

                // Entry 0 carries only the status flag; any value other than "false", compared
                // case-insensitively, is reported as an error.
                if (o0.getString("error").equalsIgnoreCase("false")) {
                    // Stripping the store-page prefix leaves the package id for comparison with
                    // StartActivity.prefsName; a URL without that prefix is compared unchanged.
                    String o2app = o2.getString("appurl2").replace("https://play.google.com/store/apps/details?id=", "");
                    String o3app = o3.getString("appurl3").replace("https://play.google.com/store/apps/details?id=", "");
                    String o4app = o4.getString("appurl4").replace("https://play.google.com/store/apps/details?id=", "");
                    String o1app = o1.getString("appurl1").replace("https://play.google.com/store/apps/details?id=", "");
                    // Skip the entry that points to this app itself
                    if (o1app.equalsIgnoreCase(StartActivity.prefsName)) {
                        // Entries 1 to 4 are tested in order and the first match is dropped, with
                        // later entries shifting up so entry 5 fills the last slot. Here entry 1
                        // matched, so slots 1 to 4 take entries 2, 3, 4 and 5; if entry 3 had
                        // matched, they would take entries 1, 2, 4 and 5.
                        activity.appImageUrl1 = o2.getString("imgurl2");
                        activity.appUrl1 = o2.getString("appurl2");
                        activity.appImageUrl2 = o3.getString("imgurl3");
                        activity.appUrl2 = o3.getString("appurl3");
                        activity.appImageUrl3 = o4.getString("imgurl4");
                        activity.appUrl3 = o4.getString("appurl4");
                        activity.appImageUrl4 = o5.getString("imgurl5");
                        activity.appUrl4 = o5.getString("appurl5");
                    } else if (o2app.equalsIgnoreCase(StartActivity.prefsName)) {
                        activity.appImageUrl1 = o1.getString("imgurl1");
                        activity.appUrl1 = o1.getString("appurl1");
                        activity.appImageUrl2 = o3.getString("imgurl3");
                        activity.appUrl2 = o3.getString("appurl3");
                        activity.appImageUrl3 = o4.getString("imgurl4");
                        activity.appUrl3 = o4.getString("appurl4");
                        activity.appImageUrl4 = o5.getString("imgurl5");
                        activity.appUrl4 = o5.getString("appurl5");
                    } else if (o3app.equalsIgnoreCase(StartActivity.prefsName)) {
                        activity.appImageUrl1 = o1.getString("imgurl1");
                        activity.appUrl1 = o1.getString("appurl1");
                        activity.appImageUrl2 = o2.getString("imgurl2");
                        activity.appUrl2 = o2.getString("appurl2");
                        activity.appImageUrl3 = o4.getString("imgurl4");
                        activity.appUrl3 = o4.getString("appurl4");
                        activity.appImageUrl4 = o5.getString("imgurl5");
                        activity.appUrl4 = o5.getString("appurl5");
                    } else if (o4app.equalsIgnoreCase(StartActivity.prefsName)) {
                        activity.appImageUrl1 = o1.getString("imgurl1");
                        activity.appUrl1 = o1.getString("appurl1");
                        activity.appImageUrl2 = o2.getString("imgurl2");
                        activity.appUrl2 = o2.getString("appurl2");
                        activity.appImageUrl3 = o3.getString("imgurl3");
                        activity.appUrl3 = o3.getString("appurl3");
                        activity.appImageUrl4 = o5.getString("imgurl5");
                        activity.appUrl4 = o5.getString("appurl5");
                    } else {
                        // No match among entries 1 to 4, so the slots take those entries in order
                        // and entry 5 goes unused; entry 5 itself is never compared with
                        // prefsName.
                        activity.appImageUrl1 = o1.getString("imgurl1");
                        activity.appUrl1 = o1.getString("appurl1");
                        activity.appImageUrl2 = o2.getString("imgurl2");
                        activity.appUrl2 = o2.getString("appurl2");
                        activity.appImageUrl3 = o3.getString("imgurl3");
                        activity.appUrl3 = o3.getString("appurl3");
                        activity.appImageUrl4 = o4.getString("imgurl4");
                        activity.appUrl4 = o4.getString("appurl4");
                    }
                    // Thumbnails are requested only after all four URLs are assigned, each image
                    // URL paired with the thumbnail view of the same slot.
                    activity.helper.loadThumbnail(activity.appImageUrl1, activity.thumbnail1);
                    activity.helper.loadThumbnail(activity.appImageUrl2, activity.thumbnail2);
                    activity.helper.loadThumbnail(activity.appImageUrl3, activity.thumbnail3);
                    activity.helper.loadThumbnail(activity.appImageUrl4, activity.thumbnail4);
                    activity.findViewById(R.id.ads_ll).setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                    activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                // The error toast appears and the row stays hidden whichever index or key was
                // missing.
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchAdsJson(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showAds(result);
    }
}
