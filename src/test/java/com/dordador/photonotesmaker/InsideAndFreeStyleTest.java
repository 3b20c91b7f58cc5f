/*
 * Robolectric tests of the inside-mode style screens and of the free-note flow. setUp writes a
 * body, a footer and both pen sizes into the application before any activity exists, so each
 * screen starts from those values. The style tests pick colours through ScreenTests helpers, press
 * done, then check both the stored settings and that the rendered bitmap contains the chosen
 * colour. The free-note test runs from ListActivity's dialog through BlankThemeActivity to
 * FreeHandThemeActivity twice and compares the two overlays.
 */
package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.ok;
import static com.dordador.photonotesmaker.ScreenTests.pickColour;
import static com.dordador.photonotesmaker.ScreenTests.waitResultOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;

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

    /**
     * Compares whole ARGB ints, so an anti-aliased edge pixel counts only if it equals the colour
     * exactly. The scan returns at the first match.
     */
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
        // The picked colour shows on messageView as soon as the dialog is confirmed, before done
        // is pressed.
        ok(pickColour(activity, R.id.start1, 1));
        int red = Color.parseColor("#D50000");
        assertEquals(red, activity.messageView.getCurrentTextColor());
        activity.findViewById(R.id.isbold).performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        // The stored values are only checked after waitResultOk returns.
        waitResultOk(activity);
        assertEquals(red, app.getPrimaryPenColor());
        assertTrue(app.getPrimaryBold());
        assertEquals("HELLO", app.getNoteBody());
        // A pixel of the chosen colour in the body bitmap shows the stored colour was used for
        // rendering, not just saved.
        assertTrue(hasPixel(app.getBodyBitmap(), red));
    }

    @Test
    public void insideBtmStyle_colourBoldAndShadow_storedAndRendered() throws Exception {
        InsideBtmStyleActivity activity = Robolectric.setupActivity(InsideBtmStyleActivity.class);
        ok(pickColour(activity, R.id.start1, 13));
        int blue = Color.parseColor("#304FFE");
        activity.findViewById(R.id.isbold).performClick();
        // The shadow dialog starts from the stored flag (off); ticking it turns the shadow on.
        AlertDialog shadow = pickColour(activity, R.id.start3, 1);
        shadow.findViewById(R.id.isshadow).performClick();
        ok(shadow);

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        waitResultOk(activity);
        assertEquals(blue, app.getSecondaryPenColor());
        assertTrue(app.getSecondaryBold());
        assertTrue(app.getSecondaryShadow());
        // No shadow colour was picked, so black is the expected stored value.
        assertEquals(Color.BLACK, app.getSecondaryShadowColor());
        assertEquals("WORLD", app.getNoteFooter());
        assertTrue(hasPixel(app.getFooterBitmap(), blue));
    }

    /** Writes a mode-5 note in ListActivity's dialog; returns the screen that opens. */
    private static BlankThemeActivity writeFreeNote(String note) {
        ListActivity list = Robolectric.setupActivity(ListActivity.class);
        list.findViewById(R.id.fab).performClick();
        // The dialog opened by the floating button is taken as the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_mess)).setText(note);
        ok(dialog);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BlankThemeActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the screen gets whatever extras ListActivity put in
        // it.
        return Robolectric.buildActivity(BlankThemeActivity.class, next).setup().get();
    }

    /** Presses done; returns the overlay of the FreeHandThemeActivity that opens. */
    private static Bitmap done(BlankThemeActivity blank) {
        shadowOf(blank).clickMenuItem(R.id.ok_ok);
        // Done must finish BlankThemeActivity as well as start the next screen.
        assertTrue(blank.isFinishing());
        Intent next = shadowOf(blank).getNextStartedActivity();
        FreeHandThemeActivity free = Robolectric.buildActivity(FreeHandThemeActivity.class, next).setup().get();
        // The cast assumes iv_1 holds a BitmapDrawable; any other drawable fails the test here.
        return ((BitmapDrawable) ((ImageView) free.findViewById(R.id.iv_1)).getDrawable()).getBitmap();
    }

    @Test
    public void freeNote_blankThemeColoursItAndFreeHandShowsIt() throws Exception {
        ScreenTests.offline();
        // Mode 5 is set first, because writeFreeNote expects the dialog that leads to
        // BlankThemeActivity.
        app.setLayoutMode(5);
        BlankThemeActivity blank = writeFreeNote("Free as a bird");
        assertEquals("Free as a bird", blank.messageText.getText().toString());
        shadowOf(blank).clickMenuItem(R.id.ok_color);
        AlertDialog dialog = pickColour(13);
        int blue = Color.parseColor("#304FFE");
        // Choosing a colour alone doesn't change the text; only OK applies it, as the next two
        // asserts show.
        assertEquals(Color.BLACK, blank.messageText.getCurrentTextColor());
        ok(dialog);
        assertEquals(blue, blank.messageText.getCurrentTextColor());
        Bitmap first = done(blank);
        assertTrue(hasPixel(first, blue));

        // A second note is drawn anew (in the stored black), not the first note's picture.
        BlankThemeActivity second = writeFreeNote("Meet at eight");
        assertEquals("Meet at eight", second.messageText.getText().toString());
        Bitmap overlay = done(second);
        // A different bitmap object, containing black and no blue, shows that the first note's
        // colour and picture were not reused.
        assertNotSame(first, overlay);
        assertTrue(hasPixel(overlay, Color.BLACK));
        assertFalse(hasPixel(overlay, blue));
    }
}
