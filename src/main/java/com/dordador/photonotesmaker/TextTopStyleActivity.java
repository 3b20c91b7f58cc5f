/*
 * Lets the user restyle the note body shown in a preview TextView, choosing text color, background
 * color, shadow color and radius, text size and bold. The current choices live in package-private
 * fields. applyTextStyle pushes them onto the preview, and each color dialog copies them onto its
 * own sample TextView. Separate listener classes receive this activity, and the dialog sample
 * where one exists, to respond to clicks, seek bars, check boxes and dialog buttons. onCreate must
 * run first, because it sets appCstVar, previewText and screenWidth, which the other methods read.
 * The done menu item starts TextTopStyleSaveTask on the thread-pool executor, and
 * createStyledBitmap can render the text as a padded bitmap.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
 * Each listener class gets a reference to this activity, so the style fields and methods below are
 * shared with them as well as with the dialogs.
 */
public class TextTopStyleActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Palette given to TextTopStyleFontColorAdapter in the text color dialog. Color.parseColor
     * turns each #RRGGBB string into an opaque ARGB int when the instance's field initializers
     * run. The first entry is black and the last is white.
     */
    int[] textColors =
            {
                    Color.parseColor("#000000"),   //Color.BLACK,
                    Color.parseColor("#D50000"),   //Color.RED A700
                    Color.parseColor("#C51162"),   //Color.PINK A700
                    Color.parseColor("#AA00FF"),   //Color.PURPLE A700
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
                    Color.parseColor("#CDDC39"),   //Color.LIME   Lime 500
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
                    Color.parseColor("#212121"), //Dark Gray
                    Color.parseColor("#607D8B"), //Blue Gray 500
                    Color.parseColor("#FF8C00"), //Color.D_ORANGE
                    Color.parseColor("#556B2F"),
                    Color.parseColor("#48D1CC"), //Color.MEDIUM_TURQUOISE
                    Color.parseColor("#FA8072"), //Color.SALMON
                    Color.parseColor("#00c7c4"), //Color.DYE_TURQUOISE
                    Color.parseColor("#c500ff"), //Color.DYE_PURPLE
                    Color.parseColor("#ff1700"), //Color.DYE_RED
                    Color.parseColor("#fee800"), //Color.DYE_YELLOW
                    Color.parseColor("#00a000"), //Color.DYE_GREEN
                    Color.parseColor("#7b00ff"), //Color.DYE_VIOLET
                    Color.parseColor("#976834"), //Color.DYE_BROWN
                    Color.parseColor("#9c8c59"), //Color.DYE_GOLD
                    Color.parseColor("#bd002b"), //Color.DYE_CRIMSON
                    Color.parseColor("#896f9f"), //Color.DYE_LAVENDER
                    Color.parseColor("#6ec41b"), //Color.DYE_APPLE_GREEN
                    Color.parseColor("#005dff"), //Color.DYE_DODGER_BLUE
                    Color.parseColor("#fa0085"), //Color.DYE_DEEP_PINK
                    Color.parseColor("#ffbe0c"), //Color.DYE_TANGERINE
                    Color.parseColor("#74899c"), //Color.DYE_CADET_BLUE
                    Color.parseColor("#bee300"), //Color.DYE_LIME_GREEN
                    Color.parseColor("#1ebbfe"), //Color.DYE_BRIGHT_AZURE
                    Color.parseColor("#ff83f1"), //Color.DYE_BRIGHT_ORCHID
                    Color.parseColor("#ff7900"), //Color.DYE_BRIGHT_ORANGE
                    Color.parseColor("#7d9c73"), //Color.DYE_GREY_GREEN
                    Color.parseColor("#ffffff")  //Color.WHITE
            };

    /**
     * Palette given to the background color grid. It matches textColors entry for entry except
     * that the first entry is white and the last is black.
     */
    int[] backgroundColors =
            {
                    Color.parseColor("#ffffff"),   //Color.WHITE
                    Color.parseColor("#D50000"),   //Color.RED A700
                    Color.parseColor("#C51162"),   //Color.PINK A700
                    Color.parseColor("#AA00FF"),   //Color.PURPLE A700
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
                    Color.parseColor("#CDDC39"),   //Color.LIME   Lime 500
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
                    Color.parseColor("#212121"), //Dark Gray
                    Color.parseColor("#607D8B"), //Blue Gray 500
                    Color.parseColor("#FF8C00"), //Color.D_ORANGE
                    Color.parseColor("#556B2F"),
                    Color.parseColor("#48D1CC"), //Color.MEDIUM_TURQUOISE
                    Color.parseColor("#FA8072"), //Color.SALMON
                    Color.parseColor("#00c7c4"), //Color.DYE_TURQUOISE
                    Color.parseColor("#c500ff"), //Color.DYE_PURPLE
                    Color.parseColor("#ff1700"), //Color.DYE_RED
                    Color.parseColor("#fee800"), //Color.DYE_YELLOW
                    Color.parseColor("#00a000"), //Color.DYE_GREEN
                    Color.parseColor("#7b00ff"), //Color.DYE_VIOLET
                    Color.parseColor("#976834"), //Color.DYE_BROWN
                    Color.parseColor("#9c8c59"), //Color.DYE_GOLD
                    Color.parseColor("#bd002b"), //Color.DYE_CRIMSON
                    Color.parseColor("#896f9f"), //Color.DYE_LAVENDER
                    Color.parseColor("#6ec41b"), //Color.DYE_APPLE_GREEN
                    Color.parseColor("#005dff"), //Color.DYE_DODGER_BLUE
                    Color.parseColor("#fa0085"), //Color.DYE_DEEP_PINK
                    Color.parseColor("#ffbe0c"), //Color.DYE_TANGERINE
                    Color.parseColor("#74899c"), //Color.DYE_CADET_BLUE
                    Color.parseColor("#bee300"), //Color.DYE_LIME_GREEN
                    Color.parseColor("#1ebbfe"), //Color.DYE_BRIGHT_AZURE
                    Color.parseColor("#ff83f1"), //Color.DYE_BRIGHT_ORCHID
                    Color.parseColor("#ff7900"), //Color.DYE_BRIGHT_ORANGE
                    Color.parseColor("#7d9c73"), //Color.DYE_GREY_GREEN
                    Color.parseColor("#000000")  //Color.BLACK
            };

    /**
     * Twenty-one shadow choices for the shadow dialog's grid. That grid reuses
     * TextTopStyleBgColorAdapter rather than a shadow-specific adapter. The trailing comma after
     * the last entry is legal in a Java array initializer.
     */
    int[] shadowColors =
            {
                    Color.parseColor("#ffffff"), //Color.DYE_WHITE
                    Color.parseColor("#000000"), //Color.DYE_BLACK
                    Color.parseColor("#e91e63"), //Color.DYE_PINK
                    Color.parseColor("#f44336"), //Color.RED 500
                    Color.parseColor("#ff5722"),
                    Color.parseColor("#ffc107"), //Color.AMBER 500
                    Color.parseColor("#ffeb3b"), //Color.YELLOW 500
                    Color.parseColor("#cddc39"), //Color.LIME 500
                    Color.parseColor("#8bc34a"), //Color.LIGHT_GREEN 500
                    Color.parseColor("#4caf50"), //Color.GREEN 500
                    Color.parseColor("#009688"), //Color.TEAL 500
                    Color.parseColor("#00bcd4"), //Color.CYAN 500
                    Color.parseColor("#03a9f4"), //Color.LIGHT_BLUE 500
                    Color.parseColor("#2196f3"), //Color.BLUE 500
                    Color.parseColor("#3f51b5"), //Color.INDIGO 500
                    Color.parseColor("#673ab7"), //Color.DEEP_PURPLE 500
                    Color.parseColor("#9c27b0"), //Color.PURPLE 500

                    Color.parseColor("#380013"),
                    Color.parseColor("#710026"),
                    Color.parseColor("#ff558e"),
                    Color.parseColor("#aa0000"),

            };

    /**
     * The application object, cast in onCreate. It supplies the note body, the starting style
     * values, the text padding and a stored screen width.
     */
    AppCstVar appCstVar;
    /**
     * screenWidth holds the display width in pixels and is filled in onCreate. createStyledBitmap
     * sizes its output from it.
     */
    private int screenWidth, screenHeight;
    private AdView adView;
    private SeekBar seekBar;
    private CheckBox boldCheckBox;
    private Toolbar toolbar;
    ProgressBar progressBar;
    TextView previewText;


    /**
     * These style fields are package-private, so the listener classes in the same package can read
     * and change them. onCreate overwrites textSize, backgroundColor, textColor and bold from
     * appCstVar. shadowEnabled and shadowRadius are loaded only when the shadow dialog opens, and
     * shadowColor keeps its red default in this code.
     */
    int textSize = 15;
    int shadowRadius = 2;
    int backgroundColor = Color.WHITE;
    int textColor = Color.BLACK;
    int shadowColor = Color.RED;
    boolean bold = false;
    boolean shadowEnabled = false;

    /**
     * Requires previewText to be set, so it can only run after onCreate has found the view. The
     * int size goes through TextView.setTextSize, which treats it as scaled pixels. Passing a
     * radius of 0 to setShadowLayer removes the shadow rather than drawing an invisible one.
     */
    final void applyTextStyle() {
        previewText.setTextColor(textColor);
        previewText.setBackgroundColor(backgroundColor);
        previewText.setTextSize(textSize);
        if (bold) {
            previewText.setTypeface(null, Typeface.BOLD);
        } else {
            previewText.setTypeface(null, Typeface.NORMAL);
        }
        if (shadowEnabled)
            previewText.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        else
            previewText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.parseColor("#00000000"));

    }

    /**
     * Builds a fresh dialog on every call. The sample TextView is styled from the current fields
     * so a picked color can be judged against the real background, size, weight and shadow.
     * setCancelable(false) means back-press and outside taps do not close it, so only the two
     * buttons end it.
     */
    final void showTextColorDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.choose_color, null);
        GridView gridColorview = (GridView) dialoglayout.findViewById(R.id.gridview_color);
        TextView textColorChanged = (TextView) dialoglayout.findViewById(R.id.text_colorchanged);
        textColorChanged.setBackgroundColor(backgroundColor);
        textColorChanged.setTextColor(textColor);
        textColorChanged.setTextSize(textSize);
        if (shadowEnabled)
            textColorChanged.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        else
            textColorChanged.setShadowLayer(0.0f, 0.0f, 0.0f, Color.parseColor("#00000000"));
        if (bold) {
            textColorChanged.setTypeface(null, Typeface.BOLD);
        } else {
            textColorChanged.setTypeface(null, Typeface.NORMAL);
        }
        // The grid shows textColors, and the item listener at the end receives the sample view so
        // a click can restyle that view instead of the preview.
        gridColorview.setAdapter(new TextTopStyleFontColorAdapter(this, textColors));
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Text Color");
        builder.setView(dialoglayout);
        builder.setCancelable(false);
        // Prefixing an empty string only forces the resource text into a String, and the result is
        // the same text.
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new TextTopStyleDismissDialogListener(this));
        builder.setPositiveButton("" + getResources().getString(R.string.ok), new TextTopStyleRedrawDialogListener(this));
        gridColorview.setOnItemClickListener(new TextTopStyleFontColorItemListener(this, textColorChanged));
        builder.create().show();
    }

    /**
     * Same layout and sample styling as the text color dialog, but the grid shows backgroundColors
     * and the buttons and item clicks go to the background-specific listener classes.
     */
    final void showBackgroundColorDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.choose_color, null);

        GridView gridColorview = (GridView) dialoglayout.findViewById(R.id.gridview_color);
        TextView textColorChanged = (TextView) dialoglayout.findViewById(R.id.text_colorchanged);
        textColorChanged.setBackgroundColor(backgroundColor);
        textColorChanged.setTextColor(textColor);
        textColorChanged.setTextSize(textSize);
        if (shadowEnabled)
            textColorChanged.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        else
            textColorChanged.setShadowLayer(0.0f, 0.0f, 0.0f, Color.parseColor("#00000000"));
        if (bold) {
            textColorChanged.setTypeface(null, Typeface.BOLD);
        } else {
            textColorChanged.setTypeface(null, Typeface.NORMAL);
        }
        gridColorview.setAdapter(new TextTopStyleBgColorAdapter(this, backgroundColors));
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Text Background Color");
        builder.setView(dialoglayout);
        builder.setCancelable(false);

        // Cancel and OK are wired to different listener classes than in the text color dialog, so
        // each dialog's button handling can be changed on its own.
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new TextTopStyleNeutralDialogListener(this));
        builder.setPositiveButton("" + getResources().getString(R.string.ok), new TextTopStyleDialogListener(this));
        gridColorview.setOnItemClickListener(new TextTopStyleBgColorItemListener(this, textColorChanged));

        builder.create().show();


    }

    /**
     * Uses the choose_shdcolor layout, which adds a radius seek bar and a shadow check box to the
     * color grid and sample text.
     */
    final void showShadowColorDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.choose_shdcolor, null);
        GridView gridColorview = (GridView) dialoglayout.findViewById(R.id.gridview_color);
        TextView textColorChanged = (TextView) dialoglayout.findViewById(R.id.text_colorchanged);
        SeekBar rad_seek_bar = (SeekBar) dialoglayout.findViewById(R.id.radseek_bar);
        CheckBox shadowCheckBox = (CheckBox) dialoglayout.findViewById(R.id.isshadow);
        // Reloads the shadow flag and radius from appCstVar each time the dialog opens, replacing
        // whatever those fields held before.
        shadowEnabled = appCstVar.getPrimaryShadow();
        shadowRadius = appCstVar.getPrimaryShadowRadius();
        // The check box is set here, before its listener is attached further down, so this initial
        // state does not reach TextTopStyleShadowCheckListener.
        if (shadowEnabled) {
            shadowCheckBox.setChecked(true);
        } else {
            shadowCheckBox.setChecked(false);
        }
        textColorChanged.setBackgroundColor(backgroundColor);
        textColorChanged.setTextColor(textColor);
        textColorChanged.setTextSize(textSize);
        // Unlike the other two dialogs, the sample always gets a shadow layer here, whatever
        // shadowEnabled is.
        textColorChanged.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        if (bold) {
            textColorChanged.setTypeface(null, Typeface.BOLD);
        } else {
            textColorChanged.setTypeface(null, Typeface.NORMAL);
        }
        // The progress is set before the seek bar listener is attached, so showing the stored
        // radius does not reach TextTopStyleShadowSeekBarListener.
        rad_seek_bar.setProgress(shadowRadius);
        rad_seek_bar.setOnSeekBarChangeListener(new TextTopStyleShadowSeekBarListener(this, textColorChanged));
        shadowCheckBox.setOnCheckedChangeListener(new TextTopStyleShadowCheckListener(this, textColorChanged));
        // The grid lists shadowColors. Item clicks go to the shadow listener together with the
        // sample view.
        gridColorview.setAdapter(new TextTopStyleBgColorAdapter(this, shadowColors));
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Text Shadow Color");
        builder.setView(dialoglayout);
        builder.setCancelable(false);
        builder.setNegativeButton("" + getResources().getString(R.string.cancle), new TextTopStyleCancelDialogListener(this));
        builder.setPositiveButton("" + getResources().getString(R.string.ok), new TextTopStyleConfirmDialogListener(this));
        gridColorview.setOnItemClickListener(new TextTopStyleShadowColorItemListener(this, textColorChanged));
        builder.create().show();
    }


    /**
     * Renders text as a centered, wrapped block inside a border of backgroundColor that is
     * TEXT_PADDING / 2 pixels wide on each side. screenWidth must already be set by onCreate and
     * must exceed getTextPadding() * 2, or boxWidth is zero or negative and Bitmap.createBitmap
     * throws.
     */
    public Bitmap createStyledBitmap(
            Context context,
            String text,
            int textColor,
            int backgroundColor,
            int shadowColor,
            boolean isBold,
            int textSize,
            boolean isShadow,
            int shadowSize) {
        // Scales the size by screen density, so sizes act like dp. For example, 15 at density 3
        // becomes 45 pixels, and the int cast drops any fraction.
        float scale = context.getResources().getDisplayMetrics().density;
        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setColor(textColor);
        tp.setTextSize((int) (textSize * scale));

        // The font is read from assets on every call, and Typeface.create then derives the bold or
        // normal style from it.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "impact.ttf");
        if (isBold) {
            tp.setTypeface(Typeface.create(typeFace, Typeface.BOLD));
        } else {
            tp.setTypeface(Typeface.create(typeFace, Typeface.NORMAL));
        }
        if (isShadow) {
            tp.setShadowLayer(shadowSize, 1, 1, shadowColor);
        } else {
            // A radius of 0 turns the paint's shadow off, so the color passed here does not show.
            tp.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor);
        }
        int TEXT_PADDING = appCstVar.getTextPadding() * 2;
        int boxWidth = screenWidth - TEXT_PADDING;
        // Wraps and centers the text within boxWidth. The spacing multiplier is 1, one extra pixel
        // is added per line, and includepad is true, so the layout height covers the font's extra
        // top and bottom padding.
        StaticLayout mTextLayout = new StaticLayout(text, tp, boxWidth, Layout.Alignment.ALIGN_CENTER, 1, 1,
                true);
        // The text bitmap starts fully transparent (ARGB_8888), so only the glyphs and their
        // shadow are drawn on it.
        Bitmap textBitmap = Bitmap.createBitmap(boxWidth, mTextLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(textBitmap);
        mTextLayout.draw(c);
        // Adding the full padding back on both axes makes the result exactly screenWidth wide. The
        // height is the layout height plus the padding.
        Bitmap combinedImage = Bitmap.createBitmap(textBitmap.getWidth() + TEXT_PADDING,
                textBitmap.getHeight() + TEXT_PADDING, Bitmap.Config.ARGB_8888);
        // Here left holds the horizontal offset and top the vertical one, and they
        // are passed to drawBitmap in x, y order. For example, with getTextPadding() 20 the padding is
        // 40, so on a 1080-pixel screen boxWidth is 1040, the result is 1080 wide and the offset
        // is (1080 - 1040) / 2 = 20. The padding is always even, so the integer division loses
        // nothing.
        float left = (combinedImage.getWidth() - textBitmap.getWidth()) / 2;
        float top = (combinedImage.getHeight() - textBitmap.getHeight()) / 2;
        Canvas combinedCanvas = new Canvas(combinedImage);
        // The whole combined bitmap is filled first, so both the border and the transparent areas
        // around the glyphs show backgroundColor once the text bitmap is drawn on top.
        combinedCanvas.drawColor(backgroundColor);
        combinedCanvas.drawBitmap(textBitmap, left, top, new Paint());
        return combinedImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorstyle);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every later step that reads note text, colors or padding depends on this cast to the
        // application class.
        appCstVar = (AppCstVar) getApplicationContext();
        progressBar = (ProgressBar) findViewById(R.id.pb);
        progressBar.setVisibility(View.GONE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics with the default display's size in pixels. screenWidth from here is what
        // createStyledBitmap later relies on.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        boldCheckBox = (CheckBox) findViewById(R.id.isbold);
        previewText = (TextView) findViewById(R.id.et_messge);
        // The note body is stored as HTML. Html.fromHtml turns it into styled text, so its markup
        // shows as formatting in the preview.
        previewText.setText(Html.fromHtml(appCstVar.getNoteBody()));

        findViewById(R.id.start1).setOnClickListener(new TextTopStyleOnClickListener(this));
        findViewById(R.id.start2).setOnClickListener(new TextTopStyleHandlerClickListener(this));
        findViewById(R.id.start3).setOnClickListener(new TextTopStyleActionClickListener(this));
        // The size and bold listeners are attached before setProgress and setChecked run further
        // down. Those calls can therefore reach the listeners with the loaded values, though a
        // seek bar or check box that already holds the value does not report a change.
        seekBar.setOnSeekBarChangeListener(new TextTopStyleSizeSeekBarListener(this));
        boldCheckBox.setOnCheckedChangeListener(new TextTopStyleBoldCheckListener(this));
        // Chooses the 90-pixel-high banner when the width stored in appCstVar is over 800 and the
        // 50-pixel banner otherwise. Both branches add the ad to ll_adView and load it, so adView
        // is always set after onCreate.
        if (appCstVar.getScreenWidth() > 800) {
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

        // The saved style replaces the field defaults before applyTextStyle runs. Shadow settings
        // are not loaded here, so the first preview has no shadow.
        backgroundColor = appCstVar.getPrimaryBgColor();
        textColor = appCstVar.getPrimaryPenColor();
        textSize = appCstVar.getPrimaryPenSize();
        bold = appCstVar.getPrimaryBold();

        applyTextStyle();

        // Moves the size seek bar to the loaded text size, which may pass that size to
        // TextTopStyleSizeSeekBarListener.
        seekBar.setProgress(textSize);
        if (bold) {
            boldCheckBox.setChecked(true);
        } else {
            boldCheckBox.setChecked(false);
        }
        previewText.setBackgroundColor(backgroundColor);
    }

    /**
     * Inflates done_menu into the toolbar menu. Returning true is what makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is released before super.onDestroy. This relies on onCreate having assigned it in
        // one of its two branches.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Returns true for the done and cancel items. Every other id, including the toolbar's up
     * arrow, goes to the superclass, whose answer is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.menu_done:

                // The executor is given explicitly so the save task runs on the shared thread
                // pool, not the serial default executor. The empty Void array fills the varargs
                // parameter.
                new TextTopStyleSaveTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        new Void[0]);
                break;

            case R.id.menu_cancel:
                // Closes the activity without running the save task.
                this.finish();
                break;


            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Only defers to the superclass. The ad view is not paused here.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Only defers to the superclass, so nothing is reloaded from appCstVar on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
