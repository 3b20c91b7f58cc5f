/*
 * Builds a photo note: a photo from the gallery or camera is shown above a styled text band, and
 * the two are drawn into one JPEG for saving or sharing. onCreate reads the screen size, styles
 * the band from AppCstVar and starts ProcessImageTask. Gallery and camera results go through
 * CropImageTask, then EditPhotoActivity, whose result updates the image view. Shared state lives
 * on AppCstVar (image path and URI, edit and footer bitmaps, footer text and style) and in the
 * package fields here. The screen size must be read before loadRotatedBitmap or renderText runs,
 * because both size their output from it.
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
 * Mode 2: the note footer as a text band below the photo.
 */
public class BottomThemeActivity extends android.support.v7.app.AppCompatActivity {

	/**
	 * Path of the picture to process. It is set from the camera or gallery result just before
	 * CropImageTask starts.
	 */
	String imagePath;
	ProgressBar progressBar;
	AppCstVar app;
	com.google.android.gms.ads.InterstitialAd interstitialAd;

	private LinearLayout bitmapLayout;
	private ImageView imageView;
	private TextView messageText;
	private LinearLayout textLayout;
	private AdView adView;
	/**
	 * Screen size in pixels, read in onCreate. screenHeight caps the size of decoded photos;
	 * screenWidth sets the minimum saved width and the band's text width.
	 */
	private int screenHeight;
	private int screenWidth;

	/**
	 * Gesture state kept as package fields. Both matrices start as identity transforms,
	 * startSpacing starts at 1 and mode starts at 0.
	 */
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float startSpacing = 1f;
	int mode = 0;

	/** Determine the space between the first two fingers */
	float spacing(MotionEvent motionEvent) {
		// Reads pointer index 1, so call this only while at least two fingers are down. Fingers at
		// (0,0) and (3,4) give 5.
		float x = motionEvent.getX(0) - motionEvent.getX(1);
		float y = motionEvent.getY(0) - motionEvent.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** Set the point to the midpoint between the first two fingers */
	final void computeMidPoint(PointF pointF, MotionEvent event) {
		// Same two-pointer rule as spacing. Fingers at (100,200) and (300,400) set the point to
		// (200,300).
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		pointF.set(x / 2, y / 2);
	}

	/**
	 * The photo on top, the band below it; the width is the wider of the two, at least screenWidth.
	 */
	private Bitmap stackBitmaps(Bitmap mdlLayout, Bitmap btmHed) {
		// A 1080-wide screen with a 1000-wide photo and a 1080-wide band gives 1080. Any strip not
		// covered by a narrower bitmap stays transparent.
		int iW = Math.max(screenWidth, Math.max(mdlLayout.getWidth(), btmHed.getWidth()));
		Bitmap bmOverlay = Bitmap.createBitmap(iW, mdlLayout.getHeight() + btmHed.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(mdlLayout, new Matrix(), null);
		// The band's top edge sits on the photo's bottom edge, left-aligned at x 0.
		canvas.drawBitmap(btmHed, 0, mdlLayout.getHeight(), null);
		return bmOverlay;
	}

	private Bitmap decodeFile(final String bitmapPath, BitmapFactory.Options options) {
		// A missing file returns null instead of throwing, so callers must handle a null bitmap.
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(bitmapPath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		// With inJustDecodeBounds set, this returns null and only fills outWidth and outHeight on
		// options.
		Bitmap bmp = BitmapFactory.decodeStream(fis, null, options);
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/** Decodes bitmapPath, sampled down by a power of two to the screen height, and applies its EXIF rotation. */
	Bitmap loadRotatedBitmap(final String bitmapPath) {
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inJustDecodeBounds = true;
		decodeFile(bitmapPath, bmpFactoryOptions);
		int insampleSize = 1;
		// Only pictures with a side longer than screenHeight are sampled; both width and height
		// are checked against the height.
		if (bmpFactoryOptions.outHeight > screenHeight || bmpFactoryOptions.outWidth > screenHeight) {
			// Picks the smallest power of two that brings the longer side to screenHeight or less.
			// A side of 4000 with height 1920 gives log(0.48)/log(0.5) = 1.06, ceil 2, sample 4,
			// so 1000 pixels; sample 2 would leave 2000.
			insampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log(screenHeight / (double) Math
					.max(bmpFactoryOptions.outHeight, bmpFactoryOptions.outWidth)) / Math.log(0.5)));
		}
		// A fresh Options clears inJustDecodeBounds, so the second pass decodes pixels.
		bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inSampleSize = insampleSize;
		Bitmap bmp = decodeFile(bitmapPath, bmpFactoryOptions);

		float rotateAngle = 0;
		// Only the three rotation tags change the angle. Flips, a missing tag or an unreadable
		// file leave it at 0.
		try {
			int orientation = new ExifInterface(bitmapPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
				rotateAngle = 90;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
				rotateAngle = 180;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
				rotateAngle = 270;
		} catch (IOException e) {
		}
		Matrix rotateMatrix = new Matrix();
		rotateMatrix.postRotate(rotateAngle);
		Bitmap rotatedBitmap = null;
		// A null bmp or a failed createBitmap is caught here, so an undecodable file makes this
		// method return null.
		try {
			rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), rotateMatrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rotatedBitmap;
	}

	/** Saves the photo area stacked over the bottom band as a JPEG in the photoPath folder and returns the file. */
	File saveImage(final boolean showSavedMsg) {
		// Draws the on-screen photo area, as currently laid out, into a bitmap the size of
		// bitmapLayout.
		Bitmap finalbmp = Bitmap.createBitmap(bitmapLayout.getWidth(), bitmapLayout.getHeight(), Bitmap.Config.ARGB_8888);
		bitmapLayout.draw(new Canvas(finalbmp));
		// The band comes from app.getFooterBitmap(), which must already be set when saving.
		Bitmap bitmap = stackBitmaps(finalbmp, app.getFooterBitmap());

		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.photoPath) + "/");
		file.mkdirs();
		// The millisecond timestamp keeps file names apart between saves.
		File pictureFile = new File(file, "image" + Calendar.getInstance().getTimeInMillis() + ".jpg");
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(pictureFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
			if (showSavedMsg) {
				Toast.makeText(this, getString(R.string.saved) + "/ " + getString(R.string.photoPath) + " folder",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// On any failure the stream is closed if it was opened and no toast shows. The File is
			// still returned, though the file may be empty or missing.
			e.printStackTrace();
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		return pictureFile;
	}

	final void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	final void pickImage() {
		final Intent openGalleryIntent = new Intent();
		openGalleryIntent.setType("image/*");
		// The pick result returns to onActivityResult as request 126. If no app can handle it, the
		// exception is swallowed and nothing happens.
		openGalleryIntent.setAction(Intent.ACTION_PICK);
		try {
			openGalleryIntent.putExtra("return-data", true);
			startActivityForResult(Intent.createChooser(openGalleryIntent, "Complete action using"), 126);
		} catch (ActivityNotFoundException e) {
		}
	}

	final void captureImage() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without a camera app this method does nothing.
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			File photoFile = null;
			try {
				String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
				// createTempFile adds a unique suffix after the timestamped prefix. An IOException
				// leaves photoFile null, so the camera is not started.
				photoFile = File.createTempFile(imageFileName, ".jpg",
						Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
				// Remember the file path for the capture result
				app.setImagePath(photoFile.getAbsolutePath());
			} catch (IOException ex) {
			}
			if (photoFile != null) {
				// With EXTRA_OUTPUT set, the camera writes the full picture to this file. The 116
				// result branch reads the path back from app.
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				startActivityForResult(takePictureIntent, 116);
			}
		}
	}

	private void updateBottomText() {
		// Copies the footer text and secondary style from AppCstVar onto the on-screen band.
		// setTextSize(float) treats the value as sp.
		messageText.setText(app.getNoteFooter());
		messageText.setTextColor(app.getSecondaryPenColor());
		messageText.setTextSize(app.getSecondaryPenSize());
		if (app.getSecondaryShadow())
			messageText.setShadowLayer(app.getSecondaryShadowRadius(), 1, 1, app.getSecondaryShadowColor());
		else
			messageText.setShadowLayer(0, 0, 0, app.getSecondaryShadowColor());
		// The font asset is loaded again on every call.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "impact.ttf");
		messageText.setTypeface(typeface, app.getSecondaryBold() ? Typeface.BOLD : Typeface.NORMAL);
		// The current image is kept when no edit bitmap exists yet.
		if (app.getEditBitmap() != null) {
			imageView.setImageBitmap(app.getEditBitmap());
		}
		textLayout.setBackgroundColor(app.getSecondaryBgColor());
	}

	/*
	 * create a bitmap from text with optional shadow color and return it, padded and filled with the given background color.
	 */
	public Bitmap renderText(final Context context, final String text, final int textColor, final int bgColor, int shadowColor, boolean isBold, int textSize,
	                         boolean isShadow, int shadowWidth) {
		// Text size scales by density: 20 at density 2.0 becomes 40 px.
		final float density = context.getResources().getDisplayMetrics().density;
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize((int) (textSize * density));
		Typeface typeface = Typeface.createFromAsset(getAssets(), "impact.ttf");
		paint.setTypeface(Typeface.create(typeface, isBold ? Typeface.BOLD : Typeface.NORMAL));
		if (isShadow)
			paint.setShadowLayer(shadowWidth, 1, 1, shadowColor);
		else
			paint.setShadowLayer(0, 0, 0, shadowColor);

		// The padding applies on each side. With a 1080 screen and padding 20, text wraps at 1040,
		// and the result is 1080 wide and the layout height plus 40 tall.
		int totalPadding = app.getTextPadding() * 2;
		int textWid = screenWidth - totalPadding;
		// Lines are centred, with a spacing multiplier of 1, 1 extra pixel per line, and font
		// padding included.
		StaticLayout mTextLayout = new StaticLayout(text, paint, textWid, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);
		Bitmap bmp = Bitmap.createBitmap(textWid, mTextLayout.getHeight(), Bitmap.Config.ARGB_8888);
		mTextLayout.draw(new Canvas(bmp));

		Bitmap targetBitmap = Bitmap.createBitmap(bmp.getWidth() + totalPadding, bmp.getHeight() + totalPadding, Bitmap.Config.ARGB_8888);
		Canvas cas = new Canvas(targetBitmap);
		// The background fills the padding, and the text bitmap is drawn centred, leaving padding
		// pixels on every side.
		cas.drawColor(bgColor);
		cas.drawBitmap(bmp, (targetBitmap.getWidth() - bmp.getWidth()) / 2, (targetBitmap.getHeight() - bmp.getHeight()) / 2, new Paint());
		return targetBitmap;
	}

	public String getPathFromUri(final Uri uri) {
		String filePath = null;
		// A null uri returns null.
		if (uri != null) {
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			// Asks the content resolver for the DATA column. When the provider returns no cursor,
			// the URI's own path is used instead.
			Cursor cursorImagePick = getContentResolver().query(uri, filePathColumn, null, null, null);
			if (cursorImagePick != null) {
				int columnIndex = cursorImagePick.getColumnIndexOrThrow(filePathColumn[0]);
				// Only the first row is read.
				cursorImagePick.moveToFirst();
				filePath = cursorImagePick.getString(columnIndex);
				cursorImagePick.close();
			} else {
				filePath = uri.getPath();
			}
		}
		return filePath;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// camera
		if (requestCode == 116 && resultCode == RESULT_OK) {
			// The camera returns no data when EXTRA_OUTPUT is set, so the path saved by
			// captureImage is used.
			imagePath = app.getImagePath();
			new CropImageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		// gallery
		if (requestCode == 126 && resultCode == RESULT_OK) {
			// Both values are kept: the resolved file path here, and the raw URI on app.
			Uri selectedImageUri = data.getData();
			imagePath = getPathFromUri(selectedImageUri);
			app.setImageUri(selectedImageUri);
			new CropImageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		// cropped: open the photo editor
		if (requestCode == 136 && resultCode == RESULT_OK) {
			// The result of this launch comes back as 156 below.
			startActivityForResult(new Intent(this, EditPhotoActivity.class), 156);
		}
		// show the edited bitmap
		if (requestCode == 156 && resultCode == RESULT_OK) {
			imageView.setImageBitmap(app.getEditBitmap());
		}
		// edited message: show it and render the band again
		if (requestCode == 166 && resultCode == RESULT_OK) {
			messageText.setText(app.getNoteFooter());
			// The text view shows the new footer at once; ProcessImageTask then runs again off the
			// main thread.
			new ProcessImageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		// refresh text style
		if (requestCode == 146 && resultCode == RESULT_OK) {
			updateBottomText();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bottomtheme);
		// The cast requires the application object to be an AppCstVar.
		app = (AppCstVar) getApplicationContext();
		progressBar = (ProgressBar) findViewById(R.id.pb);

		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// These must be set before ProcessImageTask starts below, because decoding and rendering
		// read these sizes.
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		messageText = (TextView) findViewById(R.id.messge);
		textLayout = (LinearLayout) findViewById(R.id.txt_layout);
		bitmapLayout = (LinearLayout) findViewById(R.id.ll_iv_bitmap);
		imageView = (ImageView) findViewById(R.id.iv_bitmap);
		// This runs after the views are found, because it writes to all of them.
		updateBottomText();

		adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
		((LinearLayout) findViewById(R.id.ll_adView)).addView(adView);
		adView.loadAd();

		imageView.setOnTouchListener(new BottomImageTouchListener(this));
		// Starts only after the touch listener and the screen size are in place.
		new ProcessImageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		// The ad unit id is set before the first load, which the ads library requires.
		interstitialAd.setAdUnitId("" + getString(R.string.interstitial_placement_id));
		loadInterstitial();
		interstitialAd.setAdListener(new AdClosedCallback(this));

		findViewById(R.id.iv_gal).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.iv_cam).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.iv_text).setOnClickListener(new OpenEditMessageClickListener(this));
		findViewById(R.id.iv_style).setOnClickListener(new OpenTextStyleClickListener(this));
		findViewById(R.id.iv_download).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.iv_share).setOnClickListener(new ShareImageClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Releases the banner created in onCreate before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
