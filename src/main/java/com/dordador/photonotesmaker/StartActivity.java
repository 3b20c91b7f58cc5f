/*
 * Home screen. onCreate initialises the ads and events SDK and records the screen width and height
 * into AppCstVar, where other screens read the width to size their banners. It also resets the
 * category list, caches the preferences name under "pname" and wires three buttons to the select,
 * sample and saved screens. A back press uses two values in the shared preferences file to choose
 * between leaving and showing the rate dialog. The options menu shares a store link, opens this
 * app's listing, or opens another listing.
 */
package com.dordador.photonotesmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;

public class StartActivity extends android.support.v7.app.AppCompatActivity {
	private AppCstVar app;
	/**
	 * Name of the SharedPreferences file read in onBackPressed; it is also put in AppCstVar's
	 * cache.
	 */
	public static String prefsName="com.dordador.photonotesmaker";
	private Toolbar toolbar;
	private AdView adView;
	private boolean isNetworkAvailable(){
		return NetworkUtil.isConnected(this);
	}
	public void showRateDialog(){
		// Both button listeners receive this activity and the dialog; because the dialog is
		// cancelable, back dismisses it.
		final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rateview);
        dialog.setCancelable(true);
        View rateNowView=dialog.findViewById(R.id.tv_ratenow);
        rateNowView.setOnClickListener(new RateDialogYesClickListener(this,dialog));
        View rateNoView=dialog.findViewById(R.id.tv_rateno);
        rateNoView.setOnClickListener(new RateDialogNoClickListener(this,dialog));
        dialog.show();
	}
	@Override
	public void onBackPressed(){
		// Offline, back just finishes. Online, if "isFirstt" is not set, the rate dialog shows and
		// the activity stays open. If it is set, "APP_LAUNCH_TIMES" (default 1) is checked: above
		// 40 the dialog shows; otherwise the count goes up by one and the activity finishes. With
		// 40 stored, back saves 41 and exits, and the next back shows the dialog.
		boolean networkAvailable=isNetworkAvailable();
		if(networkAvailable==true){	
			SharedPreferences preferences=getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			int launchCount=preferences.getInt("APP_LAUNCH_TIMES", 1);
			boolean rated=preferences.getBoolean("isFirstt", false);
			if(rated==true){
				if(launchCount>40){
					showRateDialog();
				}
				else{
					launchCount++;
					SharedPreferences.Editor edit=preferences.edit();
					edit.putInt("APP_LAUNCH_TIMES", launchCount);
					// commit writes synchronously, so the new count is saved before finish.
					edit.commit();
					finish();
				}
			}
			else{
				showRateDialog();
			}
		}
		else{
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		app=(AppCstVar)getApplicationContext();
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);
		DisplayMetrics displaymetrics=getResources().getDisplayMetrics();
		getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		int screenHeight=displaymetrics.heightPixels;
		int screenWidth=displaymetrics.widthPixels;
		// Stored here because other activities choose banner height from app.getScreenWidth().
		app.setScreenWidth(screenWidth);
		app.setScreenHeight(screenHeight);
		toolbar=(Toolbar) findViewById(R.id.toolbar);
		app.clearCategoryList();
		app.putCacheEntry("pname", prefsName);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		findViewById(R.id.start1).setOnClickListener(new StartToSelectClickListener(this));
		findViewById(R.id.start2).setOnClickListener(new StartToSampleClickListener(this));
		findViewById(R.id.start3).setOnClickListener(new StartToSavedClickListener(this));
		adView=new AdView(this, getString(R.string.banner_placement_id), AdSize.RECTANGLE_HEIGHT_250);
		LinearLayout adContainer=(LinearLayout)findViewById(R.id.ll_adView);
		adContainer.addView(adView);
		adView.loadAd();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.share_menu, menu);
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
		if(id==R.id.action_share){
			try{
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, ""+getResources().getString(R.string.app_name));
				String body="\nLet me recommend you this application, Check out this app\n\n";
				// The link is built from getPackageName(), so it follows this build's package id.
				body=body + "https://play.google.com/store/apps/details?id="+getPackageName();
				i.putExtra(Intent.EXTRA_TEXT, body);
				startActivity(Intent.createChooser(i, "choose one"));
			}
			catch(Exception excp){
				String msg=excp.getMessage();
			}
			handled= true;
		}
		else if(id==R.id.action_rt){
			try{
				// Opens this app's own store listing; a failure to launch is caught, and the item
				// is still reported as handled.
				Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName()));
				startActivity(intent);
			}
			catch(Exception excp){
				String msg=excp.getMessage();
			}
			handled= true;
			
		}
		else if(id==R.id.action_flrs){
			try{
				Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.flowerswallpaper"));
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
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
	}
}
