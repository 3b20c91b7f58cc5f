/*
 * Lets the user style a footer text and preview it, then save the style or leave. State is shared
 * in one place: the fields textColor, textSize, isBold, hasShadow, shadowRadius and shadowColor.
 * applyTextStyle copies that state onto the on-screen messageView, and each of the three colour
 * dialogs copies it onto its own preview TextView. Grid, seek bar, checkbox and dialog button
 * events go to listener objects that receive this activity. onCreate must run first, because it
 * sets appVars, screenWidth and messageView, which every other method reads. createStyledBitmap
 * draws a string into a padded bitmap sized from screenWidth; the done menu item runs
 * SaveStyleTask off the UI thread.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Most style fields and views are package-private, so the listener classes in this package can
 * read and change them through the activity reference they are given; screenWidth, adView,
 * boldCheckBox, seekBar and toolbar are private and stay out of their reach.
 */
public class InsideBtmStyleActivity extends AppCompatActivity {
    /**
     * Holds the display width in pixels, read in onCreate; it stays 0 until then, and
     * createStyledBitmap uses it as the layout width.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * The application context cast in onCreate; it is null before that, so no method that reads it
     * may run earlier.
     */
    AppCstVar appVars;
    /**
     * Assigned on both branches of the width check in onCreate, which lets onDestroy call destroy
     * on it without a null check.
     */
    private AdView adView;
    ProgressBar progressBar;
    private CheckBox boldCheckBox;
    private SeekBar seekBar;
    private Toolbar toolbar;
    /**
     * The main-screen preview that applyTextStyle restyles; its text is the HTML-parsed footer
     * from appVars.
     */
    TextView messageView;
    /**
     * The palette for the text colour grid; it starts with "#000000" and ends with "#ffffff".
     */
    int[] textColors = {
            Color.parseColor("#000000"),
            Color.parseColor("#D50000"),
            Color.parseColor("#C51162"),
            Color.parseColor("#AA00FF"),
            Color.parseColor("#FF1744"),
            Color.parseColor("#F50057"),
            Color.parseColor("#D500F9"),
            Color.parseColor("#880E4F"),
            Color.parseColor("#4A148C"),
            Color.parseColor("#F44336"),
            Color.parseColor("#E91E63"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#6200EA"),
            Color.parseColor("#304FFE"),
            Color.parseColor("#2962FF"),
            Color.parseColor("#00BFA5"),
            Color.parseColor("#00B8D4"),
            Color.parseColor("#0091EA"),
            Color.parseColor("#18FFFF"),
            Color.parseColor("#1DE9B6"),
            Color.parseColor("#009688"),
            Color.parseColor("#00BCD4"),
            Color.parseColor("#03A9F4"),
            Color.parseColor("#4CAF50"),
            Color.parseColor("#8BC34A"),
            Color.parseColor("#CDDC39"),
            Color.parseColor("#B2FF59"),
            Color.parseColor("#EEFF41"),
            Color.parseColor("#C6FF00"),
            Color.parseColor("#AEEA00"),
            Color.parseColor("#64DD17"),
            Color.parseColor("#76FF03"),
            Color.parseColor("#00E676"),
            Color.parseColor("#00C853"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#FF9800"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#FFC107"),
            Color.parseColor("#EF6C00"),
            Color.parseColor("#E65100"),
            Color.parseColor("#FF6D00"),
            Color.parseColor("#FFD600"),
            Color.parseColor("#FF5722"),
            Color.parseColor("#795548"),
            Color.parseColor("#9E9E9E"),
            Color.parseColor("#FF3D00"),
            Color.parseColor("#212121"),
            Color.parseColor("#607D8B"),
            Color.parseColor("#FF8C00"),
            Color.parseColor("#556B2F"),
            Color.parseColor("#48D1CC"),
            Color.parseColor("#FA8072"),
            Color.parseColor("#00c7c4"),
            Color.parseColor("#c500ff"),
            Color.parseColor("#ff1700"),
            Color.parseColor("#fee800"),
            Color.parseColor("#00a000"),
            Color.parseColor("#7b00ff"),
            Color.parseColor("#976834"),
            Color.parseColor("#9c8c59"),
            Color.parseColor("#bd002b"),
            Color.parseColor("#896f9f"),
            Color.parseColor("#6ec41b"),
            Color.parseColor("#005dff"),
            Color.parseColor("#fa0085"),
            Color.parseColor("#ffbe0c"),
            Color.parseColor("#74899c"),
            Color.parseColor("#bee300"),
            Color.parseColor("#1ebbfe"),
            Color.parseColor("#ff83f1"),
            Color.parseColor("#ff7900"),
            Color.parseColor("#7d9c73"),
            Color.parseColor("#ffffff")
    };
    /**
     * The same entries as textColors in the same order, except that the first and last are
     * swapped: "#ffffff" comes first and "#000000" last.
     */
    private int[] textBackgroundColors = {
            Color.parseColor("#ffffff"),
            Color.parseColor("#D50000"),
            Color.parseColor("#C51162"),
            Color.parseColor("#AA00FF"),
            Color.parseColor("#FF1744"),
            Color.parseColor("#F50057"),
            Color.parseColor("#D500F9"),
            Color.parseColor("#880E4F"),
            Color.parseColor("#4A148C"),
            Color.parseColor("#F44336"),
            Color.parseColor("#E91E63"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#6200EA"),
            Color.parseColor("#304FFE"),
            Color.parseColor("#2962FF"),
            Color.parseColor("#00BFA5"),
            Color.parseColor("#00B8D4"),
            Color.parseColor("#0091EA"),
            Color.parseColor("#18FFFF"),
            Color.parseColor("#1DE9B6"),
            Color.parseColor("#009688"),
            Color.parseColor("#00BCD4"),
            Color.parseColor("#03A9F4"),
            Color.parseColor("#4CAF50"),
            Color.parseColor("#8BC34A"),
            Color.parseColor("#CDDC39"),
            Color.parseColor("#B2FF59"),
            Color.parseColor("#EEFF41"),
            Color.parseColor("#C6FF00"),
            Color.parseColor("#AEEA00"),
            Color.parseColor("#64DD17"),
            Color.parseColor("#76FF03"),
            Color.parseColor("#00E676"),
            Color.parseColor("#00C853"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#FF9800"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#FFC107"),
            Color.parseColor("#EF6C00"),
            Color.parseColor("#E65100"),
            Color.parseColor("#FF6D00"),
            Color.parseColor("#FFD600"),
            Color.parseColor("#FF5722"),
            Color.parseColor("#795548"),
            Color.parseColor("#9E9E9E"),
            Color.parseColor("#FF3D00"),
            Color.parseColor("#212121"),
            Color.parseColor("#607D8B"),
            Color.parseColor("#FF8C00"),
            Color.parseColor("#556B2F"),
            Color.parseColor("#48D1CC"),
            Color.parseColor("#FA8072"),
            Color.parseColor("#00c7c4"),
            Color.parseColor("#c500ff"),
            Color.parseColor("#ff1700"),
            Color.parseColor("#fee800"),
            Color.parseColor("#00a000"),
            Color.parseColor("#7b00ff"),
            Color.parseColor("#976834"),
            Color.parseColor("#9c8c59"),
            Color.parseColor("#bd002b"),
            Color.parseColor("#896f9f"),
            Color.parseColor("#6ec41b"),
            Color.parseColor("#005dff"),
            Color.parseColor("#fa0085"),
            Color.parseColor("#ffbe0c"),
            Color.parseColor("#74899c"),
            Color.parseColor("#bee300"),
            Color.parseColor("#1ebbfe"),
            Color.parseColor("#ff83f1"),
            Color.parseColor("#ff7900"),
            Color.parseColor("#7d9c73"),
            Color.parseColor("#000000")
    };
    /**
     * A shorter palette, used only by the grid in the shadow dialog.
     */
    int[] shadowColors = {Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#e91e63"), Color.parseColor("#f44336"), Color.parseColor("#ff5722"), Color.parseColor("#ffc107"), Color.parseColor("#ffeb3b"), Color.parseColor("#cddc39"), Color.parseColor("#8bc34a"), Color.parseColor("#4caf50"), Color.parseColor("#009688"), Color.parseColor("#00bcd4"), Color.parseColor("#03a9f4"), Color.parseColor("#2196f3"), Color.parseColor("#3f51b5"), Color.parseColor("#673ab7"), Color.parseColor("#9c27b0"), Color.parseColor("#380013"), Color.parseColor("#710026"), Color.parseColor("#ff558e"), Color.parseColor("#aa0000")};
    /**
     * Defaults that hold only until onCreate loads textColor, textSize and isBold from appVars.
     * textSize is in sp for TextView.setTextSize; createStyledBitmap instead multiplies it by
     * density, so 15 at density 2.0 becomes 30 px.
     */
    int textSize = 15;
    int shadowRadius = 2;
    int textColor = Color.BLACK;
    /**
     * Nothing in this class assigns shadowColor after this initializer, so it stays red unless
     * code outside this class changes the field.
     */
    int shadowColor = Color.RED;
    boolean isBold = false;
    /**
     * hasShadow and shadowRadius are reloaded from appVars only when the shadow dialog opens, not
     * in onCreate.
     */
    boolean hasShadow = false;

    /**
     * Pushes the current style fields onto messageView; the shadow offset is always 1 px right and
     * 1 px down. Passing null as the family to setTypeface keeps the default family and changes
     * only its style.
     */
    final void applyTextStyle() {
        messageView.setTextColor(textColor);
        messageView.setTextSize(textSize);
        if (isBold) {
            messageView.setTypeface(null, Typeface.BOLD);
        } else {
            messageView.setTypeface(null, Typeface.NORMAL);
        }
        if (hasShadow) {
            messageView.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            // A zero radius removes the shadow layer entirely, so the colour passed here has no
            // visible effect.
            messageView.setShadowLayer(0, 0, 0, shadowColor);
        }
    }

    /**
     * Gives the preview the full current style, so a colour picked in the grid is seen with the
     * real size, weight and shadow. The grid click listener gets this preview, not messageView.
     */
    final void showTextColorDialog() {
        View addView = getLayoutInflater().inflate(R.layout.choose_color, null);
        GridView textColorGrid = (GridView) addView.findViewById(R.id.gridview_color);
        TextView previewTextView = (TextView) addView.findViewById(R.id.text_colorchanged);
        previewTextView.setTextColor(textColor);
        previewTextView.setTextSize(textSize);
        if (hasShadow) {
            previewTextView.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            previewTextView.setShadowLayer(0, 0, 0, shadowColor);
        }
        if (isBold) {
            previewTextView.setTypeface(null, Typeface.BOLD);
        } else {
            previewTextView.setTypeface(null, Typeface.NORMAL);
        }
        // This dialog uses BtmStyleSecondaryGalleryAdapter, while the background and shadow
        // dialogs use BtmStyleColorGalleryAdapter.
        textColorGrid.setAdapter(new BtmStyleSecondaryGalleryAdapter(this, textColors));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Text Color");
        builder.setView(addView);
        // With cancelling turned off, the back key and outside touches do not close the dialog, so
        // it closes only through one of its two buttons and their listeners.
        builder.setCancelable(false);
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new BtmStyleCancelNoopDialogListener(this));
        builder.setPositiveButton("" + getResources().getString(R.string.ok), new BtmStyleRefreshDialogListener(this));
        textColorGrid.setOnItemClickListener(new BtmStyleColorItemListener(this, previewTextView));
        builder.create().show();
    }

    /**
     * Built the same way as the text colour dialog, but the grid lists textBackgroundColors and
     * different listener classes handle clicks and both buttons.
     */
    final void showBackgroundColorDialog() {
        View addView = getLayoutInflater().inflate(R.layout.choose_color, null);
        GridView colorGrid = (GridView) addView.findViewById(R.id.gridview_color);
        TextView previewTextView = (TextView) addView.findViewById(R.id.text_colorchanged);
        previewTextView.setTextColor(textColor);
        previewTextView.setTextSize(textSize);
        if (hasShadow) {
            previewTextView.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            previewTextView.setShadowLayer(0, 0, 0, shadowColor);
        }
        if (isBold) {
            previewTextView.setTypeface(null, Typeface.BOLD);
        } else {
            previewTextView.setTypeface(null, Typeface.NORMAL);
        }
        colorGrid.setAdapter(new BtmStyleColorGalleryAdapter(this, textBackgroundColors));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Text Background Color");
        builder.setView(addView);
        builder.setCancelable(false);
        // The button labels come from string resources and are joined to an empty string, so each
        // label is a plain String.
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new BtmStyleDismissDialogListener(this));
        builder.setPositiveButton("" + getResources().getString(R.string.ok), new BtmStyleCancelDialogListener(this));
        colorGrid.setOnItemClickListener(new BtmStyleTextPreviewItemListener(this, previewTextView));
        builder.create().show();
    }

    /**
     * Starts by overwriting hasShadow and shadowRadius with the values stored in appVars, so any
     * unconfirmed in-memory change to them is dropped each time this dialog opens. The checkbox
     * and seek bar are then set from those values.
     */
    final void showShadowColorDialog() {
        View addView = getLayoutInflater().inflate(R.layout.choose_shdcolor, null);
        GridView shadowColorGrid = (GridView) addView.findViewById(R.id.gridview_color);
        TextView previewTextView = (TextView) addView.findViewById(R.id.text_colorchanged);
        SeekBar shadowRadiusSeekBar = (SeekBar) addView.findViewById(R.id.radseek_bar);
        CheckBox shadowCheckBox = (CheckBox) addView.findViewById(R.id.isshadow);
        hasShadow = appVars.getSecondaryShadow();
        shadowRadius = appVars.getSecondaryShadowRadius();
        if (hasShadow) {
            shadowCheckBox.setChecked(true);
        } else {
            shadowCheckBox.setChecked(false);
        }
        previewTextView.setTextColor(textColor);
        previewTextView.setTextSize(textSize);
        // Unlike the other two dialogs, this preview draws a shadow with shadowRadius whatever
        // hasShadow holds; only a stored radius of 0 shows no shadow.
        previewTextView.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        if (isBold) {
            previewTextView.setTypeface(null, Typeface.BOLD);
        } else {
            previewTextView.setTypeface(null, Typeface.NORMAL);
        }
        // The seek bar opens at the stored radius; the change listener is attached on the next
        // line, so this initial value does not reach it.
        shadowRadiusSeekBar.setProgress(shadowRadius);
        // The seek bar and checkbox listeners both receive the preview, so radius and on/off
        // changes can be shown inside the dialog before OK is pressed.
        shadowRadiusSeekBar.setOnSeekBarChangeListener(new BtmStyleShadowSeekListener(this, previewTextView));
        shadowCheckBox.setOnCheckedChangeListener(new BtmStyleShadowToggleListener(this, previewTextView));
        shadowColorGrid.setAdapter(new BtmStyleColorGalleryAdapter(this, shadowColors));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Text Shadow Color");
        builder.setView(addView);
        builder.setCancelable(false);
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new BtmStyleNoopDialogListener(this));
        builder.setPositiveButton("" + getResources().getString(R.string.ok), new BtmStyleConfirmDialogListener(this));
        shadowColorGrid.setOnItemClickListener(new BtmStyleShadowColorItemListener(this, previewTextView));
        builder.create().show();
    }

    // Renders the text centered at screen width minus padding, then adds the padding around it.
    public Bitmap createStyledBitmap(Context context, String text, int textColor, int shadowColor, boolean isBold, int textSize, boolean hasShadow, int shadowRadius) {
        // The density factor converts textSize into pixels, so the bitmap text matches its
        // on-screen size across screens.
        float density = context.getResources().getDisplayMetrics().density;
        TextPaint textpaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textpaint.setColor(textColor);
        textpaint.setTextSize((int) (textSize * density));
        // The typeface is loaded from assets on every call, whichever way isBold picks bold or
        // normal.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "impact.ttf");
        if (isBold) {
            textpaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        } else {
            textpaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        }
        // A zero radius clears the paint's shadow layer, so hasShadow false draws no shadow while
        // shadowColor is still passed through.
        if (hasShadow) {
            textpaint.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            textpaint.setShadowLayer(0, 0, 0, shadowColor);
        }
        // nPar is the total padding on one axis: twice the padding from appVars. dx is the width
        // left for text. For example, screenWidth 1080 and padding 20 give nPar 40 and dx 1040.
        int nPar = appVars.getTextPadding() * 2;
        int dx = screenWidth - nPar;
        // Lines wrap at dx and are centred within it. The spacing multiplier is 1 and 1 px is
        // added between lines; includepad true keeps room above and below for tall glyphs.
        StaticLayout staticlayout = new StaticLayout(text, textpaint, dx, Layout.Alignment.ALIGN_CENTER, 1, 1, true);
        // The bitmap is as tall as the wrapped text. If the padding leaves dx at 0 or below,
        // Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(dx, staticlayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // ARGB_8888 starts fully transparent, so only the glyphs and their shadow are painted and
        // the rest stays clear.
        staticlayout.draw(canvas);
        // The outer bitmap adds nPar on both axes. In the example it is 1080 wide and 40 px taller
        // than the text.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth() + nPar, bitmap.getHeight() + nPar, Bitmap.Config.ARGB_8888);
        // The subtraction and division are done in integers before the result widens to float;
        // with an even nPar this is exactly the padding, 20 in the example, on both axes.
        float left = (resultBitmap.getWidth() - bitmap.getWidth()) / 2;
        float top = (resultBitmap.getHeight() - bitmap.getHeight()) / 2;
        new Canvas(resultBitmap).drawBitmap(bitmap, left, top, new Paint());
        return resultBitmap;
    }


    /**
     * Order matters: the content view must exist before the findViewById calls, and appVars and
     * screenWidth are set before anything reads them. The stored style is loaded and applied
     * before the seek bar and checkbox are synced.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_btmincolorstyle);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so the up arrow appears on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appVars = (AppCstVar) getApplicationContext();
        progressBar = (ProgressBar) findViewById(R.id.pb);
        progressBar.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        boldCheckBox = (CheckBox) findViewById(R.id.isbold);
        messageView = (TextView) findViewById(R.id.et_messge);
        // The footer from appVars is parsed as HTML, so markup in it shows as styled text rather
        // than literal tags.
        messageView.setText(Html.fromHtml(appVars.getNoteFooter()));
        findViewById(R.id.start1).setOnClickListener(new BtmStyleFirstClickListener(this));
        findViewById(R.id.start2).setOnClickListener(new BtmStyleSecondClickListener(this));
        findViewById(R.id.start3).setOnClickListener(new BtmStyleThirdClickListener(this));
        seekBar.setOnSeekBarChangeListener(new BtmStyleSizeSeekListener(this));
        boldCheckBox.setOnCheckedChangeListener(new BtmStyleBoldToggleListener(this));
        // The banner height depends on appVars.getScreenWidth, not on the local screenWidth: above
        // 800 a 90 dp banner is used, otherwise 50 dp. Both branches add the ad to the same
        // container and start loading it.
        if (appVars.getScreenWidth() > 800) {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_90);
            ((LinearLayout) findViewById(R.id.ll_adView)).addView(adView);
            adView.loadAd();
        } else {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.ll_adView)).addView(adView);
            adView.loadAd();
        }
        // These three values are read from appVars here; the shadow settings are not loaded until
        // the shadow dialog opens.
        textColor = appVars.getSecondaryPenColor();
        textSize = appVars.getSecondaryPenSize();
        isBold = appVars.getSecondaryBold();
        applyTextStyle();
        // Both listeners are attached before these calls. The seek bar reports a programmatic
        // change to its listener with fromUser false, and setChecked fires the checkbox listener,
        // in each case only when the value actually changes.
        seekBar.setProgress(textSize);
        if (isBold) {
            boldCheckBox.setChecked(true);
        } else {
            boldCheckBox.setChecked(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    /**
     * Destroys the ad view before the activity goes away; adView is never null here because
     * onCreate assigns it on both branches.
     */
    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Done starts SaveStyleTask on the shared thread pool instead of AsyncTask's default serial
     * executor, so it does not queue behind other tasks. Cancel just finishes the activity. Both
     * return true to mark the item as handled, and any other item, such as the up arrow, goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_done) {
            new SaveStyleTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return true;
        }
        if (itemId == R.id.menu_cancel) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only defers to the superclass; style edits not yet confirmed live in the fields alone and
     * are not saved here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
