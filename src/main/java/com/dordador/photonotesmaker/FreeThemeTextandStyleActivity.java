/*
 * Shows the stored note body in an auto-resizing text view and lets the user pick its color from a
 * fixed palette. On OK it draws the view into a bitmap and places it on the application object,
 * then returns RESULT_OK. FreeHandThemeActivity sets that bitmap on its overlay when it gets
 * request code 2666. The starting color is the application object's primary pen color, and the
 * color dialog's listeners are built with this activity.
 */
package com.dordador.photonotesmaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;


public class FreeThemeTextandStyleActivity extends AppCompatActivity {

    private AdView adView;
    AppCstVar appCstVar;
    /**
     * onCreate replaces this with the stored pen color, so black applies only before that point.
     */
    int textColor = Color.BLACK;
    /**
     * The palette shown in the color dialog, in this order. It is parsed each time an instance of
     * the activity is created.
     */
    int[] colors = {Color.parseColor("#000000"), Color.parseColor("#D50000"),
            Color.parseColor("#C51162"), Color.parseColor("#AA00FF"), Color.parseColor("#FF1744"),
            Color.parseColor("#F50057"), Color.parseColor("#D500F9"), Color.parseColor("#880E4F")
            , Color.parseColor("#4A148C"), Color.parseColor("#F44336"), Color.parseColor("#E91E63")
            , Color.parseColor("#9C27B0"), Color.parseColor("#6200EA"),
            Color.parseColor("#304FFE"), Color.parseColor("#2962FF"), Color.parseColor("#00BFA5")
            , Color.parseColor("#00B8D4"), Color.parseColor("#0091EA"),
            Color.parseColor("#18FFFF"), Color.parseColor("#1DE9B6"), Color.parseColor("#009688")
            , Color.parseColor("#00BCD4"), Color.parseColor("#03A9F4"),
            Color.parseColor("#4CAF50"), Color.parseColor("#8BC34A"), Color.parseColor("#CDDC39")
            , Color.parseColor("#B2FF59"), Color.parseColor("#EEFF41"),
            Color.parseColor("#C6FF00"), Color.parseColor("#AEEA00"), Color.parseColor("#64DD17")
            , Color.parseColor("#76FF03"), Color.parseColor("#00E676"),
            Color.parseColor("#00C853"), Color.parseColor("#FFFF00"), Color.parseColor("#FFEB3B")
            , Color.parseColor("#FF9800"), Color.parseColor("#FFEB3B"),
            Color.parseColor("#FFC107"), Color.parseColor("#EF6C00"), Color.parseColor("#E65100")
            , Color.parseColor("#FF6D00"), Color.parseColor("#FFD600"),
            Color.parseColor("#FF5722"), Color.parseColor("#795548"), Color.parseColor("#9E9E9E")
            , Color.parseColor("#FF3D00"), Color.parseColor("#212121"),
            Color.parseColor("#607D8B"), Color.parseColor("#FF8C00"), Color.parseColor("#556B2F")
            , Color.parseColor("#48D1CC"), Color.parseColor("#FA8072"),
            Color.parseColor("#00c7c4"), Color.parseColor("#c500ff"), Color.parseColor("#ff1700")
            , Color.parseColor("#fee800"), Color.parseColor("#00a000"),
            Color.parseColor("#7b00ff"), Color.parseColor("#976834"), Color.parseColor("#9c8c59")
            , Color.parseColor("#bd002b"), Color.parseColor("#896f9f"),
            Color.parseColor("#6ec41b"), Color.parseColor("#005dff"), Color.parseColor("#fa0085")
            , Color.parseColor("#ffbe0c"), Color.parseColor("#74899c"),
            Color.parseColor("#bee300"), Color.parseColor("#1ebbfe"), Color.parseColor("#ff83f1")
            , Color.parseColor("#ff7900"), Color.parseColor("#7d9c73"),
            Color.parseColor("#ffffff")};
    AutoResizeTextView messageText;

    /**
     * Draws the text view into a new bitmap of the view's current size. The view must already be
     * laid out, because createBitmap throws on a width or height of 0.
     */
    private Bitmap captureBitmap() {
        Bitmap returnBitmap = Bitmap.createBitmap(messageText.getWidth(),
                messageText.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        messageText.draw(canvas);
        return returnBitmap;
    }

    private void showColorPicker() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The parent is null because the inflated view is handed to the dialog, not added to this
        // layout.
        View view = layoutInflater.inflate(R.layout.choose_color, null);
        GridView colorGridView = (GridView) view.findViewById(R.id.gridview_color);
        TextView colorSampleTextView = (TextView) view.findViewById(R.id.text_colorchanged);
        // The sample text starts in the current color, so the preview begins from what is already
        // applied.
        colorSampleTextView.setTextColor(textColor);
        colorGridView.setAdapter(new ColorGalleryAdapter(this, colors));
        AlertDialog.Builder colorAlertDialogBuilder = new AlertDialog.Builder(this);
        colorAlertDialogBuilder.setTitle("Text Color");
        colorAlertDialogBuilder.setView(view);
        // Not cancelable, so back presses and outside touches do not close the dialog; the buttons
        // do.
        colorAlertDialogBuilder.setCancelable(false);
        colorAlertDialogBuilder.setNegativeButton("" + getResources().getString(R.string.cancle),
                new TextColorCancelListener(
                        FreeThemeTextandStyleActivity.this));
        colorAlertDialogBuilder.setPositiveButton("" + getResources().getString(R.string.ok),
                new TextColorConfirmListener(
                        FreeThemeTextandStyleActivity.this));
        // The item listener is given the sample view, so tapping a color can preview it there.
        colorGridView.setOnItemClickListener(new ColorItemClickListener(
                FreeThemeTextandStyleActivity.this, colorSampleTextView));
        final Dialog alertDialog = colorAlertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blanktheme);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appCstVar = (AppCstVar) getApplicationContext();
        // Screens wider than 800 pixels get the 90-high banner, and all others get the 50-high
        // one.
        if (appCstVar.getScreenWidth() > 800) {
            adView = new AdView(FreeThemeTextandStyleActivity.this,
                    getString(R.string.banner_placement_id),
                    AdSize.BANNER_HEIGHT_90
            );
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_adView);
            ll.addView(adView);
            adView.loadAd();
        } else {
            adView = new AdView(FreeThemeTextandStyleActivity.this,
                    getString(R.string.banner_placement_id),
                    AdSize.BANNER_HEIGHT_50
            );
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_adView);
            ll.addView(adView);
            adView.loadAd();
        }

        // The stored color is read before it is applied to the text view below.
        textColor = appCstVar.getPrimaryPenColor();
        messageText = (AutoResizeTextView) findViewById(R.id.message_text);
        // String concatenation turns whatever getNoteBody returns into a String for setText.
        messageText.setText("" + appCstVar.getNoteBody());
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextColor(textColor);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_color, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.ok_ok) {
            // The capture runs before finish, while the view is still laid out. The bitmap goes to
            // the application object, not to the Intent.
            appCstVar.setResultBitmap(captureBitmap());
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (id == R.id.ok_color) {
            // Picking a color stays on this screen, and nothing is returned until OK is chosen.
            showColorPicker();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

}
