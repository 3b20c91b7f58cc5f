/*
 * Runs a screen where the user picks or shoots a photo, shows it in a container with a styled top
 * caption and bottom caption, and saves a snapshot of that container as a JPEG. Note text, pen
 * colours, sizes, shadows, bold flags, padding, the image path and the edited bitmap all live in
 * the shared AppCstVar application object, so other screens change them and this one rereads them
 * when a result comes back. onActivityResult sends each request code to its own step, such as a
 * crop task, a re-render of both captions or a restyle of one caption. onCreate must record the
 * screen size first, because image loading, text rendering and stacking all size their output from
 * it.
 */
package com.dordador.photonotesmaker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TopBottomInsideThemeActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Shared application state, fetched in onCreate; nearly every method reads or writes it.
     */
    AppCstVar app;
    /**
     * Path of the current photo, set from the camera's stored path or from the gallery URI before
     * a crop task starts.
     */
    String imagePath;
    private ImageView imageView;
    private AutoResizeTextView bottomText;
    private AutoResizeTextView topText;
    private RelativeLayout imageContainer;
    private AdView adView;
    ProgressBar progressBar;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Screen width and height in pixels, filled in onCreate and used as the target size for
     * loading, rendering and stacking.
     */
    private int screenWidth;
    private int screenHeight;

    private String caption = "";

    /**
     * Stacks three bitmaps vertically, with no gaps, into one new ARGB bitmap and returns it; the
     * inputs are not changed.
     */
    private Bitmap stackBitmaps(Bitmap image0, Bitmap image1, Bitmap image2) {
        int height = image1.getHeight(), height2 = image0.getHeight(), height3 = image2.getHeight(), w1 = image1.getWidth(), w0 = image0.getWidth();
        int middle_height = 0, top_height = 0, bottom_height = 0, canvas_width = 0;
        // middle_height is image0's height and top_height is image1's. image1
        // is drawn at the top, image0 below it and image2 last, and the canvas height is the sum
        // of all three.
        middle_height = height2;
        top_height = height;
        bottom_height = height3;
        // The canvas is as wide as the wider of image1 and image0, but never narrower than the
        // screen; image2's width is not considered. For example, with w1 800, w0 1200 and a 1080
        // screen, the canvas is 1200 wide. Narrower images stay at x 0, so the space to their
        // right is left transparent.
        if (w1 > w0) {
            if (w1 > screenWidth) {
                canvas_width = w1;
            } else {
                canvas_width = screenWidth;
            }
            //set width
        } else {
            if (w0 > screenWidth) {
                canvas_width = w0;
            } else {
                canvas_width = screenWidth;
            }
            //midwidth is longer
        }
        Bitmap bitmap = Bitmap.createBitmap(canvas_width, middle_height + top_height + bottom_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        // An identity matrix draws image1 at the origin, the same as drawing it at 0, 0.
        canvas.drawBitmap(image1, matrix, null);
        canvas.drawBitmap(image0, 0f, top_height, null);
        canvas.drawBitmap(image2, 0f, middle_height + top_height, null);
        return bitmap;
    }

    /**
     * Loads a bitmap from the given file, downsampling it by a power of two when it is
     * larger than the screen height, and rotates it according to its EXIF orientation.
     *
     * @param filename Path of the file to load.
     * @return Rotated bitmap, or null if the file cannot be opened or decoded, or rotating failed.
     */
    Bitmap loadScaledBitmap(String filename) {
        int sampleSize = 1;
        Bitmap rotated = null;

        // The screen height is the limit for both sides of the image, not just its height.
        final int height = screenHeight;

        FileInputStream fis = null;
        File file = new File(filename);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the image's dimensions into opts and allocates no pixels.
        opts.inJustDecodeBounds = true;

        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // A stream can only be read once, so it is closed here and the file is opened again for
        // the real decode.
        BitmapFactory.decodeStream(fis, null, opts);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // For example, with a 1920 screen height and a 4000 by 3000 photo, 1920/4000 is 0.48;
        // log(0.48)/log(0.5) is about 1.06, which rounds up to 2, so sampleSize is 4 and the image
        // decodes at 1000 by 750.
        if (opts.outHeight > height || opts.outWidth > height) {
            // Smallest power of two that brings the longer side down to the screen height
            sampleSize = (int) Math.pow(2d,
                    (int) Math.ceil(Math.log((double) height / Math.max(opts.outHeight, opts.outWidth)) / Math.log(0.5)));
        }
        // Fresh options clear inJustDecodeBounds, so this decode returns real pixels.
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sampleSize;

        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        Bitmap bm = BitmapFactory.decodeStream(fis, null, opts);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bm == null) {
            return null;
        }
        // The rotation is applied to the downsampled bitmap, so its width and height swap for 90
        // and 270 degrees.
        Matrix m = new Matrix();
        m.postRotate(getExifRotation(filename));
        int w = bm.getWidth();
        int h = bm.getHeight();
        try {
            rotated = Bitmap.createBitmap(bm, 0, 0, w, h, m, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotated;
    }

    /**
     * Draws the image container, with its photo and both caption views, into an ARGB bitmap and
     * writes it as a full-quality JPEG under the photoPath folder on external storage. The
     * container must already be laid out, since a zero width or height makes createBitmap throw.
     * The returned File is the target path whether or not the write succeeded.
     */
    File saveImage(boolean toast) {


        Calendar calendar = Calendar.getInstance();

        Bitmap editedBitmap = Bitmap.createBitmap(imageContainer.getWidth(), imageContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(editedBitmap);
        imageContainer.draw(canvas);

        stackBitmaps(editedBitmap, app.getBodyBitmap(), app.getFooterBitmap());

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + getString(R.string.photoPath) + "/");
        dir.mkdirs();


        // The millisecond timestamp keeps file names unique between saves.
        String imageFileName = "image" + calendar.getTimeInMillis() + ".jpg";
        File outFile = new File(dir, imageFileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outFile);
            editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            if (toast) {
                Toast.makeText(TopBottomInsideThemeActivity.this,
                        getString(R.string.saved) + "/ " +
                                getString(R.string.photoPath)
                                + " folder",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stream is closed here as well, since the close in the try block may
            // not have been reached.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return outFile;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; any other value, including mirrored
     * orientations or a file whose EXIF cannot be read, gives 0.
     */
    private float getExifRotation(String filename) {
        float rotation = 0;

        try {
            ExifInterface exif = new ExifInterface(filename);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270f;
            }
        } catch (IOException ignored) {
        }
        return rotation;
    }

    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Opens a chooser for picking an image; the result comes back to onActivityResult with request
     * code 326. If no app can handle the pick, the exception is swallowed and nothing happens.
     */
    final void pickFromGallery() {
        //Create an Intent with action as ACTION_PICK
        Intent intent = new Intent();
        // Sets the type as image/*. This ensures only components of type image are
        // selected
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(Intent.createChooser(intent, "Complete action using"), 326);
        } catch (ActivityNotFoundException anfe) {
        }
    }

    /**
     * Starts the camera only when some app can handle the capture and the output file could be
     * created; the result comes back with request code 316.
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // With EXTRA_OUTPUT the camera writes to the given file, and the path was already
                // stored in app by createImageFile, which is where onActivityResult reads it back.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                startActivityForResult(intent, 316);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the public Pictures directory and stores its
     * absolute path in app before returning it.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile puts extra characters between prefix and suffix, so two calls in the same
        // second still get different names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        app.setImagePath(image.getAbsolutePath());
        return image;
    }


    /**
     * Copies the body text and primary style from app onto the top caption view and redisplays the
     * edited bitmap if there is one.
     */
    private void refreshTopText() {
        topText.setText(app.getNoteBody());
        topText.setTextColor(app.getPrimaryPenColor());
        topText.setTextSize(app.getPrimaryPenSize());

        // A radius of 0 turns the shadow off; a nonzero radius with a 1, 1 offset gives the
        // outline effect.
        if (app.getPrimaryShadow()) {
            topText.setShadowLayer(app.getPrimaryShadowRadius(), 1, 1, app.getPrimaryShadowColor());
        } else {
            topText.setShadowLayer(0, 0, 0, app.getPrimaryShadowColor());
        }

        //set Normal or Bold impact typeface
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "impact.ttf");
        if (app.getPrimaryBold()) {
            topText.setTypeface(myTypeface, Typeface.BOLD);
        } else {
            topText.setTypeface(myTypeface, Typeface.NORMAL);
        }
        if (app.getEditBitmap() != null) {
            imageView.setImageBitmap(app.getEditBitmap());
        }
    }

    /**
     * Same as refreshTopText, but for the footer text and secondary style on the bottom view.
     */
    private void refreshBottomText() {
        bottomText.setText(app.getNoteFooter());
        bottomText.setTextColor(app.getSecondaryPenColor());
        bottomText.setTextSize(app.getSecondaryPenSize());

        //check for outline and draw it as a shadow layer
        if (app.getSecondaryShadow()) {
            bottomText.setShadowLayer(app.getSecondaryShadowRadius(), 1, 1, app.getSecondaryShadowColor());
        } else {
            bottomText.setShadowLayer(0, 0, 0, app.getSecondaryShadowColor());
        }

        //set Normal or Bold impact typeface
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "impact.ttf");
        if (app.getSecondaryBold()) {
            bottomText.setTypeface(myTypeface, Typeface.BOLD);
        } else {
            bottomText.setTypeface(myTypeface, Typeface.NORMAL);
        }
        if (app.getEditBitmap() != null) {
            imageView.setImageBitmap(app.getEditBitmap());
        }
    }

    /**
     * Draws the text into a transparent bitmap as wide as the screen, wrapped and centred, using
     * the Impact asset font and the given colour, size, weight and shadow.
     */
    public Bitmap renderText(Context context, String text, int color, int shadowColor, boolean isBold, int penSize, boolean hasShadow, int shadowRadius) {

        float textScaling = context.getResources().getDisplayMetrics().density;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        // The pen size is in density units and is converted to pixels here; for example, pen size
        // 20 at density 2.0 gives 40-pixel text.
        textPaint.setTextSize((int) (penSize * textScaling));
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "impact.ttf");

        if (isBold) {
            textPaint.setTypeface(Typeface.create(myTypeface, Typeface.BOLD));
        } else {
            textPaint.setTypeface(Typeface.create(myTypeface, Typeface.NORMAL));
        }


        if (hasShadow) {
            textPaint.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            textPaint.setShadowLayer(0, 0, 0, shadowColor);
        }

        // textPadding * 2 must stay below screenWidth, or renderWidth is zero or negative and the
        // layout or bitmap creation fails. For example, with a 1080 screen and textPadding 40, the
        // text wraps at 1000 pixels and the result is 1080 wide and 80 taller than the text, with
        // the text offset 40 pixels on each side.
        int padding = app.getTextPadding() * 2;
        int renderWidth = screenWidth - padding;

        // Lines wrap at renderWidth and are centred within it; the layout's height sets the text
        // bitmap's height.
        StaticLayout mTextLayout = new StaticLayout(text, textPaint, renderWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);

        Bitmap textBitmap = Bitmap.createBitmap(renderWidth, mTextLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(textBitmap);
        mTextLayout.draw(c);

        Bitmap expandedBitmap = Bitmap.createBitmap(textBitmap.getWidth() + padding, textBitmap.getHeight() + padding,
                Bitmap.Config.ARGB_8888);
        // The gap on each side works out to half the padding, so the text sits in the middle of
        // the larger bitmap.
        float centerWidth = (expandedBitmap.getWidth() - textBitmap.getWidth()) / 2;
        float centerHeight = (expandedBitmap.getHeight() - textBitmap.getHeight()) / 2;

        Canvas finalCanvas = new Canvas(expandedBitmap);
        int transparent = Color.parseColor("#00000000");
        finalCanvas.drawColor(transparent);
        finalCanvas.drawBitmap(textBitmap, centerWidth, centerHeight, new Paint());
        return expandedBitmap;
    }

    /**
     * Turns a content URI into a file path by reading the media DATA column from the first row. If
     * the query returns no cursor, the URI's own path is used; a null URI gives null.
     */
    public String getPathFromUri(Uri contentUri) {
        String res = null;
        if (contentUri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                res = cursor.getString(column_index);
                cursor.close();
            } else {
                res = contentUri.getPath();
            }
        }
        return res;
    }

    @Override     //on Image selection you will come here
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for every request code.
        if (requestCode == 316 && resultCode == RESULT_OK) {
            // The camera returns no path in its result, so the path saved by createImageFile is
            // read back from app.
            imagePath = app.getImagePath();
            new InsideCropTask(TopBottomInsideThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

        // For a gallery pick, the resolved path and the original URI are both kept before the crop
        // task runs.
        if (requestCode == 326 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            imagePath = getPathFromUri(uri);


            app.setImageUri(uri);
            new InsideCropTask(TopBottomInsideThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // A 336 result opens EditPhotoActivity, whose result comes back as 356.
        if (requestCode == 336 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, EditPhotoActivity.class);
            startActivityForResult(intent, 356);
        }

        // After editing, the new bitmap and the current texts are shown, and both caption views
        // are asked to lay out again.
        if (requestCode == 356 && resultCode == RESULT_OK) {
            imageView.setImageBitmap(app.getEditBitmap());
            bottomText.requestLayout();
            topText.requestLayout();
            topText.setText(app.getNoteBody());
            bottomText.setText(app.getNoteFooter());
        }

        // Both captions are re-rendered in the background, since the text may have changed.
        if (requestCode == 346 && resultCode == RESULT_OK) {
            bottomText.setText(app.getNoteFooter());
            topText.setText(app.getNoteBody());
            //re-render both texts
            new InsideBtmRenderTask(TopBottomInsideThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new InsideTopRenderTask(TopBottomInsideThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

        // Codes 366 and 376 restyle only the top or only the bottom caption.
        if (requestCode == 366 && resultCode == RESULT_OK) {
            refreshTopText();

        }

        if (requestCode == 376 && resultCode == RESULT_OK) {

            refreshBottomText();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topbottominsidetheme);

        app = (AppCstVar) getApplicationContext();

        progressBar = (ProgressBar) findViewById(R.id.pb);

        //here we find out the actual size of the device we're running on
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        //get elements from discrete layout
        imageView = (ImageView) findViewById(R.id.iv_bitmap);
        if (app.getEditBitmap() != null) {
            // An edited bitmap narrower than 600 pixels drops both pen sizes to 10 before the
            // captions are styled below.
            if (app.getEditBitmap().getWidth() < 600) {
                imageView.setImageBitmap(app.getEditBitmap());
                app.setPrimaryPenSize(10);
                app.setSecondaryPenSize(10);
                String text = "Add Photo";
                    Toast.makeText(TopBottomInsideThemeActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        }


        bottomText = (AutoResizeTextView) findViewById(R.id.text_bottom);
        topText = (AutoResizeTextView) findViewById(R.id.text_top);
        imageContainer = (RelativeLayout) findViewById(R.id.ll_iv_bitmap);

        // The caption views are looked up first, because these refresh calls write to them.
        refreshTopText();
        refreshBottomText();

        adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adL = (LinearLayout) findViewById(R.id.ll_adView);
        adL.addView(adView);

        adView.loadAd();

        //render the bottom and top texts
        new InsideBtmRenderTask(TopBottomInsideThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new InsideTopRenderTask(TopBottomInsideThemeActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The listener is attached after loading has started, so it is not in place while the ad
        // request is first issued.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("" + getString(R.string.interstitial_placement_id));
        loadInterstitialAd();

        interstitialAd.setAdListener(new TopBottomInsideThemeAdListener(this));


        // Each button gets its own listener object that holds this activity.
        findViewById(R.id.iv_gal).setOnClickListener(new TopBottomInsideThemeCloseListener(this));
        findViewById(R.id.iv_cam).setOnClickListener(new TopBottomInsideThemeRetryListener(this));
        findViewById(R.id.iv_text).setOnClickListener(new TopBottomInsideThemeEditListener(this));
        findViewById(R.id.iv_stylet).setOnClickListener(new InsideTopStyleClickListener(this));
        findViewById(R.id.iv_styleb).setOnClickListener(new InsideBtmStyleClickListener(this));
        findViewById(R.id.iv_download).setOnClickListener(new InsideEditClickListener(this));
        findViewById(R.id.iv_share).setOnClickListener(new InsideShareClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The banner ad is destroyed before the activity is torn down, which releases its
        // resources.
        adView.destroy();
        super.onDestroy();
    }


}
