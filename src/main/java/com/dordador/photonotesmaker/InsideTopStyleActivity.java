/*
 * Lets the user style the note text (colour, size, bold and shadow) and preview it before saving.
 * The note body comes from the application object as HTML and is shown in messageView. Style lives
 * in shared fields: the size seek bar, the bold box and three dialogs write those fields, and
 * applyTextStyle copies them onto messageView. Starting values for colour, size and bold are read
 * from the application object in onCreate. The done menu item hands off to SaveNoteTask on the
 * thread pool. renderText separately draws text with explicit style arguments into a padded
 * bitmap.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.content.DialogInterface;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class InsideTopStyleActivity extends android.support.v7.app.AppCompatActivity {

    ProgressBar progressBar;
    TextView messageView;
    /**
     * Application object cast from getApplicationContext(); the saved pen colour, size, bold flag,
     * shadow settings, text padding, screen width and note body are all read from it here.
     */
    AppCstVar app;
    private CheckBox boldBox;
    private SeekBar seekBar;
    private AdView adView;
    private Toolbar toolbar;

    /**
     * Pixel size of the default display, read in onCreate. renderText depends on screenWidth,
     * which stays 0 until onCreate has run.
     */
    private int screenHeight, screenWidth;


    /**
     * Palette for the text colour grid. A tapped grid position is used directly as an index into
     * this array, so the grid must never offer more cells than it has entries.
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
     * Palette for the background colour grid, indexed the same way by tap position.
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
            Color.parseColor("#000000"),


    };
    /**
     * Defaults used until onCreate overwrites textColor, textSize and bold from the application
     * object. shadowEnabled and shadowRadius are reloaded each time the shadow dialog opens, while
     * shadowColor changes only through that dialog's grid.
     */
    int textSize = 15;
    int shadowRadius = 2;
    int textColor = Color.BLACK;
    int shadowColor = Color.RED;
    boolean bold = false;
    boolean shadowEnabled = false;

    /**
     * Palette for the shadow colour grid; tap positions index it directly.
     */
    int[] shadowColors = {
            Color.parseColor("#ffffff"),
            Color.parseColor("#000000"),
            Color.parseColor("#e91e63"),
            Color.parseColor("#f44336"),
            Color.parseColor("#ff5722"),
            Color.parseColor("#ffc107"),
            Color.parseColor("#ffeb3b"),
            Color.parseColor("#cddc39"),
            Color.parseColor("#8bc34a"),
            Color.parseColor("#4caf50"),
            Color.parseColor("#009688"),
            Color.parseColor("#00bcd4"),
            Color.parseColor("#03a9f4"),
            Color.parseColor("#2196f3"),
            Color.parseColor("#3f51b5"),
            Color.parseColor("#673ab7"),
            Color.parseColor("#9c27b0"),
            Color.parseColor("#380013"),
            Color.parseColor("#710026"),
            Color.parseColor("#ff558e"),
            Color.parseColor("#aa0000"),


    };

    /**
     * Copies every style field onto messageView. TextView.setTextSize(float) takes scaled pixels,
     * so textSize counts sp. The shadow is offset one pixel right and one down. With a null
     * typeface, the style flag selects the default family in bold or normal.
     */
    final void applyTextStyle() {
        messageView.setTextColor(textColor);
        messageView.setTextSize(textSize);
        if (bold) {
            messageView.setTypeface(null, Typeface.BOLD);
        } else {
            messageView.setTypeface(null, Typeface.NORMAL);

        }

        if (shadowEnabled) {
            messageView.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {

            // A radius of 0 removes the shadow layer, so turning shadows off needs no other state.
            messageView.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }
    }


    /**
     * Opens a dialog whose grid sets textColor on each tap and previews it on the dialog's own
     * TextView. The field changes when a cell is tapped, not when OK is pressed. Cancel only
     * dismisses, so a tapped colour stays in textColor and reaches messageView the next time
     * applyTextStyle runs.
     */
    final void showTextColorDialog() {
        android.support.v7.app.AlertDialog.Builder b_text = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.choose_color, null);

        final GridView gview = (GridView) dialogView.findViewById(R.id.gridview_color);
        final TextView color_changing_textview = (TextView) dialogView.findViewById(R.id.text_colorchanged);

        // The preview starts from the current fields, so it matches messageView before any tap.
        color_changing_textview.setTextColor(textColor);
        color_changing_textview.setTextSize(textSize);
        if (shadowEnabled) {
            color_changing_textview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            color_changing_textview.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }
        if (bold) {
            color_changing_textview.setTypeface(null, Typeface.BOLD);
        } else {
            color_changing_textview.setTypeface(null, Typeface.NORMAL);
        }

        // Grid tap positions index textColors, the array handed to this adapter.
        gview.setAdapter(new ColorPickerAdapter(this, textColors));

        b_text.setTitle("Text Color");
        b_text.setView(dialogView);
        // With cancelable set to false, back and outside touches do not close the dialog; only the
        // two buttons do.
        b_text.setCancelable(false);
        b_text.setNegativeButton("" + getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
            }
        });
        b_text.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {

                // OK pushes all style fields to messageView, not only the colour.
                applyTextStyle();

                dialog.dismiss();
            }
        });


        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> parent,
                                    final View v, final int position, final long id) {
                // The preview repeats size, shadow and bold so it shows the full current style
                // with the new colour.
                textColor = textColors[position];
                color_changing_textview.setTextColor(textColor);
                color_changing_textview.setTextSize(textSize);
                if (shadowEnabled) {
                    color_changing_textview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
                } else {
                    color_changing_textview.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
                }
                if (bold) {
                    color_changing_textview.setTypeface(null, Typeface.BOLD);
                } else {
                    color_changing_textview.setTypeface(null, Typeface.NORMAL);
                }

            }
        });

        b_text.create().show();

    }

    /**
     * Follows the same flow as showTextColorDialog, using the textBackgroundColors palette under
     * its own title.
     */
    final void showBackgroundColorDialog() {
        android.support.v7.app.AlertDialog.Builder b_text = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.choose_color, null);

        final GridView gview = (GridView) dialogView.findViewById(R.id.gridview_color);
        final TextView color_changing_textview = (TextView) dialogView.findViewById(R.id.text_colorchanged);

        color_changing_textview.setTextColor(textColor);
        color_changing_textview.setTextSize(textSize);
        if (shadowEnabled) {
            color_changing_textview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            color_changing_textview.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }
        if (bold) {
            color_changing_textview.setTypeface(null, Typeface.BOLD);
        } else {
            color_changing_textview.setTypeface(null, Typeface.NORMAL);
        }

        // Same layout as the text colour dialog. Positions here index textBackgroundColors, the
        // array handed to this adapter.
        gview.setAdapter(new ColorSwatchAdapter(this, textBackgroundColors));

        b_text.setTitle("Text Background Color");
        b_text.setView(dialogView);
        b_text.setCancelable(false);
        b_text.setNegativeButton("" + getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {

                dialog.dismiss();
            }
        });
        b_text.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {

                // As in the text colour dialog, OK applies the fields that the taps have already
                // written.
                applyTextStyle();
                dialog.dismiss();
            }
        });

        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> parent,
                                    final View v, final int position, final long id) {


                // Writes the picked textBackgroundColors entry into textColor, the same field the text
                // colour dialog sets.
                textColor = textBackgroundColors[position];
                color_changing_textview.setTextColor(textColor);
                color_changing_textview.setTextSize(textSize);
                if (shadowEnabled) {
                    color_changing_textview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
                } else {
                    color_changing_textview.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
                }
                if (bold) {
                    color_changing_textview.setTypeface(null, Typeface.BOLD);
                } else {
                    color_changing_textview.setTypeface(null, Typeface.NORMAL);
                }

            }
        });

        b_text.create().show();

    }

    /**
     * Edits shadow state: a checkbox turns it on or off, a seek bar sets the radius and a grid
     * sets the colour. Each control writes the shared fields as soon as it changes and updates the
     * preview. shadowEnabled and shadowRadius are reloaded from the application object first, so
     * values left by an earlier dialog are dropped when it reopens, while shadowColor carries
     * over.
     */
    final void showShadowColorDialog() {
        android.support.v7.app.AlertDialog.Builder b_text = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.choose_shdcolor, null);

        final TextView color_changing_textview = (TextView) dialogView.findViewById(R.id.text_colorchanged);
        final GridView gview = (GridView) dialogView.findViewById(R.id.gridview_color);
        final SeekBar radseek_bar = (SeekBar) dialogView.findViewById(R.id.radseek_bar);
        final CheckBox chk = (CheckBox) dialogView.findViewById(R.id.isshadow);

        shadowEnabled = app.getPrimaryShadow();
        shadowRadius = app.getPrimaryShadowRadius();

        // The box state is set before its listener is attached at the end, so this call fires no
        // callback.
        if (shadowEnabled) {

            chk.setChecked(true);

        } else {
            chk.setChecked(false);

        }

        color_changing_textview.setTextColor(textColor);
        color_changing_textview.setTextSize(textSize);

        if (shadowEnabled) {
            color_changing_textview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        } else {
            color_changing_textview.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
        }


        if (bold) {
            color_changing_textview.setTypeface(null, Typeface.BOLD);
        } else {
            color_changing_textview.setTypeface(null, Typeface.NORMAL);
        }


        // Progress is also set before its listener is attached, so no callback runs here. The
        // radius is used directly as progress, so a saved radius of 5 puts the bar at 5.
        radseek_bar.setProgress(shadowRadius);
        radseek_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Previews with the new radius even while the box is unchecked; shadowEnabled is
                // not changed here.
                color_changing_textview.setShadowLayer(progress, 1, 1, shadowColor);

                shadowRadius = progress;


            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

                if (isChecked) {
                    // Checking the box resets shadowRadius to the saved value, discarding any bar
                    // change made in this dialog. The bar's position is not moved back.
                    shadowRadius = app.getPrimaryShadowRadius();
                    color_changing_textview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
                    shadowEnabled = true;
                } else {

                    color_changing_textview.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
                    shadowEnabled = false;

                }

            }
        });

        // Grid tap positions index shadowColors, the array handed to this adapter.
        gview.setAdapter(new ColorSwatchAdapter(this, shadowColors));

        b_text.setTitle("Text Shadow Color");
        b_text.setView(dialogView);
        b_text.setCancelable(false);
        b_text.setNegativeButton("" + getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {

                dialog.dismiss();
            }
        });
        b_text.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {

                // OK applies shadowEnabled, shadowRadius and shadowColor together with the other
                // style fields.
                applyTextStyle();
                dialog.dismiss();
            }
        });

        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> parent,
                                    final View v, final int position, final long id) {


                // The colour is stored whether or not shadows are on, but the preview shows it
                // only when they are.
                shadowColor = shadowColors[position];
                if (shadowEnabled) {
                    color_changing_textview.setShadowLayer(shadowRadius, 1, 1, shadowColor);
                } else {
                    color_changing_textview.setShadowLayer(0, 0, 0, Color.parseColor("#00000000"));
                }

            }
        });

        b_text.create().show();

    }


    /**
     * Draws text into a bitmap padded by app.getTextPadding() on every side. Width is the screen width
     * minus that padding twice, so the framed result is as wide as the screen. Example: a 1080 px
     * screen with padding 40 gives a 1000 px text layout and a 1080 x (height + 80) frame.
     */
    public Bitmap renderText(Context mContext, String text, int text_color, int shadow_color, boolean isBolded, int textsize, boolean isShadow, int shadow_amount) {
        Bitmap bitmap = null;


        // get screen density to scale text size
        float densityMultiplier = mContext.getResources().getDisplayMetrics().density;

        TextPaint paint;

        // setup text color
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text_color);
        // Example: textsize 15 on a density 2.0 screen gives 30 px; on density 1.5 it gives 22.5,
        // which the cast truncates to 22.
        paint.setTextSize((int) (densityMultiplier * textsize)); // set text size

        // The font is loaded from the app assets on every call, and the bold or normal style is
        // derived from it.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "impact.ttf");
        // set font style here ..
        if (isBolded) {
            paint.setTypeface(Typeface.create(myTypeface, Typeface.BOLD));
        } else {
            paint.setTypeface(Typeface.create(myTypeface, Typeface.NORMAL));
        }

        if (isShadow) {
            paint.setShadowLayer(shadow_amount, 1, 1, shadow_color);
        } else {
            // A radius of 0 removes the shadow, so shadow_color has no effect on this branch.
            paint.setShadowLayer(0, 0, 0, shadow_color);
        }


        int widthextra = app.getTextPadding();
        // If the padding is half the screen width or more, this width is zero or negative and
        // Bitmap.createBitmap throws IllegalArgumentException. The StaticLayout wraps at this
        // width, centres each line and adds 1 px of extra spacing per line with font padding
        // included. Its height becomes the bitmap height.
        int final_width = screenWidth - (widthextra * 2);

        // render static content into image asset layout
        StaticLayout lable =
                new StaticLayout(
                        text,
                        paint,
                        final_width,
                        Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, true);


        // A new ARGB_8888 bitmap starts fully transparent, so only the glyphs and their shadow are
        // opaque.
        bitmap =
                Bitmap.createBitmap(
                        final_width,
                        lable.getHeight(),
                        Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        lable.draw(canvas);

        // The frame grows by twice the padding in each direction, which keeps the padding on every
        // side.
        int frame_width = bitmap.getWidth() + (widthextra * 2);
        int frame_height = bitmap.getHeight() + (widthextra * 2);

        Bitmap helpframe = Bitmap.createBitmap(frame_width, frame_height, Bitmap.Config.ARGB_8888);


        // The difference is always exactly twice the padding, so left and top both equal the
        // padding. For example, padding 40 gives (40, 40). The integer division loses nothing
        // because the difference is even.
        float left = (helpframe.getWidth() - bitmap.getWidth()) / 2;
        float top = (helpframe.getHeight() - bitmap.getHeight()) / 2;


        Canvas canvas2 = new Canvas(helpframe);

        // The border around the text stays transparent because nothing else is drawn on the frame.
        canvas2.drawBitmap(bitmap, left, top, new Paint());

        return helpframe;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topincolorstyle);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar() is used on the line after the toolbar is passed to
        // setSupportActionBar(), so this order is kept.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Assigned before any use of app below; the shadow dialog and renderText also rely on it.
        app = (AppCstVar) getApplicationContext();

        progressBar = (ProgressBar) findViewById(R.id.pb);
        // The progress bar stays hidden in this activity.
        progressBar.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills screenHeight and screenWidth in pixels for renderText.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        boldBox = (CheckBox) findViewById(R.id.isbold);

        messageView = (TextView) findViewById(R.id.et_messge);
        // The stored note body is parsed as HTML, so its markup becomes styled text and entities
        // are decoded.
        messageView.setText(Html.fromHtml(app.getNoteBody()));

        // Each button builds and shows a new dialog on every tap, with fresh views.
        findViewById(R.id.start1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextColorDialog();
            }
        });
        findViewById(R.id.start2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackgroundColorDialog();
            }
        });
        findViewById(R.id.start3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShadowColorDialog();
            }
        });
        // Progress is the text size itself, so progress 20 gives 20 sp, applied at once without a
        // dialog. Progress 0 gives zero-size text.
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                textSize = progress;
                messageView.setTextSize(textSize);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Writes the bold field as well as the view, so later applyTextStyle calls and dialog
        // previews keep the choice.
        boldBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bold = true;
                    messageView.setTypeface(null, Typeface.BOLD);
                } else {
                    bold = false;
                    messageView.setTypeface(null, Typeface.NORMAL);

                }

            }
        });


        // The banner height depends on the stored screen width: 1080 gives the 90 dp banner, while
        // 800 or less gives the 50 dp one.
        if (app.getScreenWidth() > 800) {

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
        //fill colors with previous colors

        textColor = app.getPrimaryPenColor();

        textSize = app.getPrimaryPenSize();

        bold = app.getPrimaryBold();

        // Pushes the loaded style to messageView. The shadow fields still hold their defaults
        // here, so no shadow is drawn.
        applyTextStyle();

        // The listener is already attached, so setProgress calls onProgressChanged when the value
        // differs from the bar's current one. A stored size above the bar's maximum is clamped,
        // and that clamped value then overwrites textSize.
        seekBar.setProgress(textSize);

        // setChecked likewise fires the bold listener when the state changes, which repeats the
        // same assignment.
        if (bold) {
            boldBox.setChecked(true);
        } else {
            boldBox.setChecked(false);

        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is assigned in both branches of onCreate. It is destroyed before the superclass
        // tears the activity down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two items handled here. Any other item, including the up arrow,
        // returns whatever the superclass decides.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_done:

                // Runs on the shared thread pool rather than the serial default executor, so it
                // does not wait behind other AsyncTasks.
                new SaveNoteTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                break;

            case R.id.menu_cancel:
                // Closes the screen; the style fields are held only in this activity and are not
                // written back here.
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);

        }


        return result;
    }

    /**
     * Only forwards to the superclass; no style state is saved here.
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
