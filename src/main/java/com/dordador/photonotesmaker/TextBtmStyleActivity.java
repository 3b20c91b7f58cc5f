/*
 * Lets the user style a footer text and render it as an image. onCreate reads the footer (parsed
 * as HTML) and the saved style from the application object (AppCstVar), then shows it in
 * messageView. The style lives in package-visible fields: colours, size, bold, shadow flag and
 * radius. applyTextStyle copies those fields onto messageView. Three dialogs offer colour palettes
 * with a live preview, a seek bar sets the text size and a checkbox sets bold. The done menu item
 * starts TextBtmStyleSaveTask on the thread pool. createStyledBitmap draws text into a padded,
 * coloured bitmap and relies on onCreate having set appVars and screenWidth first.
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

public class TextBtmStyleActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Palette shown by the text colour dialog. It starts with black and ends with white, the
     * reverse of the background palette below.
     */
    int[] textColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#D50000"), Color.parseColor("#C51162"), Color.parseColor("#AA00FF"),
            Color.parseColor("#FF1744"), Color.parseColor("#F50057"), Color.parseColor("#D500F9"),
            Color.parseColor("#880E4F"), Color.parseColor("#4A148C"), Color.parseColor("#F44336"),
            Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"), Color.parseColor("#6200EA"),
            Color.parseColor("#304FFE"), Color.parseColor("#2962FF"), Color.parseColor("#00BFA5"),
            Color.parseColor("#00B8D4"), Color.parseColor("#0091EA"), Color.parseColor("#18FFFF"),
            Color.parseColor("#1DE9B6"), Color.parseColor("#009688"), Color.parseColor("#00BCD4"),
            Color.parseColor("#03A9F4"), Color.parseColor("#4CAF50"), Color.parseColor("#8BC34A"),
            Color.parseColor("#CDDC39"), Color.parseColor("#B2FF59"), Color.parseColor("#EEFF41"),
            Color.parseColor("#C6FF00"), Color.parseColor("#AEEA00"), Color.parseColor("#64DD17"),
            Color.parseColor("#76FF03"), Color.parseColor("#00E676"), Color.parseColor("#00C853"),
            Color.parseColor("#FFFF00"), Color.parseColor("#FFEB3B"), Color.parseColor("#FF9800"),
            Color.parseColor("#FFEB3B"), Color.parseColor("#FFC107"), Color.parseColor("#EF6C00"),
            Color.parseColor("#E65100"), Color.parseColor("#FF6D00"), Color.parseColor("#FFD600"),
            Color.parseColor("#FF5722"), Color.parseColor("#795548"), Color.parseColor("#9E9E9E"),
            Color.parseColor("#FF3D00"), Color.parseColor("#212121"), Color.parseColor("#607D8B"),
            Color.parseColor("#FF8C00"), Color.parseColor("#556B2F"), Color.parseColor("#48D1CC"),
            Color.parseColor("#FA8072"), Color.parseColor("#00c7c4"), Color.parseColor("#c500ff"),
            Color.parseColor("#ff1700"), Color.parseColor("#fee800"), Color.parseColor("#00a000"),
            Color.parseColor("#7b00ff"), Color.parseColor("#976834"), Color.parseColor("#9c8c59"),
            Color.parseColor("#bd002b"), Color.parseColor("#896f9f"), Color.parseColor("#6ec41b"),
            Color.parseColor("#005dff"), Color.parseColor("#fa0085"), Color.parseColor("#ffbe0c"),
            Color.parseColor("#74899c"), Color.parseColor("#bee300"), Color.parseColor("#1ebbfe"),
            Color.parseColor("#ff83f1"), Color.parseColor("#ff7900"), Color.parseColor("#7d9c73"),
            Color.parseColor("#ffffff")
    };

    /**
     * Palette for the background dialog. It holds the same middle entries as textColors, but
     * starts with white and ends with black.
     */
    int[] backgroundColors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#D50000"), Color.parseColor("#C51162"), Color.parseColor("#AA00FF"),
            Color.parseColor("#FF1744"), Color.parseColor("#F50057"), Color.parseColor("#D500F9"),
            Color.parseColor("#880E4F"), Color.parseColor("#4A148C"), Color.parseColor("#F44336"),
            Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"), Color.parseColor("#6200EA"),
            Color.parseColor("#304FFE"), Color.parseColor("#2962FF"), Color.parseColor("#00BFA5"),
            Color.parseColor("#00B8D4"), Color.parseColor("#0091EA"), Color.parseColor("#18FFFF"),
            Color.parseColor("#1DE9B6"), Color.parseColor("#009688"), Color.parseColor("#00BCD4"),
            Color.parseColor("#03A9F4"), Color.parseColor("#4CAF50"), Color.parseColor("#8BC34A"),
            Color.parseColor("#CDDC39"), Color.parseColor("#B2FF59"), Color.parseColor("#EEFF41"),
            Color.parseColor("#C6FF00"), Color.parseColor("#AEEA00"), Color.parseColor("#64DD17"),
            Color.parseColor("#76FF03"), Color.parseColor("#00E676"), Color.parseColor("#00C853"),
            Color.parseColor("#FFFF00"), Color.parseColor("#FFEB3B"), Color.parseColor("#FF9800"),
            Color.parseColor("#FFEB3B"), Color.parseColor("#FFC107"), Color.parseColor("#EF6C00"),
            Color.parseColor("#E65100"), Color.parseColor("#FF6D00"), Color.parseColor("#FFD600"),
            Color.parseColor("#FF5722"), Color.parseColor("#795548"), Color.parseColor("#9E9E9E"),
            Color.parseColor("#FF3D00"), Color.parseColor("#212121"), Color.parseColor("#607D8B"),
            Color.parseColor("#FF8C00"), Color.parseColor("#556B2F"), Color.parseColor("#48D1CC"),
            Color.parseColor("#FA8072"), Color.parseColor("#00c7c4"), Color.parseColor("#c500ff"),
            Color.parseColor("#ff1700"), Color.parseColor("#fee800"), Color.parseColor("#00a000"),
            Color.parseColor("#7b00ff"), Color.parseColor("#976834"), Color.parseColor("#9c8c59"),
            Color.parseColor("#bd002b"), Color.parseColor("#896f9f"), Color.parseColor("#6ec41b"),
            Color.parseColor("#005dff"), Color.parseColor("#fa0085"), Color.parseColor("#ffbe0c"),
            Color.parseColor("#74899c"), Color.parseColor("#bee300"), Color.parseColor("#1ebbfe"),
            Color.parseColor("#ff83f1"), Color.parseColor("#ff7900"), Color.parseColor("#7d9c73"),
            Color.parseColor("#000000")
    };
    /**
     * Shorter palette used only by the shadow dialog.
     */
    int[] shadowColors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#e91e63"), Color.parseColor("#f44336"),
            Color.parseColor("#ff5722"), Color.parseColor("#ffc107"), Color.parseColor("#ffeb3b"),
            Color.parseColor("#cddc39"), Color.parseColor("#8bc34a"), Color.parseColor("#4caf50"),
            Color.parseColor("#009688"), Color.parseColor("#00bcd4"), Color.parseColor("#03a9f4"),
            Color.parseColor("#2196f3"), Color.parseColor("#3f51b5"), Color.parseColor("#673ab7"),
            Color.parseColor("#9c27b0"), Color.parseColor("#380013"), Color.parseColor("#710026"),
            Color.parseColor("#ff558e"), Color.parseColor("#aa0000")
    };
    /**
     * Text size in sp. These field defaults apply until onCreate overwrites them with the saved
     * values.
     */
    int textSize = 15;
    /**
     * Shadow blur radius in pixels. It keeps this default until showShadowColorDialog reloads it
     * from appVars.
     */
    int shadowRadius = 2;
    int backgroundColor = Color.WHITE, textColor = Color.BLACK, shadowColor = Color.RED;
    boolean isBold = false, isShadow = false;
    private SeekBar textSizeSeekBar;
    private CheckBox boldCheckBox;
    private int screenHeight;
    /**
     * Full display width in pixels, set in onCreate. createStyledBitmap uses it as the total
     * bitmap width.
     */
    private int screenWidth;
    TextView messageView;
    private AdView adView;
    AppCstVar appVars;
    ProgressBar pb;
    private Toolbar toolbar;

    /**
     * Pushes the current style fields onto messageView. It must run again after any field changes,
     * or the view keeps the old look.
     */
    final void applyTextStyle() {
        messageView.setTextColor(textColor);
        messageView.setBackgroundColor(backgroundColor);
        // TextView.setTextSize(float) takes sp, so textSize is not scaled to pixels here.
        messageView.setTextSize(textSize);
        if (isBold) messageView.setTypeface(null, Typeface.BOLD);
        else messageView.setTypeface(null, Typeface.NORMAL);
        // The shadow is offset by 1px right and down. When off, radius 0 clears the shadow layer,
        // and the colour passed is then ignored.
        if (isShadow) messageView.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        else messageView.setShadowLayer(0, 0, 0, shadowColor);
    }

    /**
     * Builds the text colour dialog. The preview copies the whole current style, so a colour is
     * judged against the real background, size, bold and shadow. The dialog is not cancelable, so
     * only its two buttons close it.
     */
    final void showTextColorDialog() {
        View dialogLayout = getLayoutInflater().inflate(R.layout.choose_color, null);
        GridView colorGrid = (GridView) dialogLayout.findViewById(R.id.gridview_color);
        TextView txtPreview = (TextView) dialogLayout.findViewById(R.id.text_colorchanged);
        txtPreview.setBackgroundColor(backgroundColor);
        txtPreview.setTextColor(textColor);
        txtPreview.setTextSize(textSize);
        if (isShadow) txtPreview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        else txtPreview.setShadowLayer(0, 0, 0, shadowColor);
        if (isBold) txtPreview.setTypeface(null, Typeface.BOLD);
        else txtPreview.setTypeface(null, Typeface.NORMAL);

        // The text colour grid uses its own adapter. The other two dialogs share
        // StyleGalleryAdapter.
        colorGrid.setAdapter(new TextBtmStyleColorAdapter(this, textColors));

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Text Color");
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new TextStyleDismissClickListener(this)).
                setPositiveButton("" + getResources().getString(R.string.ok), new TextStyleRefreshClickListener(this));


        // The item listener gets the preview view, so a tap in the grid can restyle the preview
        // before OK or Cancel is pressed.
        colorGrid.setOnItemClickListener(new TextColorItemClickListener(this, txtPreview));

        builder.create().show();
    }

    /**
     * Same layout and preview setup as the text colour dialog, but with the background palette and
     * its own button and item listeners.
     */
    final void showBackgroundColorDialog() {
        View dialogLayout = getLayoutInflater().inflate(R.layout.choose_color, null);
        GridView colorGrid = (GridView) dialogLayout.findViewById(R.id.gridview_color);
        TextView txtPreview = (TextView) dialogLayout.findViewById(R.id.text_colorchanged);
        txtPreview.setBackgroundColor(backgroundColor);
        txtPreview.setTextColor(textColor);
        txtPreview.setTextSize(textSize);

        if (isShadow) txtPreview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        else txtPreview.setShadowLayer(0, 0, 0, shadowColor);

        if (isBold) txtPreview.setTypeface(null, Typeface.BOLD);
        else txtPreview.setTypeface(null, Typeface.NORMAL);

        colorGrid.setAdapter(new StyleGalleryAdapter(this, backgroundColors));

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Text Background Color");
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new TextStyleNeutralClickListener(this)).
                setPositiveButton("" + getResources().getString(R.string.ok), new TextStyleOkClickListener(this));

        colorGrid.setOnItemClickListener(new TextBackgroundItemClickListener(this, txtPreview));

        builder.create().show();
    }

    /**
     * Builds the shadow dialog. Unlike the other dialogs, it first overwrites isShadow and
     * shadowRadius with the values stored in appVars. Any shadow changes held only in the fields
     * are replaced each time it opens.
     */
    final void showShadowColorDialog() {


        View dialogLayout = getLayoutInflater().inflate(R.layout.choose_shdcolor, null);

        GridView colorGrid = (GridView) dialogLayout.findViewById(R.id.gridview_color);
        TextView txtPreview = (TextView) dialogLayout.findViewById(R.id.text_colorchanged);
        SeekBar shadowSizeSeekBar = (SeekBar) dialogLayout.findViewById(R.id.radseek_bar);
        CheckBox shadowToggle = (CheckBox) dialogLayout.findViewById(R.id.isshadow);


        isShadow = appVars.getSecondaryShadow();
        shadowRadius = appVars.getSecondaryShadowRadius();

        if (isShadow) shadowToggle.setChecked(true);
        else shadowToggle.setChecked(false);

        txtPreview.setBackgroundColor(backgroundColor);
        txtPreview.setTextColor(textColor);
        txtPreview.setTextSize(textSize);


        // The preview draws the shadow whatever isShadow is. The toggle's state is shown by the
        // checkbox, not by the preview.
        txtPreview.setShadowLayer(shadowRadius, 1, 1, shadowColor);

        if (isBold) txtPreview.setTypeface(null, Typeface.BOLD);
        else txtPreview.setTypeface(null, Typeface.NORMAL);

        // Radius and seek bar progress share one integer scale. A radius of 4 shows as progress 4,
        // clamped to the bar's maximum.
        shadowSizeSeekBar.setProgress(shadowRadius);
        shadowSizeSeekBar.setOnSeekBarChangeListener(new ShadowSizeSeekBarListener(this, txtPreview));

        // The toggle listener is attached after setChecked above, so setting the stored state does
        // not fire it.
        shadowToggle.setOnCheckedChangeListener(new ShadowToggleListener2(this, txtPreview));

        colorGrid.setAdapter(new StyleGalleryAdapter(this, shadowColors));

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Text Shadow Color");
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new TextStyleCancelClickListener(this)).
                setPositiveButton("" + getResources().getString(R.string.ok), new TextStyleConfirmClickListener(this));

        colorGrid.setOnItemClickListener(new ShadowColorItemClickListener(this, txtPreview));

        builder.create().show();

    }

    /**
     * Renders text into a new bitmap using only the arguments, not the style fields. The text uses
     * the impact.ttf asset, and createFromAsset throws if that asset cannot be loaded.
     */
    public Bitmap createStyledBitmap(Context context, String text, int textColor,
                                     int bgColor, int shadowColor,
                                     boolean isBold, int textSizeInSp,
                                     boolean isShadow, int shadowRadius) {


        // Converts sp to pixels with density, not scaledDensity, so the user's system font scale
        // is not applied. Example: 15 sp at density 2.0 gives 30 px, and the int cast truncates
        // fractions.
        float scale = context.getResources().getDisplayMetrics().density;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize((int) (textSizeInSp * scale));
        Typeface typeface = Typeface.createFromAsset(getAssets(),"impact.ttf");
        if (isBold)
            paint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        else
            paint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));

        if (isShadow) paint.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        else paint.setShadowLayer(0, 0, 0, shadowColor);

        // The padding comes from appVars and is applied on all four sides of the final bitmap.
        int marginPixel = appVars.getTextPadding();

        // The text is wrapped to the screen width minus a margin on both sides,
        // then drawn centred on a background that adds that margin back.
        int textWidth = (screenWidth - (2 * marginPixel));
        // Wrapped, centred layout with normal line spacing. includepad true adds font padding
        // above and below, so the height covers ascenders and descenders.
        StaticLayout sl = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, true);

        // A new ARGB_8888 bitmap starts fully transparent, so only the glyphs are drawn here and
        // the background colour comes later.
        Bitmap textBitmap = Bitmap.createBitmap(textWidth, sl.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        sl.draw(textCanvas);

        // Example: with screenWidth 1080, padding 20 and layout height 200, textWidth is 1040. The
        // outer bitmap is then 1080 by 240.
        Bitmap styledTextBitmap = Bitmap.createBitmap(textBitmap.getWidth() + (2 * marginPixel), textBitmap.getHeight() + (2 * marginPixel), Bitmap.Config.ARGB_8888);
        // Both differences equal 2 × padding, so the integer division is exact. For the example
        // above, centerX = centerY = 20.
        float centerX = (styledTextBitmap.getWidth() - textBitmap.getWidth()) / 2;
        float centerY = (styledTextBitmap.getHeight() - textBitmap.getHeight()) / 2;

        Canvas canvas = new Canvas(styledTextBitmap);
        // The background is filled before the text bitmap is drawn. The transparent areas of the
        // text bitmap then show this colour.
        canvas.drawColor(bgColor);
        canvas.drawBitmap(textBitmap, centerX, centerY, new Paint());
        return styledTextBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: appVars is read before the saved style is loaded, and the screen
        // metrics are read before any bitmap is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btmcolorstyle);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appVars = (AppCstVar) getApplicationContext();
        pb = (ProgressBar) findViewById(R.id.pb);
        // The progress bar starts hidden.
        pb.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        textSizeSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        boldCheckBox = (CheckBox) findViewById(R.id.isbold);
        messageView = (TextView) findViewById(R.id.et_messge);
        // The stored footer is parsed as HTML, so tags in it become spans and entities are
        // decoded.
        messageView.setText(Html.fromHtml(appVars.getNoteFooter()));

        findViewById(R.id.start1).setOnClickListener(new TextStyleApplyClickListener(this));
        findViewById(R.id.start2).setOnClickListener(new BackgroundColorDialogClickListener(this));
        findViewById(R.id.start3).setOnClickListener(new ShadowColorDialogClickListener(this));
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        boldCheckBox.setOnCheckedChangeListener(new TextBoldToggleListener(this));

        // The banner height depends on appVars' stored width: 90dp above 800, 50dp otherwise. The
        // two branches differ only in size.
        if (appVars.getScreenWidth() > 800) {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_90);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);
            adContainer.addView(adView);
            adView.loadAd();
        } else {
            adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.ll_adView);
            adContainer.addView(adView);
            adView.loadAd();
        }

        // The saved secondary style replaces the field defaults. isShadow and shadowRadius are not
        // loaded here; they keep their defaults until the shadow dialog reads them.
        backgroundColor = appVars.getSecondaryBgColor();
        textColor = appVars.getSecondaryPenColor();
        textSize = appVars.getSecondaryPenSize();
        isBold = appVars.getSecondaryBold();

        // Called before the controls are synced, so the view shows the loaded style straight away.
        applyTextStyle();

        // The seek bar and bold listeners are already registered above, so these updates can fire
        // them with the loaded values.
        textSizeSeekBar.setProgress(textSize);

        if (isBold) boldCheckBox.setChecked(true);
        else boldCheckBox.setChecked(false);

        // The background is set again after the seek bar and checkbox updates.
        messageView.setBackgroundColor(backgroundColor);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        // Returning true makes the inflated done and cancel items visible.
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is assigned in both branches of onCreate, so it is non-null here once onCreate
        // has finished. It is destroyed before the activity tears down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the two handled ids need no separate return.
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.menu_done) {
            // THREAD_POOL_EXECUTOR runs the save task in parallel, rather than on AsyncTask's
            // default serial executor.
            new TextBtmStyleSaveTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (id == R.id.menu_cancel) {
            // Cancel closes the screen without running the save task.
            finish();
        } else handled = super.onOptionsItemSelected(item);
        return handled;
    }

    @Override
    public void onPause() {
        // Only forwards to the superclass; no pause work is done here.
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only forwards to the superclass; the style is not reapplied on resume.
        super.onResume();
    }

}
