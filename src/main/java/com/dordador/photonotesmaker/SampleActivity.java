/*
 * Shows a grid of sample images fetched from a server. onCreate first writes a server base URL
 * into AppCstVar, built from a fixed scheme, the app's key prefix, its domain suffix and the
 * country code, and then derives serverUrl from it. fetchResponse puts the raw reply for serverUrl
 * in response, and populateItems turns a parsed array into thumbnail/large-image pairs for
 * GridAdapter. When the device is offline at start, only a toast is shown and no load task starts.
 * The menu item opens a store listing, and a banner sized by screen width is released in
 * onDestroy.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleActivity extends android.support.v7.app.AppCompatActivity {
	/**
	 * Raw reply from the last fetchResponse call, or "" if the device was offline at that moment.
	 */
	String response;
	private AppCstVar app;
	private GridAdapter adapter;
	ActivityHelper helper;
	private int screenHeight;
	private int screenWidth;
	private AdView adView;
	ArrayList items=new ArrayList();
	private String countryCode="in";
	private String baseUrl="http://";
	private GridView gridView;
	ProgressBar progressBar;
	private String serverUrl;

	/**
	 * Each element's "thumbimgurl" becomes a pair's key and its "largeimgurl" the value; an
	 * element missing either field is skipped whole. items is replaced by a fresh list rather than
	 * cleared in place, and GridAdapter was built from the activity, not from a list. This method
	 * notifies the adapter and hides the progress bar, so it must run on the UI thread.
	 */
	void populateItems(JSONArray itemArray){
		this.items=new ArrayList();
		this.items.clear();
		for (int i=0;i<itemArray.length();i++){
			try{
				StringPair pair=new StringPair();
				JSONObject itemObject=itemArray.getJSONObject(i);
				pair.key=itemObject.getString("thumbimgurl");
				pair.value=itemObject.getString("largeimgurl");
				items.add(pair);
			}
			catch(JSONException jsonexcp){
				jsonexcp.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
		progressBar.setVisibility(View.GONE);
	}
	/**
	 * This is a network call, so it belongs off the UI thread. The result is stored in response
	 * rather than returned.
	 */
	final void fetchResponse(){
		boolean connected=NetworkUtil.isConnected(this);
		if(connected==true){
			TemplateServerClient tsClient=new TemplateServerClient();
			try{
				tsClient.fetchTemplates(serverUrl);
			}
			catch(Exception excep){
				String msg=excep.getMessage();
			}
			this.response=tsClient.getResponse();
		}
		else{
			this.response="";
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.swallpaper);
		Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		app=(AppCstVar)getApplicationContext();
		// The base URL is stored in AppCstVar, and serverUrl below reads it back, so this step
		// must come first.
		app.setServerBaseUrl(baseUrl+app.getKeyPrefix()+app.getDomainSuffix()+countryCode);
		progressBar=(ProgressBar)findViewById(R.id.pb);
		progressBar.setVisibility(View.GONE);
		DisplayMetrics displaymetrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight=displaymetrics.heightPixels;  
		// These are measured here, but the ad size below reads the width stored in AppCstVar
		// instead.
		screenWidth=displaymetrics.widthPixels;
		helper=new ActivityHelper(this);
		gridView=(GridView)findViewById(R.id.ogridView);
		adapter=new GridAdapter(this, this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new SampleItemClickListener(this));
		serverUrl=app.getServerBaseUrl()+app.getUpdatePath()+app.getAuthDevicePage();
		boolean connected=NetworkUtil.isConnected(this);
		if(connected==true){
			// ItemLoadTask gets no arguments; it is given only this activity.
			new ItemLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		}
		else{
			Toast.makeText(AppCstVar.getAppContext(), ""+getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
		}
		if(app.getScreenWidth() > 800){
			adView=new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_90);
			LinearLayout adContainer=(LinearLayout)findViewById(R.id.ll_adView);
			adContainer.addView(adView);
			adView.loadAd();
		}else{
			adView=new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
			LinearLayout adContainer=(LinearLayout)findViewById(R.id.ll_adView);
			adContainer.addView(adView);
			adView.loadAd();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.hdcaller_menu, menu);
		return true;
	}
	@Override
	public void onDestroy(){
		adView.destroy();
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		boolean handled=false;
		int id=item.getItemId();
		// Opens a store listing. A failure to start it, for example when no app handles market
		// links, is caught, and the item still counts as handled.
		if(id==R.id.action_hdc){
			try{
				Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.callerthemes"));
				startActivity(intent);
			}
			catch(Exception excp){
				String msg=excp.getMessage();
			}
			handled=true;
		}
		else{
			handled=super.onOptionsItemSelected(item);
		}
		return handled;
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
	}
}
