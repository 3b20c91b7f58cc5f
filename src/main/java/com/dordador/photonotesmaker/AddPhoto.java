/*
 * Lets the user fill the shared edit bitmap by picking an image from the gallery or taking a
 * camera photo, and shows the edited result. Menu items launch the pick or capture with request
 * codes 426 and 416; onActivityResult records the image path (the camera path read back from the
 * application object, the gallery path resolved from the returned URI) and starts AddPhotoCropTask
 * on the thread pool. A result for code 436 opens EditPhotoActivity under code 536, and the 536
 * result puts the application's edit bitmap into the image view. Done opens
 * TopBottomInsideThemeActivity and closes this screen; banner and interstitial ads load in
 * onCreate.
 */
package com.dordador.photonotesmaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddPhoto extends android.support.v7.app.AppCompatActivity {

    AppCstVar app;
    ProgressBar progressBar;
    /**
     * Path of the image last chosen; starts empty, and on the gallery path becomes null when
     * getPathFromUri gets no URI.
     */
    String imagePath = "";
    private ImageView imageView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Measured in onCreate; screenHeight caps the decoded size in decodeRotatedBitmap.
     */
    private int screenWidth, screenHeight;

    /**
     * Decodes the file downsampled so its longer side fits within screenHeight, then rotates it to
     * match its EXIF orientation. It relies on screenHeight having been set in onCreate, and
     * returns null if the file cannot be opened or decoded, or the rotated copy cannot be created.
     */
    Bitmap decodeRotatedBitmap(String path) {
        Bitmap resultBitmap = null;
        float rotation;
        int maxSize = screenHeight;
        File imgFile = new File(path);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // First pass reads only the image dimensions into outWidth and outHeight, without
        // allocating pixels.
        opt.inJustDecodeBounds = true;
        FileInputStream in = null;
        try {
            in = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.decodeStream(in, null, opt);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Calculate inSampleSize
        int scale = 1;
        // Picks the smallest power of two that brings the longer side to maxSize or below: with
        // maxSize 1920 and a 4000x3000 image, 1920/4000 = 0.48, log(0.48)/log(0.5) is about 1.06,
        // the ceiling is 2, so scale is 4 and the decode is about 1000x750. Images already within
        // maxSize keep scale 1.
        if (opt.outHeight > maxSize || opt.outWidth > maxSize) {
            scale = (int) Math.pow(2, (int) Math.ceil(
                    Math.log(maxSize / (double)
                            Math.max(opt.outHeight, opt.outWidth)) / Math.log(0.5)));
        }
        opt.inSampleSize = scale;
        // Decode bitmap with inSampleSize set
        opt.inJustDecodeBounds = false;
        // The first stream was consumed by the bounds pass, so the file is opened again for the
        // real decode.
        try {
            in = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bmp = BitmapFactory.decodeStream(in, null, opt);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bmp == null) {
            return null;
        }
        // A 90 or 270 degree rotation swaps width and height in the result, so a 1000x750 decode
        // becomes 750x1000.
        Matrix matrix = new Matrix();
        rotation = getExifRotation(path);
        matrix.postRotate(rotation);

        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        // Any exception from createBitmap leaves resultBitmap null, which is then returned.
        try {
            resultBitmap = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }//decodeRotatedBitmap

    private float getExifRotation(String imgPath) {
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            // Returns 0, if none of ORIENTATION_ROTATE_90, 180 or 270
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored EXIF orientations fall into the 0 case as well, and the catch below gives 0
            // when the file cannot be read.
            return (orientation == ExifInterface.ORIENTATION_ROTATE_90) ? 90 :
                    (orientation == ExifInterface.ORIENTATION_ROTATE_180) ? 180 :
                            (orientation == ExifInterface.ORIENTATION_ROTATE_270) ? 270 : 0;
        } catch (IOException e) {
            return 0f;
        }
    }//getExifRotation()

    /**
     * Uses a default AdRequest; onCreate calls it only after setting the ad unit id, which has to
     * be in place before loading.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }//loadInterstitialAd

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // If no activity can handle the pick, the exception is swallowed and the menu tap does
        // nothing.
        try {
            intent.putExtra("return-data", true);
            // 426: gallery pick request
            startActivityForResult(Intent.createChooser(intent, "Complete action using"),
                    426);
        } catch (ActivityNotFoundException ignored) {
        }
    }//openGallery()

    private void openCamera() {
        // Nothing is launched when no camera app resolves or the output file cannot be created;
        // the IOException is dropped and photoFile stays null.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera writes the full image to this file; onActivityResult reads its path
                // back from the application object, since the result intent is not used for it.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                // 416: camera capture request
                startActivityForResult(takePictureIntent, 416);
            }
        }
    }//openCamera

    /**
     * createTempFile adds random characters between prefix and suffix, so two captures in the same
     * second still get distinct names of the form JPEG_yyyyMMdd_HHmmss_<digits>.jpg in the public
     * Pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the file path for the camera result
        app.setImagePath(image.getAbsolutePath());
        return image;
    }//createImageFile()

    /**
     * Returns null for a null URI, the URI's own path when the content resolver returns no cursor,
     * and otherwise the DATA column of the first row.
     */
    public String getPathFromUri(Uri contentURI) {
        String result = null;
        if (contentURI != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentURI, proj, null, null, null);
            if (cursor == null) {
                result = contentURI.getPath();
            } else {
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                cursor.moveToFirst();
                result = cursor.getString(idx);
                cursor.close();
            }
        }
        return result;
    }//getPathFromUri

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results match none of the branches and are ignored; each request
        // code is tested separately, so at most one branch runs per call.
        super.onActivityResult(requestCode, resultCode, data);
        // 416: camera capture
        if (requestCode == 416 && resultCode == RESULT_OK) {
            // The camera branch takes its path from the application object, set in createImageFile
            // before the capture started.
            imagePath = app.getImagePath();
            new AddPhotoCropTask(this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // 426: gallery pick
        if (requestCode == 426 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            // The gallery branch resolves a file path from the returned URI and also stores the
            // URI in the application object.
            imagePath = getPathFromUri(selectedImage);
            app.setImageUri(selectedImage);
            new AddPhotoCropTask(this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // 436: crop finished
        if (requestCode == 436 && resultCode == RESULT_OK) {
            // After code 436, the edit screen is started under code 536, whose result shows the
            // application's edit bitmap below.
            Intent photoEditIntent = new Intent(AddPhoto.this, EditPhotoActivity.class);
            startActivityForResult(photoEditIntent, 536);
        }
        // 536: photo edit finished
        if (requestCode == 536 && resultCode == RESULT_OK) {
            imageView.setImageBitmap(app.getEditBitmap());
        }

    }//onActivityResult

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addimage);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Real screen size in pixels; screenHeight is the decode cap, while the banner choice
        // below reads the application's stored width, not screenWidth.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        app = (AppCstVar) getApplicationContext();

        imageView = (ImageView) findViewById(R.id.iv_bitmap);
        progressBar = (ProgressBar) findViewById(R.id.pb);

        LinearLayout ll_adView = (LinearLayout) findViewById(R.id.ll_adView);
        if (app.getScreenWidth() > 800) {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_90);
            ll_adView.addView(adView);
            adView.loadAd();
        } else {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
            ll_adView.addView(adView);
            adView.loadAd();
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("" + getString(R.string.interstitial_placement_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AddPhotoAdListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.galcamdone_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroy an AdView.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        int id = item.getItemId();
        if (id == R.id.menu_gal) {
            openGallery();
            consumed = true;
        } else if (id == R.id.menu_cam) {
            openCamera();
            consumed = true;
        } else if (id == R.id.menu_done) {
            // Done moves on to TopBottomInsideThemeActivity and finishes, so Back from there does
            // not return to this screen.
            Intent themeIntent = new Intent(AddPhoto.this, TopBottomInsideThemeActivity.class);
            startActivity(themeIntent);
            finish();
            consumed = true;
        } else if (id == R.id.menu_cancel) {
            finish();
            consumed = true;
        }
        // Items not matched above go to the superclass.
        if (!consumed) {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }//onOptionsItemSelected()

    @Override
    public void onPause() {
        super.onPause();
    }

}
