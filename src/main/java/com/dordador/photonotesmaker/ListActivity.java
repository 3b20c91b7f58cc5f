/*
 * Shows a list of note categories kept on the application object and fetched from a remote server
 * when needed. onCreate stores a base URL on the application object and derives serverUrl from it.
 * It then either starts LoadCategoriesTask, when online with an empty cached list, or reuses the
 * cached list. requestData fills responseBody from serverUrl. parseCategories turns a JSON array
 * into TextEntry items, stores them on the application object and refreshes the adapter. The
 * refresh menu item starts a new load whenever the device is online.
 */
package com.dordador.photonotesmaker;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends android.support.v7.app.AppCompatActivity {

    private FloatingActionButton fab;
    private ListView listView;

    /**
     * Raw list of TextEntry items; it is replaced wholesale rather than edited in place.
     */
    ArrayList categories;
    String responseBody;
    private String serverUrl;
    private CategoryAdapter adapter;
    AppCstVar app;
    private Toolbar toolbar;
    private AdView adView;
    /**
     * Pieces of the server base URL, joined with values from the application object in onCreate.
     */
    private String baseUrl = "http://";
    private String language = "in";
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        app = (AppCstVar) getApplicationContext();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("" + getString(R.string.notititle));

        progressBar = (ProgressBar) findViewById(R.id.pb);
        // The base URL is stored on the shared application object, so every later read through
        // getServerBaseUrl sees it.
        app.setServerBaseUrl(baseUrl + app.getKeyPrefix() + app.getDomainSuffix() + language);

        setSupportActionBar(toolbar);
        // Reads back the server base URL set above, so setServerBaseUrl must run first.
        serverUrl = (app.getServerBaseUrl() + app.getUpdatePath() + app.getAuthDevicePage());
        categories = new ArrayList();
        categories.clear();

        listView = (ListView) findViewById(R.id.list_mes);
        adapter = new CategoryAdapter(this, this);
        listView.setAdapter(adapter);

        if (NetworkUtil.isConnected(this)) {

            // An empty cached list triggers a network load. Otherwise the previously loaded list
            // is reused and no request is made.
            if (app.getCategoryList().size() == 0) {
                new LoadCategoriesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                categories = new ArrayList();
                categories.clear();
                categories = app.getCategoryList();
                try {
                    // An exception from the adapter refresh is printed and does not stop onCreate.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            // When offline, only a message is shown and no load is attempted, whether or not a
            // cached list exists.
            Toast.makeText(this, getString(R.string.txt_nonetwork_write), Toast.LENGTH_SHORT).show();
        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new AddNoteClickListener(this));

        listView.setOnItemClickListener(new CategoryItemClickListener(this));
        // Same banner rule as the styling screen: a stored width above 800 gets the 90 dp banner.
        if (app.getScreenWidth() > 800) {

            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_90);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);
            adContainer.addView(adView);
            adView.loadAd();

        } else {

            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);
            adContainer.addView(adView);
            adView.loadAd();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // adView is always assigned in onCreate, so it is non-null here.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Unlike onCreate, refresh always fetches when online, even if a cached list exists.
        if (item.getItemId() == R.id.list_refresh) {
            if (NetworkUtil.isConnected(this)) {
                Toast.makeText(this, ""
                        + getResources().getString(R.string.txt_refresing),
                        Toast.LENGTH_SHORT).show();
                categories = new ArrayList();
                categories.clear();
                new LoadCategoriesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                // This toast uses the static application context instead of the activity.
                Toast.makeText(AppCstVar.getAppContext(), ""
                                + getResources().getString(R.string.txt_nonetwork),
                        Toast.LENGTH_SHORT).show();
            }
            return true;

        } else {
            return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends a request to serverUrl with the argument 2 and keeps the client's response text. When
     * offline, responseBody becomes an empty string instead. An exception from sendRequest is
     * caught, and the response is still read afterwards.
     */
    final void requestData() {
        if (NetworkUtil.isConnected(this)) {
            TemplateServerClient httpClient = new TemplateServerClient();
            try {
                httpClient.sendRequest(serverUrl, 2);
            } catch (Exception e) {
                e.getMessage();
            }
            responseBody = httpClient.getResponse();
        } else {
            responseBody = "";
        }
    }

    /**
     * Each element needs string fields cat_url and cat_name. A missing field throws JSONException
     * inside the loop, so only that element is skipped. For example, three elements where the
     * middle one lacks cat_name give a two-entry list. The adapter and progress bar are touched at
     * the end, so this must run on the main thread.
     */
    void parseCategories(JSONArray jArray) {
        categories = new ArrayList();
        categories.clear();
        for (int i = 0; i < jArray.length(); i++) {
            try {

                TextEntry entry = new TextEntry();
                JSONObject oneObject = jArray.getJSONObject(i);
                entry.url = oneObject.getString("cat_url");
                entry.name = oneObject.getString("cat_name");
                categories.add(entry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The cached list on the application object is cleared and then replaced by the new list.
        // This is the list onCreate reuses when it is not empty.
        app.clearCategoryList();
        app.setCategoryList(categories);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);

    }
}
