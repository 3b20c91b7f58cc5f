/*
 * Shows one photo from the application's shared item list full screen and lets the user step
 * through, share or delete photos. onCreate reads the starting index from the launching Intent,
 * resolves currentPath from the list held by AppCstVar and starts a FileImageLoadTask;
 * showPreviousImage, showNextImage and the delete action follow the same pattern of updating
 * currentPosition and currentPath before starting a new task. Touch events go to a GestureDetector
 * built around FullGestureListener. A banner ad and an interstitial ad are set up in onCreate, and
 * the AdsLoadTask and thumbnail click listeners are set up only when a connected network exists.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;

/**
 * Activity displays image
 */
public class FullActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Application object cast from getApplicationContext(); it owns the item list that every
     * navigation and delete step indexes into.
     */
    AppCstVar app;


    ImageView displayView;
    int screenWidth;
    int screenHeight;
    /**
     * Index into app's item list of the photo on screen; each method that changes it also resets
     * currentPath from the list.
     */
    int currentPosition = 0;

    String currentPath;
    Bitmap currentBitmap;

    /* ads variables */
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /* ads variables end */
    private Toolbar toolbar;

    ProgressBar progressBar;
    String adsResponse = "";
    ActivityHelper helper;

    /**
     * Built as a field initializer, so the listener receives this activity before onCreate has
     * run; onTouchEvent feeds the detector every touch the activity sees.
     */
    GestureDetector.SimpleOnGestureListener gestureListener =  new FullGestureListener(this);
    GestureDetector gestureDetector = new GestureDetector(gestureListener);


    // thumbnails
    ImageView thumbnail1;
    ImageView thumbnail2;
    ImageView thumbnail3;
    ImageView thumbnail4;

    String appUrl1;
    String appUrl2;
    String appUrl3;
    String appUrl4;
    String appImageUrl1;
    String appImageUrl2;
    String appImageUrl3;
    String appImageUrl4;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_display);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        app = (AppCstVar)getApplicationContext();
        progressBar = (ProgressBar) findViewById(R.id.pb);
        progressBar.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        helper = new ActivityHelper(this);


        thumbnail1= (ImageView)findViewById(R.id.app_image1);
        thumbnail2= (ImageView)findViewById(R.id.app_image2);
        thumbnail3= (ImageView)findViewById(R.id.app_image3);
        thumbnail4= (ImageView)findViewById(R.id.app_image4);


        // get the position of the selected image
        Bundle bundle = getIntent().getExtras();
        // getExtras() must return a Bundle here; a missing "position" key reads as 0, and the
        // value must be a valid index into app's list.
        currentPosition = bundle.getInt("position");
        currentPath = (String)app.getItemList().get(currentPosition);

        displayView = (ImageView)findViewById(R.id.display_view);

        /** get the dimensions of the window and save them to variables */
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;



        // The thread pool executor lets this load run alongside other AsyncTasks such as
        // AdsLoadTask instead of queueing behind them on the serial default executor.
        new FileImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // load an interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("" + getString(R.string.interstitial_placement_id));
        // The ad request is sent before FullAdClosedListener is attached.
        loadInterstitialAd();
        interstitialAd.setAdListener(new FullAdClosedListener(this));



        // display a banner ad
        bannerAd = new AdView(this, "" + getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();




        Toast.makeText(this, ""+getString(R.string.seeallphoto), Toast.LENGTH_SHORT).show();
        initThumbnails();
    }


    /**
     * Without a connected network this method starts no AdsLoadTask and sets no click listener on
     * any of the four thumbnails.
     */
    void initThumbnails(){
        if(isNetworkAvailable()) {
            new AdsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            thumbnail1.setOnClickListener(new FullShareListener(this));
            thumbnail2.setOnClickListener(new FullAppLinkOneListener(this));
            thumbnail3.setOnClickListener(new FullAppLinkTwoListener(this));
            thumbnail4.setOnClickListener(new FullAppLinkThreeListener(this));
        }
    }

    /**
     * Decodes f in two passes: the first, with inJustDecodeBounds, reads only the image size, and
     * the second decodes pixels at the sample size from calculateInSampleSize. A fresh
     * FileInputStream is opened for each pass because the first pass consumes the stream. Any
     * Exception or OutOfMemoryError is swallowed and null is returned, so callers must handle a
     * null bitmap.
     */
    public static Bitmap decodeSampledBitmap(File f, int width, int height) {

        Bitmap bitmap = null;

        try {

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(f);
            BitmapFactory.decodeStream(in, null, bitmapOptions);
            in.close();

            // calculate the required size
            BitmapFactory.Options realOptions = new BitmapFactory.Options();
            realOptions.inSampleSize = calculateInSampleSize(bitmapOptions, width, height);

            in = new FileInputStream(f);
            bitmap = BitmapFactory.decodeStream(in, null, realOptions);
            in.close();
        }
        catch(Exception e) {
        }
        catch(OutOfMemoryError e) {
        }

        return bitmap;
    }

    /**
     * Rounds each side's ratio of original to target size and keeps the smaller one. Example: a
     * 4000x3000 image with width 1080 and height 1920 gives round(3000/1920)=2 and
     * round(4000/1080)=4, so 2. Returns 1 when neither side exceeds its target; a ratio that
     * rounds to 0 can be chosen, and BitmapFactory treats sample sizes below 1 as 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {

        final int origHeight = options.outHeight;
        final int origWidth = options.outWidth;
        int size = 1;

        if (origHeight > height || origWidth > width) {

            size = Math.round((float)origHeight / (float)height);

            int sizeWidth = Math.round((float) origWidth / (float) width);

            size = (size < sizeWidth) ? size : sizeWidth;
        }
        return size;
    }
    /**
     * handle the back button press event
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd is always created in onCreate, so it is non-null here.
        bannerAd.destroy();
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
            System.gc();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }


    @Override
    public void onResume(){
        super.onResume();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }
    /**
     * Builds a default AdRequest and starts loading; isLoaded() in the delete action only turns
     * true once this load has finished.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_shr:
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("image/jpg");
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(currentPath)));
                    startActivity(Intent.createChooser(shareIntent, "Share image using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            case R.id.action_del:
                final InterstitialAd mInterstitialAd = interstitialAd;
                // When an interstitial is ready, pressing delete only shows the ad and removes
                // nothing during this call; the deletion below runs only when no ad is loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    // delete the current photo from the phone and the list,
                    // then show the first remaining one
                    if(app.getItemList().size()>0){
                        // Re-reads the path at currentPosition so the file deleted matches the
                        // list entry removed right after.
                        currentPath = (String)app.getItemList().get(currentPosition);
                        File fd = new File(currentPath);
                        if(fd.exists())
                            fd.delete();
                        // The list entry is removed even when the file no longer exists on disk.
                        app.removeItem(currentPosition);
                        if(app.getItemList().size()==0){
                            // Resource id 0 clears the ImageView once the list is empty.
                            displayView.setImageResource(0);
                        }else{
                            // After a deletion the view jumps to the first remaining photo rather
                            // than to a neighbour of the deleted one.
                            currentPosition = 0;
                            currentPath = (String)app.getItemList().get(currentPosition);
                            new FileImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns what the detector reports, so the event counts as consumed only when the gesture
        // listener handles it.
        return gestureDetector.onTouchEvent(event);
    }

    // helper to check if the network is available
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when no network is active, hence the null check
        // before isConnected().
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Steps back one photo, wrapping from index 0 to the last index; with 5 items, position 0
     * becomes 4. Does nothing on an empty list.
     */
    final void showPreviousImage(){
        if(app.getItemList().size()==0)
            return;
        currentPosition--;
        if(currentPosition<0)
            currentPosition = app.getItemList().size()-1;
        currentPath = (String)app.getItemList().get(currentPosition);
        new FileImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Steps forward, wrapping past the end to 0; with 5 items, position 4 becomes 0. Exceptions
     * from reading the list or starting the task are printed, not rethrown.
     */
    final void showNextImage(){
        if(app.getItemList().size()==0)
            return;
        currentPosition++;
        if(currentPosition>app.getItemList().size()-1)
            currentPosition = 0;
        try {
            currentPath = (String) app.getItemList().get(currentPosition);
            new FileImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
