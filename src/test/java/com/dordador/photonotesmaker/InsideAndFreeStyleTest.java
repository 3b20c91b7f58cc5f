package com.dordador.photonotesmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsideAndFreeStyleTest {
    private AppCstVar app;

    @Before
    public void setUp() {
        app = (AppCstVar) RuntimeEnvironment.getApplication();
        app.setNoteBody("HELLO");
        app.setNoteFooter("WORLD");
        app.setPrimaryPenSize(40);
        app.setSecondaryPenSize(40);
    }

    /** Taps swatch pos in the latest colour dialog; returns the dialog. */
    private static AlertDialog pickColour(int pos) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gridview_color);
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
        return dialog;
    }

    /** Presses OK; the dialog runs its listener through a posted message. */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFinished(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static boolean hasPixel(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void insideTopStyle_colourAndBold_storedAndRendered() throws Exception {
        InsideTopStyleActivity activity = Robolectric.setupActivity(InsideTopStyleActivity.class);
        activity.findViewById(R.id.start1).performClick();
        ok(pickColour(1));
        int red = Color.parseColor("#D50000");
        assertEquals(red, activity.messageView.getCurrentTextColor());
        activity.findViewById(R.id.isbold).performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        waitFinished(activity);
        assertEquals(red, app.getPrimaryPenColor());
        assertTrue(app.getFlagTwo());
        assertEquals("HELLO", app.getNoteBody());
        assertTrue(hasPixel(app.getCroppedBitmap(), red));
    }

    @Test
    public void insideBtmStyle_colourBoldAndShadow_storedAndRendered() throws Exception {
        InsideBtmStyleActivity activity = Robolectric.setupActivity(InsideBtmStyleActivity.class);
        activity.findViewById(R.id.start1).performClick();
        ok(pickColour(13));
        int blue = Color.parseColor("#304FFE");
        activity.findViewById(R.id.isbold).performClick();
        // The shadow dialog starts from the stored flag (off); ticking it turns the shadow on.
        activity.findViewById(R.id.start3).performClick();
        AlertDialog shadow = pickColour(1);
        shadow.findViewById(R.id.isshadow).performClick();
        ok(shadow);

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        waitFinished(activity);
        assertEquals(blue, app.getSecondaryPenColor());
        assertTrue(app.getFlagThree());
        assertTrue(app.getFlagFour());
        assertEquals(Color.BLACK, app.getSecondaryHighlightColor());
        assertEquals("WORLD", app.getNoteFooter());
        assertTrue(hasPixel(app.getOriginalBitmap(), blue));
    }

    @Test
    public void freeThemeColour_confirmColoursTextAndDoneStoresBitmap() throws Exception {
        FreeThemeTextandStyleActivity activity =
                Robolectric.setupActivity(FreeThemeTextandStyleActivity.class);
        assertEquals("HELLO", activity.messageText.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.ok_color);
        AlertDialog dialog = pickColour(13);
        int blue = Color.parseColor("#304FFE");
        assertEquals(Color.BLACK, activity.messageText.getCurrentTextColor());
        ok(dialog);
        assertEquals(blue, activity.messageText.getCurrentTextColor());

        shadowOf(activity).clickMenuItem(R.id.ok_ok);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(hasPixel(app.getResultBitmap(), blue));
    }
}
