/*
 * Shows saved photos in a grid with a native ad. onCreate clears AppCstVar's item list and then
 * starts LoadPhotosTask on the thread pool before the grid gets its click listener. The ad request
 * and SavedAdLoadedListener are set up last. The ad view follows the activity lifecycle: it is
 * paused in onPause, resumed in onResume and destroyed in onDestroy.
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
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;

public class SavedActivity extends android.support.v7.app.AppCompatActivity {
	AppCstVar app;
	GridView gridView;
	/**
	 * Measured in onCreate; nothing in this class reads them.
	 */
	int screenHeight,screenWidth;
	NativeExpressAdView adView;
	File[] files;
	File directory;
	ProgressBar progressBar;
	ImageGridAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved);
		Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		app=(AppCstVar)getApplicationContext();
		app.clearItemList();
		progressBar=(ProgressBar)findViewById(R.id.pb);
		progressBar.setVisibility(View.GONE);
		DisplayMetrics displaymetrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight=displaymetrics.heightPixels;  
		screenWidth=displaymetrics.widthPixels;
		gridView=(GridView)findViewById(R.id.gridview);
		new LoadPhotosTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		gridView.setOnItemClickListener(new SavedItemClickListener(this));
		adView=(NativeExpressAdView)findViewById(R.id.adView);
		// A plain request with no extra options; the listener is attached after loadAd is called.
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new SavedAdLoadedListener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		int id = item.getItemId();
		if(id==R.id.action_hdc){
			try{
				Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.callerthemes"));
				startActivity(intent);
			}
			catch(Exception excp){
				String msg=excp.getMessage();
			}
			handled= true;
		}
		else{
			handled= super.onOptionsItemSelected(item);
		}
		return handled;
	}
	@Override
	public void onPause(){
		// The ad is paused before the activity and resumed after it, mirroring the lifecycle
		// order.
		adView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
}
