/*
 * Builds a photo note by layering an overlay image on a photo inside one container, then saving a
 * render of that container. The photo comes from the gallery or the camera. Each launch carries a
 * request code, and onActivityResult uses that code to set imagePath and start FreeHandLoadTask.
 * Other result codes chain screens: 236 opens EditPhotoActivity, whose 256 result puts the edited
 * bitmap in the main view; 266 opens FreeThemeTextandStyleActivity, whose 2666 result (like 246)
 * puts the result bitmap in the overlay. Bitmaps and paths pass between screens through the
 * application object, not through Intent extras.
 */
package com.dordador.photonotesmaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FreeHandThemeActivity extends AppCompatActivity {
    ProgressBar progressBar;
    /**
     * Set in onActivityResult just before the load task starts, from the stored camera path or
     * from the resolved gallery Uri.
     */
    String imagePath;
    /**
     * Filled from display metrics in onCreate and 0 until then. decodeSampledBitmap uses the
     * height as its target size.
     */
    private int screenHeight, screenWidth;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    int mode = 0;
    AppCstVar appCstVar;
    /**
     * Created in onCreate, which also starts its first load. loadInterstitialAd can be called
     * later to request another ad.
     */
    InterstitialAd interstitialAd;
    /**
     * Whatever this container draws is what saveScreenshot writes to the PNG.
     */
    private RelativeLayout containerLayout;
    private ImageView mainImageView;
    private ImageView overlayImageView;
    private AdView adView;

    /**
     * Returns the straight-line distance between pointers 0 and 1, so the event must carry at
     * least two pointers. Example: (0,0) and (3,4) give 5.
     */
    float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Two-pass decode: the first pass reads only the bounds, and the second applies a power-of-two
     * sample size so the longer side lands near the screen height. Example: height 1920 and a
     * 4000x3000 photo give 1920/4000 = 0.48 and log(0.48)/log(0.5) ≈ 1.06, which rounds up to 2,
     * so scale 4 and about 1000x750. A photo already within 1920 keeps scale 1. A file that cannot
     * be opened or decoded gives null.
     */
    Bitmap decodeSampledBitmap(String filename) {

        Bitmap bitmap = null;
        FileInputStream stream = null;
        BitmapFactory.Options options = null;
        // The target size is the screen height, so it is 0 if this runs before onCreate has read
        // the metrics.
        int REQ_SIZE = screenHeight;

        File file = new File(filename);
        options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. The stream
        // is then closed and a new one opened for the real decode.
        options.inJustDecodeBounds = true;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.decodeStream(stream, null, options);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int scale = 1;
        if (options.outHeight > REQ_SIZE || options.outWidth > REQ_SIZE) {
            scale = (int) Math.pow(2, (int) Math.ceil(Math.log(REQ_SIZE /
                    (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
        }

        // A fresh Options object, so inJustDecodeBounds is false for the real decode and only the
        // sample size is set.
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;

        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        bitmap = BitmapFactory.decodeStream(stream, null, options);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }

        // Rotates by the EXIF orientation so the photo shows upright. A rotation of 0 still goes
        // through createBitmap.
        final float imageRotation = getExifRotation(filename);
        Matrix matrix = new Matrix();
        matrix.postRotate(imageRotation);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap rotatedBitmap = null;
        try {
            // Filtering smooths the rotated result. An exception here is logged and leaves null to
            // be returned.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotatedBitmap;
    }

    File saveScreenshot(boolean showToast) {
        Calendar calendar = Calendar.getInstance();

        // Renders the container at its current on-screen size. The container must already be laid
        // out, because createBitmap throws on a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(containerLayout.getWidth(),
                containerLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        containerLayout.draw(canvas);
        File directory = Environment.getExternalStorageDirectory();
        // Images go into a folder named by the photoPath string under external storage, and mkdirs
        // creates it if it is missing.
        File file = new File(directory.getAbsolutePath() + "/" + getString(R.string.photoPath)
                + "/");
        file.mkdirs();
        // The name uses the current time in milliseconds, so saves made at different times get
        // different names.
        String name = "image" + calendar.getTimeInMillis() + ".png";
        File imageFile = new File(file, name);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            if (showToast) {
                Toast.makeText(
                        this,
                        getString(R.string.saved)
                                + "/ " + getString(R.string.photoPath) + " folder",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // On failure the error is logged and the stream is closed if it was opened. The File
            // is still returned, so callers get a path whether or not anything was written.
            e.printStackTrace();
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        return imageFile;
    }

    /**
     * Writes the average of pointers 0 and 1 into the caller's point object and needs two
     * pointers. Example: (0,0) and (4,2) give (2,1).
     */
    final void midPoint(PointF point, MotionEvent motionEvent) {
        float sumX = motionEvent.getX(0) + motionEvent.getX(1);
        float sumY = motionEvent.getY(0) + motionEvent.getY(1);
        point.set(sumX / 2, sumY / 2);
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other orientation, a missing
     * tag, or a file ExifInterface cannot read gives 0.
     */
    private float getExifRotation(String filepath) {
        int retation_value=0;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                retation_value = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                retation_value = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270){
                retation_value = 270;
            }
        } catch (IOException e) {
            // suppress
        }
        return retation_value;
    }

    /**
     * Each call builds a plain request and starts a new load on the interstitial, so it must run
     * after onCreate has created it.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Opens a chooser for picking an image, and the result comes back to onActivityResult with
     * code 226. If nothing can handle the request, the exception is swallowed and nothing happens.
     */
    final void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(Intent.createChooser(intent,
                    "Complete action using"), 226);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Launches the camera only if an app can handle image capture and a target file was created.
     * The camera writes to that file, and the result comes back with code 216.
     */
    final void takePicture() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(cameraIntent, 216);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Timestamped prefix. createTempFile adds a unique part, so two calls in the same second
        // still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The path is stored on the application object so that onActivityResult can read it back
        // for code 216.
        appCstVar.setImagePath(image.getAbsolutePath());
        return image;
    }

    /**
     * Turns a content Uri into a file path using the DATA column. If the query returns no cursor,
     * the Uri's own path is used instead, and a null Uri gives null.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String res = null;
        if (contentUri != null) {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                res = cursor.getString(columnIndex);
                cursor.close();
            } else {
                res = contentUri.getPath();
            }
        }
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // photo taken with the camera
        if (requestCode == 216 && resultCode == RESULT_OK) {
            // This is the path createImageFile stored before the camera started.
            imagePath = appCstVar.getImagePath();
            new FreeHandLoadTask(FreeHandThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // photo picked from the gallery
        if (requestCode == 226 && resultCode == RESULT_OK) {
            // Both forms are kept: the resolved path goes in imagePath, and the original Uri goes
            // on the application object.
            Uri selectedImageUri = intent.getData();
            imagePath = getRealPathFromUri(selectedImageUri);
            appCstVar.setImageUri(selectedImageUri);
            new FreeHandLoadTask(FreeHandThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Codes 236 and 266 each open another screen. Codes 256, 2666 and 246 then show the
        // bitmaps those screens left on the application object.
        if (requestCode == 236 && resultCode == RESULT_OK) {
            Intent i = new Intent(this, EditPhotoActivity.class);
            startActivityForResult(i, 256);
        }
        if (requestCode == 256 && resultCode == RESULT_OK) {
            mainImageView.setImageBitmap(appCstVar.getEditBitmap());
        }
        if (requestCode == 266 && resultCode == RESULT_OK) {
            Intent i = new Intent(this, FreeThemeTextandStyleActivity.class);
            startActivityForResult(i, 2666);
        }

        if (requestCode == 2666 && resultCode == RESULT_OK) {
            overlayImageView.setImageBitmap(appCstVar.getResultBitmap());
        }
        if (requestCode == 246 && resultCode == RESULT_OK) {
            overlayImageView.setImageBitmap(appCstVar.getResultBitmap());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freehandtheme);
        appCstVar = (AppCstVar) getApplicationContext();
        progressBar = (ProgressBar)findViewById(R.id.pb);
        // Metrics are read here, before any decode, because decodeSampledBitmap sizes against
        // screenHeight.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        containerLayout = (RelativeLayout) findViewById(R.id.rv_1);
        mainImageView = (ImageView) findViewById(R.id.main_img);
        overlayImageView = (ImageView) findViewById(R.id.iv_1);
        // The overlay starts out with whatever result bitmap the application object already holds.
        overlayImageView.setImageBitmap(appCstVar.getResultBitmap());

        adView = new com.facebook.ads.AdView(FreeHandThemeActivity.this, getString(R.string.banner_placement_id),
                AdSize.BANNER_HEIGHT_50);

        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_adView);
        ll.addView(adView);
        adView.loadAd();

        // Only the overlay view gets a touch listener, and it is built with this activity.
        overlayImageView.setOnTouchListener(new FreeHandTouchListener(FreeHandThemeActivity.this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("" + getString(R.string.interstitial_placement_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new FreeHandAdClosedListener(FreeHandThemeActivity.this));

        // Each button gets its own listener class, constructed with this activity.
        findViewById(R.id.iv_gal).setOnClickListener(new FreeHandGalleryListener(
                FreeHandThemeActivity.this));
        findViewById(R.id.iv_cam).setOnClickListener(new FreeHandCameraListener(FreeHandThemeActivity.this));
        findViewById(R.id.iv_text).setOnClickListener(new FreeHandTextListener(FreeHandThemeActivity.this));
        findViewById(R.id.iv_style).setOnClickListener(new FreeHandStyleListener(FreeHandThemeActivity.this));
        findViewById(R.id.iv_download).setOnClickListener(new FreeHandSaveListener(FreeHandThemeActivity.this));
        findViewById(R.id.iv_share).setOnClickListener(new FreeHandShareListener(FreeHandThemeActivity.this));
    }

    @Override
	protected void onDestroy() {
		// Always set earlier in onCreate, so the banner can be released here before the superclass
		// teardown.
		adView.destroy();

		super.onDestroy();
	}

    @Override
    public void onPause() {
        super.onPause();
    }

}
