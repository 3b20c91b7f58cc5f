/*
 * Loads the shared edit bitmap into originalBitmap and the image view. It wires the three seek
 * bars to listener classes that receive this activity, and the fields here are the state those
 * listeners share. The menu decides whether editedBitmap is written back to AppCstVar.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Edits app.getEditBitmap() with three sliders, each redrawing from originalBitmap. Done stores
 * the edited bitmap back with setEditBitmap and returns RESULT_OK; cancel returns without it.
 */
public class EditPhotoActivity extends android.support.v7.app.AppCompatActivity {

    AppCstVar app;
    ImageView imageView;
    /**
     * Both start as the same object, so Done without any change stores the original back.
     */
    Bitmap originalBitmap, editedBitmap;
    // The sliders start at no change: offset 127, scale 64 and full opacity.
    int brightness = 127, contrast = 64, opacity = 255;

    Bitmap applyOpacity(Bitmap src, int alpha) {
        // The output is a new ARGB_8888 bitmap, and src is left untouched.
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Alpha from 0 to 255 scales every pixel's opacity; 128 makes the copy about half
        // transparent.
        paint.setAlpha(alpha);
        new Canvas(bitmap).drawBitmap(src, 0.0f, 0.0f, paint);
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editphoto);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        app = (AppCstVar) getApplicationContext();
        // Whatever AppCstVar holds at this point becomes the base for every edit.
        originalBitmap = app.getEditBitmap();
        editedBitmap = originalBitmap;
        imageView = (ImageView) findViewById(R.id.iv_edit);
        imageView.setImageBitmap(originalBitmap);

        ((SeekBar) findViewById(R.id.sb_brightness)).setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        ((SeekBar) findViewById(R.id.sb_contrast)).setOnSeekBarChangeListener(new ContrastSeekListener(this));
        ((SeekBar) findViewById(R.id.sb_opacity)).setOnSeekBarChangeListener(new FilterSeekListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_done) {
            app.setEditBitmap(editedBitmap);
            // RESULT_OK lets BottomThemeActivity's 156 handler show the stored bitmap.
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        } else if (id == R.id.menu_cancel) {
            // Cancel sets no result, so the caller gets RESULT_CANCELED and the shared bitmap
            // stays unchanged.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
