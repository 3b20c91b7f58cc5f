/*
 * Builds a photo note from three stacked parts: a styled top text strip, a middle image area and a
 * styled bottom text strip. Texts, styles, image paths and bitmaps are kept on the application
 * object appState, so they outlive this activity instance. onCreate binds the views, reads the
 * screen size, applies the stored styles and starts two render tasks. Gallery and camera results
 * come back through onActivityResult, which routes each request code to a crop task, the photo
 * editor or a text refresh. saveCapture draws the middle layout, stacks appState's body and footer
 * bitmaps around it and writes a JPEG.
 */
package com.dordador.photonotesmaker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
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
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The task and listener classes built in onCreate each receive this activity, so the
 * package-visible fields here are the state they can share with it.
 */
public class TopBottomThemeActivity extends android.support.v7.app.AppCompatActivity {

	// Our variables
	String imagePath;
	ProgressBar progressBar;
	
	private LinearLayout bitmapLayout;
	private ImageView imageView;
	
	private TextView messageText;
	private TextView messageTopText;
   
    private LinearLayout textLayoutTop;
    
    private LinearLayout textLayout;

	/**
	 * Cast from the application context in onCreate; nothing that reads styles or texts can run
	 * before that.
	 */
	AppCstVar appState;
	
	private AdView adView;

	com.google.android.gms.ads.InterstitialAd interstitialAd;
    
	/**
	 * Both screen sizes are zero until onCreate fills them. screenHeight bounds both sides of a
	 * decoded image, and screenWidth sets the text wrap width and the base width of the stacked
	 * result.
	 */
	private int screenHeight;

	private int screenWidth;

	private String pendingText = "";
	

    /**
     * Package-visible touch state kept next to the spacing and midPoint helpers below; the touch
     * listener on imageView is given this activity.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float startSpacing = 1f;
    int mode = 0;
 
    /** Determine the space between the first two fingers */
    float spacing(MotionEvent motionEvent) {
        // Needs at least two pointers in the event. Example: fingers at (0,0) and (3,4) give a
        // spacing of 5.
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

 

/**
 * The result width starts at the screen width. It grows to the top width when the top is wider
 * than the middle and wider than the screen, or else to the middle width when that exceeds the
 * screen. Only the top and middle widths take part, and the heights are summed. Example: screen
 * 1080, top 1200 and middle 1000 give 1200; top 1000 and middle 1300 give 1300.
 */
private Bitmap stackBitmaps(Bitmap mdlLayout, Bitmap topHed, Bitmap btmHed) {

	int iW = screenWidth;
	int topHedW = topHed.getWidth();
	int topHedH = topHed.getHeight();
	int mdlLayoutW = mdlLayout.getWidth();
	int mdlLayoutH = mdlLayout.getHeight();
	int btmHedW = btmHed.getWidth();
	int btmHedH = btmHed.getHeight();

	if(topHedW > mdlLayoutW){
		if(topHedW > screenWidth)
			iW = topHedW;	
	} else {
		if(mdlLayoutW > screenWidth){
			iW = mdlLayoutW;
		}
	}
	Bitmap bmOverlay = Bitmap.createBitmap(iW, topHedH + mdlLayoutH + btmHedH, Bitmap.Config.ARGB_8888);

	Canvas canvas = new Canvas(bmOverlay);
	// An identity matrix draws the top bitmap at the origin. The middle is drawn directly under
	// it, and the bottom under both, all at x 0.
	canvas.drawBitmap(topHed, new Matrix(), null);
	canvas.drawBitmap(mdlLayout, 0, topHedH, null);
	canvas.drawBitmap(btmHed, 0, topHedH + mdlLayoutH, null);

	return bmOverlay;
}

 /**
  * Decodes in two passes, bounds first and then pixels, and turns the result upright from its EXIF
  * orientation. It returns null when the file can't be opened, the decode fails or the rotation
  * throws.
  */
 Bitmap loadScaledBitmap(final String bitmapPath)
 {
    int insampleSize = 1;

    File f = new File(bitmapPath);
    BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
    bmpFactoryOptions.inJustDecodeBounds = true;
    Bitmap bmp;

    FileInputStream fis = null;
	try
	{
		 fis = new FileInputStream(f);
	}
	catch (FileNotFoundException e1)
	{
		e1.printStackTrace();
		return null;
	}
	// With inJustDecodeBounds set, only outWidth and outHeight are filled in. The stream is
	// consumed, so it is reopened below for the real decode.
	BitmapFactory.decodeStream(fis, null, bmpFactoryOptions);

	try
	{
		fis.close();
	}
	catch (IOException e)
	{
		e.printStackTrace();
	}

    // Both sides are checked against screenHeight. Example: with screenHeight 1920 and a largest
    // side of 4000, the ratio is 0.48, log(0.48)/log(0.5) is about 1.06, its ceiling is 2, and the
    // sample size is 4, giving a largest side of 1000. A largest side of 2000 gives a sample size
    // of 2.
    if (bmpFactoryOptions.outHeight > screenHeight || bmpFactoryOptions.outWidth > screenHeight)
    {
        insampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log(screenHeight / (double) Math
                .max(bmpFactoryOptions.outHeight, bmpFactoryOptions.outWidth)) / Math.log(0.5)));
    }

    // A fresh Options object clears inJustDecodeBounds, so this pass returns pixels.
    bmpFactoryOptions = new BitmapFactory.Options();
    bmpFactoryOptions.inSampleSize = insampleSize;

    try
	{
		fis = new FileInputStream(f);
	}
	catch (FileNotFoundException e)
	{
		e.printStackTrace();
		return null;
	}

    bmp = BitmapFactory.decodeStream(fis, null, bmpFactoryOptions);

	try
	{
		fis.close();
	}
	catch (IOException e)
	{
		e.printStackTrace();
	}
	if (bmp == null)
	{
		return null;
	}

    // This is 0 for a normal or unknown orientation, and also when EXIF can't be read.
    float rotateAngle = getExifRotation(bitmapPath);

    Matrix rotateMatrix = new Matrix();
    rotateMatrix.postRotate(rotateAngle);

    Bitmap rotatedBitmap = null;

	int bmpWidth = bmp.getWidth();

	int bmpHeight = bmp.getHeight();

	try
	{
		// On an exception rotatedBitmap stays null, and that null is what the caller gets.
		rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, rotateMatrix, true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}

    return rotatedBitmap;
}

/**
 * Needs bitmapLayout to be laid out first; a zero width or height makes createBitmap throw. The
 * returned File is the same whether or not the write succeeded, and the toast appears only after a
 * successful write.
 */
File saveCapture(final boolean showSavedMsg) {

	// Used only for the millisecond timestamp that keeps file names distinct.
	Calendar c = Calendar.getInstance();
	
	Bitmap finalbmp = Bitmap.createBitmap(bitmapLayout.getWidth(), bitmapLayout.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas  canvas = new Canvas(finalbmp);
    bitmapLayout.draw(canvas);
	// The captured layout goes in the middle, appState's body bitmap above it and its footer
	// bitmap below it.
	Bitmap bitmap = stackBitmaps(finalbmp, appState.getBodyBitmap(), appState.getFooterBitmap());

	File file = null;
	File pictureFile = null;

	final File path = Environment.getExternalStorageDirectory();
	file = new File(path.getAbsolutePath() + "/" + getString(R.string.photoPath) + "/");
	// The result of mkdirs is ignored; if the folder can't be made, opening the stream fails and
	// the catch below handles it.
	file.mkdirs();
	pictureFile = new File(file, "image" + c.getTimeInMillis() + ".jpg");

	OutputStream outputStream = null;
	try
	{
		outputStream = new FileOutputStream(pictureFile);    			
		// JPEG keeps no alpha channel, and quality 100 is the highest setting.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		outputStream.flush();
		outputStream.close();
		if (showSavedMsg)
		{
			Toast.makeText(this, getString(R.string.saved) + "/ " + getString(R.string.photoPath) + " folder",
					Toast.LENGTH_SHORT).show();
		}
	}
	catch (Exception e)
	{
		e.printStackTrace();
		// The success path already closes the stream, so this close runs only for a failure after
		// it was opened.
		try
		{
			if (outputStream != null)
			{
				outputStream.close();
			}
		}
		catch (IOException e2)
		{
			e2.printStackTrace();
		}
	}
	return pictureFile;
}


 /** Set the point to the midpoint between the first two fingers */
final void midPoint(PointF pointF, MotionEvent event) {
    // Example: pointers at (100,200) and (300,400) set the point to (200,300).
    float x = event.getX(0) + event.getX(1);
    float y = event.getY(0) + event.getY(1);
    pointF.set(x / 2, y / 2);
}

/**
 * Only the three rotation orientations map to an angle; every other value, including mirrored
 * ones, gives 0.
 */
private float getExifRotation(final String bitmapfile)
{
	float rotateAngle = 0;
	try
	{
		ExifInterface exif;

		exif = new ExifInterface(bitmapfile);

		int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
			rotateAngle = 90;
		else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
			rotateAngle = 180;
		else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
			rotateAngle = 270;
	}
	catch (IOException e)
	{
	}
	return rotateAngle;
}


 /**
  * Uses interstitialAd, so it may only run after onCreate has created it and set its unit id.
  */
 final void loadInterstitialAd() {
	AdRequest adRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest);
}

 final void pickImage()
 {
     // Create an intent to "pick" the image you want to use (this intent opens the user's photo gallery on the device)
     final Intent openGalleryIntent = new Intent();
     openGalleryIntent.setType("image/*");
     // The intent has a type but no data URI, and the chooser lets the user pick which gallery app
     // handles it.
     openGalleryIntent.setAction(Intent.ACTION_PICK);
     
     // Ignore the request if no activity can handle the pick intent
     try {
       openGalleryIntent.putExtra("return-data", true);

       // The result comes back to onActivityResult with request code 326
       startActivityForResult(android.content.Intent.createChooser(openGalleryIntent, "Complete action using"),326);
     }
     catch (ActivityNotFoundException e) {
     }


}


	/**
	 * The camera writes the full image into the file given by EXTRA_OUTPUT. The result under
	 * request code 316 then reads that file's path back from appState, since createImageFile
	 * stored it there.
	 */
	final void takePhoto()
	{
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
			try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, 316);
            }
        }
		
    }
        /**
         * createTempFile puts generated characters between the prefix and the suffix, so two calls
         * in the same second still get different names. It throws IOException when the Pictures
         * folder can't be written.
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

            // Remember the file path for the capture result
            appState.setImagePath(image.getAbsolutePath());
            return image;
        }
           /**
            * Applies the primary style from appState to the top text and its strip. It also
            * re-shows any edited bitmap, so a style refresh keeps the edited image on screen.
            */
           private void updateTopText() {

		messageTopText.setText(appState.getNoteBody());
		messageTopText.setTextColor(appState.getPrimaryPenColor());
		messageTopText.setTextSize(appState.getPrimaryPenSize());
		
		// A shadow radius of 0 clears the shadow. The shadow colour is passed only to fill the
		// argument.
		if(appState.getPrimaryShadow())
			messageTopText.setShadowLayer(appState.getPrimaryShadowRadius(), 1, 1, appState.getPrimaryShadowColor());
		else
			messageTopText.setShadowLayer(0, 0, 0, appState.getPrimaryShadowColor());

		// The font is loaded from assets again on each call; BOLD or NORMAL is applied on top of
		// it.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "impact.ttf");
		if(appState.getPrimaryBold())
			messageTopText.setTypeface(typeface, Typeface.BOLD);
		else
			messageTopText.setTypeface(typeface, Typeface.NORMAL);

		if (appState.getEditBitmap() != null) {
			imageView.setImageBitmap(appState.getEditBitmap());
		}
	textLayoutTop.setBackgroundColor(appState.getPrimaryBgColor());
	}

	/**
	 * Mirrors updateTopText, but for the footer text, using the secondary style fields and the
	 * bottom strip.
	 */
	private void updateBottomText() {

		messageText.setText(appState.getNoteFooter());
		messageText.setTextColor(appState.getSecondaryPenColor());
		messageText.setTextSize(appState.getSecondaryPenSize());

		if (appState.getSecondaryShadow())
			messageText.setShadowLayer(appState.getSecondaryShadowRadius(), 1, 1, appState.getSecondaryShadowColor());
		else
			messageText.setShadowLayer(0, 0, 0, appState.getSecondaryShadowColor());

		Typeface typeface = Typeface.createFromAsset(getAssets(), "impact.ttf");
		if (appState.getSecondaryBold())
			messageText.setTypeface(typeface, Typeface.BOLD);
		else
			messageText.setTypeface(typeface, Typeface.NORMAL);

		if (appState.getEditBitmap() != null) {
			imageView.setImageBitmap(appState.getEditBitmap());
		}

		textLayout.setBackgroundColor(appState.getSecondaryBgColor());

	}

	/*
	 * create a bitmap from text with optional shadow color and return it, padded and filled with the given background color.
	 */
	public Bitmap createTextBitmap(final Context context, final String text, final int textColor, final int bgColor, int shadowColor, boolean isBold, int textSize,
	                               boolean isShadow, int shadowWidth) {

		Bitmap bmp = null;
		StaticLayout mTextLayout = null;

		// The asset font below comes from this activity itself; the context is used only for this
		// density.
		final float density = context.getResources().getDisplayMetrics().density;         // provided context is used to convert DPs to pixels

		TextPaint paint = new TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		// textSize is in dp and is truncated to whole pixels. Example: 20 at density 2.625 gives
		// 52.5, so 52 px.
		paint.setTextSize((int) (textSize * density));

		Typeface typeface = Typeface.createFromAsset(getAssets(), "impact.ttf");
		if (isBold)
			paint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
		else
			paint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));

		if (isShadow)
			paint.setShadowLayer(shadowWidth, 1, 1, shadowColor);
		else
			paint.setShadowLayer(0, 0, 0, shadowColor);

		// textPadding is used as padding on each side. The text is wrapped to the screen width minus
		// both paddings.
		int totalPadding = appState.getTextPadding()*2;
		// If twice the padding reaches screenWidth, the wrap width is zero or negative and the
		// layout and bitmap can't be built.
		int textWid = screenWidth- totalPadding;

		mTextLayout = new StaticLayout(text, paint, textWid, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);
		// Create bitmap and canvas to draw to
		bmp = Bitmap.createBitmap(textWid, mTextLayout.getHeight(), Bitmap.Config.ARGB_8888);
		// This first canvas is left transparent; the background colour is filled in only on the
		// padded target bitmap.
		Canvas c = new Canvas(bmp);
		// Draw text to the Canvas
		mTextLayout.draw(c);

        float top = 0, left = 0;

        // The padding is added back, so the text sits centred with textPadding on every side. Example:
        // screenWidth 1080 and textPadding 40 give a 1000 px text width and a 1080 px result with the
        // text at (40, 40).
        Bitmap targetBitmap = Bitmap.createBitmap(bmp.getWidth() + totalPadding,
                bmp.getHeight() + totalPadding, Bitmap.Config.ARGB_8888);
        left = (targetBitmap.getWidth() - bmp.getWidth()) / 2;
        top = (targetBitmap.getHeight() - bmp.getHeight()) / 2;

        Canvas cas = new Canvas(targetBitmap);
        cas.drawColor(bgColor);
        cas.drawBitmap(bmp, left, top, new Paint());

		return targetBitmap;
	}

	/**
	 * Returns null for a null URI. Otherwise it reads the media DATA column, and falls back to the
	 * URI's own path when the query returns no cursor. getColumnIndexOrThrow throws if the
	 * provider has no such column.
	 */
	public String getPathFromUri(final Uri uri)
	{
		String filePath = null;
		if (uri != null)
		{
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursorImagePick = getContentResolver().query(uri, filePathColumn, null, null, null);

			if (cursorImagePick != null)
			{
				int columnIndex = cursorImagePick.getColumnIndexOrThrow(filePathColumn[0]);
				// The return value of moveToFirst is not checked, so an empty cursor reaches
				// getString as it is.
				cursorImagePick.moveToFirst();
				filePath = cursorImagePick.getString(columnIndex);
				cursorImagePick.close();
			}
			else
			{
				filePath = uri.getPath();
			}
		}
		return filePath;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Each request code is checked in its own if and the codes differ, so at most one branch
		// runs per result, and only for RESULT_OK.
		if (requestCode == 316 && resultCode == RESULT_OK) {
		// The camera result carries no path, so the path recorded by createImageFile is read back
		// from appState.
		imagePath = appState.getImagePath();

			
			AsyncTask<Void, Void, Void> task = new TopBottomThemeCropTask(this);

			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		//on Image pick
		if (requestCode == 326 && resultCode == RESULT_OK)
		{

			// The picker has to return an Intent here; a null data would throw.
			Uri selectedImageUri = data.getData();

			imagePath = getPathFromUri(selectedImageUri);
			// The raw URI is kept on appState next to the resolved path.
			appState.setImageUri(selectedImageUri);
			
			AsyncTask<Void, Void, Void> task = new TopBottomThemeCropTask(this);

			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}


		//open the photo editor
		if (requestCode == 336 && resultCode == RESULT_OK)
		{

			// A successful 336 result opens the editor, whose own result comes back as 356 and
			// shows the edited bitmap.
			Intent i = new Intent(this, EditPhotoActivity.class);

			startActivityForResult(i,356);

		}
		//show the edited bitmap
		if (requestCode == 356 && resultCode == RESULT_OK)
		{
			imageView.setImageBitmap(appState.getEditBitmap());
		}

		
		// refresh both messages
		if (requestCode == 346 && resultCode == RESULT_OK)
		{
			// The texts are set at once, and the two render tasks then run for both strips.
			messageText.setText(appState.getNoteFooter());
			messageTopText.setText(appState.getNoteBody());

			AsyncTask<Void, Void, Void> taskbtm = new TopBottomThemeBtmRenderTask(this);
			taskbtm.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			
			AsyncTask<Void, Void, Void> tasktop = new TopBottomThemeTopRenderTask(this);
			tasktop.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		// refresh top text style
		if (requestCode == 366 && resultCode == RESULT_OK)
		{
			updateTopText();
		}
		// refresh bottom text style
		if (requestCode == 376 && resultCode == RESULT_OK)
		{
			updateBottomText();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitytop_bottomtheme);
		// appState and the screen size must be set before updateTopText, updateBottomText and the
		// render tasks, which read them.
		appState = (AppCstVar)getApplicationContext();

		progressBar = (ProgressBar) findViewById(R.id.pb);

		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		messageText = (TextView) findViewById(R.id.messge);
		messageTopText = (TextView) findViewById(R.id.messge_top);
		
		textLayout = (LinearLayout) findViewById(R.id.txt_layout);
		textLayoutTop = (LinearLayout) findViewById(R.id.txt_layouttop);

		bitmapLayout = (LinearLayout) findViewById(R.id.ll_iv_bitmap);
		
		imageView = (ImageView) findViewById(R.id.iv_bitmap);

		// Runs only after every view above is bound, since both update methods write to them.
		updateTopText();
		updateBottomText();

		// Instantiate an AdView view
		adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container
		final LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);

		// Add the ad view to your activity layout
		adContainer.addView(adView);

		// Request an ad
		adView.loadAd();
		imageView.setOnTouchListener(new TopBottomThemeMatrixTouchListener(this));
		// Both tasks run on the thread-pool executor, so they can run at the same time and finish
		// in either order.
		AsyncTask<Void, Void, Void> taskbtm = new TopBottomThemeBtmRenderTask(this);
		taskbtm.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
		AsyncTask<Void, Void, Void> tasktop = new TopBottomThemeTopRenderTask(this);
		tasktop.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
		
		// Create the interstitial
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		// The unit id has to be set before the first load request below.
		interstitialAd.setAdUnitId("" + getString(R.string.interstitial_placement_id));


		// Load the interstitial ad
		loadInterstitialAd();

		// Prepare an Interstitial Ad Listener
		interstitialAd.setAdListener(new TopBottomThemeAdListener(this));




		findViewById(R.id.iv_gal).setOnClickListener(new TopBottomThemeFirstActionListener(this));

		findViewById(R.id.iv_cam).setOnClickListener(new TopBottomThemeSecondActionListener(this));

		findViewById(R.id.iv_text).setOnClickListener(new TopBottomEditMessageClickListener(this));

        findViewById(R.id.iv_stylet).setOnClickListener(new TopBottomTextTopStyleClickListener(this));
        findViewById(R.id.iv_styleb).setOnClickListener(new TopBottomTextBtmStyleClickListener(this));

		findViewById(R.id.iv_download).setOnClickListener(new TopBottomThemeEditClickListener(this));

		findViewById(R.id.iv_share).setOnClickListener(new TopBottomThemeShareClickListener(this));


	}

	@Override
	protected void onDestroy()
	{
		// The banner is created in onCreate and released here before the activity goes away.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}
	
}
