/*
 * Shows one image whose location comes from the "lru" Intent extra and lets the user share it.
 * onCreate starts a UrlImageLoadTask with that string and displayView, and sets up a banner ad
 * plus an interstitial ad with TempAdClosedListener. The share action writes the bitmap field to a
 * fixed JPEG file through saveBitmapToFile and hands that file to a chooser; onDestroy recycles
 * the same field.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Displays a single image and lets the user share it
 */
public class FullTempActivity extends android.support.v7.app.AppCompatActivity {
    // ads
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private Toolbar toolbar;
    private ImageView displayView;
    private int screenWidth;
    private int screenHeight;
    /**
     * Source string read from the "lru" extra; stays null when the Intent has no extras.
     */
    private String imagePath;

    ProgressBar progressBar;
    /**
     * Bitmap that the share action compresses to disk.
     */
    Bitmap bitmap;


    /**
     * Always writes to the same image.jpg under the photoPath folder, so each share overwrites the
     * last one. Returns null when the write fails.
     */
    private File saveBitmapToFile(Bitmap bitmap){

        // get the path where the new file will be saved
        String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getString(R.string.photoPath)+"/";

        // create the path
        File newDir = new File(photoPath);
        // The mkdirs result is ignored; if the folder cannot be created, opening the stream below
        // throws and the method returns null.
        newDir.mkdirs();

        // create the full path to the file including its name
        File file1 = new File(newDir, "image.jpg");

        OutputStream fileOutputStream = null;
        try  {

            // save the file to the output stream
            fileOutputStream = new FileOutputStream(file1);
            // Quality 100 gives the largest JPEG output; if bitmap is null this call throws, and
            // the catch below returns null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        }
        catch (Exception e) {
            // catch the error
            e.printStackTrace();
            try {
                if (fileOutputStream != null) {
                    // Closes the stream here for failures that happen before the close inside the
                    // try block.
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return null;
        }

        return file1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_tmpdisplay);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        progressBar = (ProgressBar) findViewById(R.id.pb);
        progressBar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();



        displayView = (ImageView)findViewById(R.id.display_view);

        /** get the dimensions of the window and save them to variables */
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("lru");
        }

                   // A load starts only for a non-empty path, which is passed to the task as its
                   // execute argument.
                   if(imagePath != null && imagePath.length()>0){
                       new UrlImageLoadTask(this, displayView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imagePath);
                   }

        // load an interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("" + getString(R.string.interstitial_placement_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new TempAdClosedListener(this));


        // display a banner ad
        bannerAd = new AdView(this, "" + getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // bannerAd is created unconditionally in onCreate, so no null check is needed.
        bannerAd.destroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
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
        getMenuInflater().inflate(R.menu.share_single, menu);
        return true;
    }
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.temp_shr:
                try {
                    // If saveBitmapToFile returns null, Uri.fromFile throws, the catch prints the
                    // error and no chooser opens; the item is still reported as handled.
                    File shareFilePath = saveBitmapToFile(bitmap);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    Uri uri = Uri.fromFile(shareFilePath);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
