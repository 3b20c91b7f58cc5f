/*
 * Shows the shared edit bitmap from the application object in a crop view locked to a 4:3 aspect
 * ratio, with a banner ad whose height depends on the stored screen width. Six buttons each get a
 * listener built with this activity. The Done menu item replaces the shared edit bitmap with the
 * cropped image and returns RESULT_OK, while Cancel finishes without setting a result.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public class ActivityCrop extends android.support.v7.app.AppCompatActivity {

    ImageCropView cropView;
    AppCstVar app;
    private Toolbar toolbar;
    private AdView adView;

    /**
     * Returns true when either side of the view's bitmap reaches its target, not both: a 800x400
     * bitmap against a 600x600 target gives true because 800 >= 600.
     */
    final boolean isLargeEnough(int targetW, int targetH) {
        int bitmapW = cropView.getViewBitmap().getWidth();
        int bitmapH = cropView.getViewBitmap().getHeight();

        return bitmapW >= targetW || bitmapH >= targetH;

    }////isLargeEnough()

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cast holds only when the running Application object is an AppCstVar; it supplies the
        // bitmap to crop and receives the result.
        app = (AppCstVar) getApplicationContext();
        cropView = (ImageCropView) findViewById(R.id.image_crop);
        cropView.setImageBitmap(app.getEditBitmap());
        cropView.setAspectRatio(4, 3);

        LinearLayout ll_adView = (LinearLayout) findViewById(R.id.ll_adView);
        // Screens wider than 800 pixels get the 90-high banner; a width still at its default of 0
        // falls to the 50-high one.
        if (app.getScreenWidth() > 800) {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_90);
            ll_adView.addView(adView);
            adView.loadAd();
        } else {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
            ll_adView.addView(adView);
            adView.loadAd();
        }

        findViewById(R.id.ratio00btn).setOnClickListener(new CropConfirmListener(this));
        findViewById(R.id.ratio11btn).setOnClickListener(new CropClickListener(this));
        findViewById(R.id.ratio34btn).setOnClickListener(new CropButtonListener(this));
        findViewById(R.id.ratio43btn).setOnClickListener(new Ratio43ButtonListener(this));
        findViewById(R.id.ratio169btn).setOnClickListener(new CropRatioClickListener(this));
        findViewById(R.id.ratio916btn).setOnClickListener(new CropButtonClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // adView is assigned in both branches of onCreate, so it is set by the time this runs.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        int id = item.getItemId();
        if (id == R.id.menu_done) {
            // While the view is still scaling, Done is consumed but does nothing, so the user has
            // to tap it again.
            if (!cropView.isChangingScale()) {

                Bitmap cropBitmap = cropView.getCroppedImage();
                app.setEditBitmap(cropBitmap);
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();

            }
            consumed = true;
        } else if (id == R.id.menu_cancel) {

            finish();
            consumed = true;

        }
        if (!consumed) {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }//onOptionsItemSelected()

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
