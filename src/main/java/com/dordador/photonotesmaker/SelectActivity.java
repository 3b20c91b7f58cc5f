/*
 * Theme picker: each of five theme images gets its own click listener bound to this activity. A
 * banner ad is sized from the screen width held in AppCstVar and destroyed along with the
 * activity.
 */
package com.dordador.photonotesmaker;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class SelectActivity extends android.support.v7.app.AppCompatActivity {
	AppCstVar app;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_theme);
		app=(AppCstVar)getApplicationContext();
		// A width over 800 pixels gets the 90-high banner, and 800 or less gets the 50-high one,
		// so a 720-wide screen shows 50.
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
		findViewById(R.id.iv_theme1).setOnClickListener(new SelectStyle1ClickListener(this));
		findViewById(R.id.iv_theme2).setOnClickListener(new SelectStyle2ClickListener(this));
		findViewById(R.id.iv_theme3).setOnClickListener(new SelectStyle3ClickListener(this));
		findViewById(R.id.iv_theme4).setOnClickListener(new SelectStyle4ClickListener(this));
		findViewById(R.id.iv_theme5).setOnClickListener(new SelectStyle5ClickListener(this));
	}
	@Override
	public void onDestroy(){
		// adView is assigned on both branches of onCreate before this runs.
		adView.destroy();
		super.onDestroy();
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
