/*
 * Drives the note-text editor and the two band-style screens through Robolectric and checks what
 * they leave in the shared AppCstVar application object. setUp seeds the body and footer text
 * there. Each activity reads its starting values from that object and writes back on done, so
 * later steps in a test see earlier results, as the two-field editor prefilled with "New note"
 * shows. Colours are chosen through the ScreenTests dialog helpers. The style screens may finish
 * later than the menu click, so the test waits with waitResultOk before reading the stored style
 * and the rendered band bitmaps. Native graphics mode makes getPixel on those bitmaps return real
 * drawn colours.
 */
package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.ok;
import static com.dordador.photonotesmaker.ScreenTests.pickColour;
import static com.dordador.photonotesmaker.ScreenTests.waitResultOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageAndBandStyleTest {
    private AppCstVar app;

    @Before
    public void setUp() {
        // Robolectric builds a fresh application for each test, so these seeded texts are the
        // known starting point that every editor and band screen reads.
        app = (AppCstVar) RuntimeEnvironment.getApplication();
        app.setNoteBody("TOP NOTE");
        app.setNoteFooter("BOTTOM NOTE");
    }

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void messageEditor_oneAndTwoFields_emptyStaysDoneStores() {
        // Mode 1 shows only the single field and prefills it with the body text.
        app.setLayoutMode(1);
        EditTopBottomMessageActivity one = Robolectric.setupActivity(EditTopBottomMessageActivity.class);
        assertEquals(View.GONE, one.findViewById(R.id.ll_doublemess).getVisibility());
        assertEquals("TOP NOTE", field(one, R.id.et_mess).getText().toString());
        field(one, R.id.et_mess).setText("");
        shadowOf(one).clickMenuItem(R.id.menu_done);
        // An empty single field is refused: a toast appears, the field gets an error and the
        // activity stays open. Only non-empty text finishes with RESULT_OK and becomes the body.
        assertEquals("You need to write note", ShadowToast.getTextOfLatestToast());
        assertNotNull(field(one, R.id.et_mess).getError());
        assertFalse(one.isFinishing());
        field(one, R.id.et_mess).setText("New note");
        shadowOf(one).clickMenuItem(R.id.menu_done);
        assertTrue(one.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        assertEquals("New note", app.getNoteBody());

        // Mode 3 hides the single field and shows two, prefilled from the body just stored. A
        // whitespace-only second field counts as empty.
        app.setLayoutMode(3);
        EditTopBottomMessageActivity two = Robolectric.setupActivity(EditTopBottomMessageActivity.class);
        assertEquals(View.GONE, two.findViewById(R.id.ll_singlemess).getVisibility());
        assertEquals("New note", field(two, R.id.et_mess1).getText().toString());
        field(two, R.id.et_mess2).setText("  ");
        shadowOf(two).clickMenuItem(R.id.menu_done);
        assertEquals("Please Write Your Text", ShadowToast.getTextOfLatestToast());
        assertFalse(two.isFinishing());
        field(two, R.id.et_mess1).setText(" Up ");
        field(two, R.id.et_mess2).setText("Down");
        shadowOf(two).clickMenuItem(R.id.menu_done);
        assertTrue(two.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(two).getResultCode());
        // The stored texts are trimmed, so " Up " becomes "Up".
        assertEquals("Up", app.getNoteBody());
        assertEquals("Down", app.getNoteFooter());
    }

    @Test
    public void messageEditor_singleFieldModesStoreTheirOwnText() {
        // Mode 2 edits the footer alone and leaves the body as seeded.
        app.setLayoutMode(2);
        EditTopBottomMessageActivity footer = Robolectric.setupActivity(EditTopBottomMessageActivity.class);
        assertEquals("BOTTOM NOTE", field(footer, R.id.et_mess).getText().toString());
        field(footer, R.id.et_mess).setText("F");
        shadowOf(footer).clickMenuItem(R.id.menu_done);
        assertEquals("TOP NOTE", app.getNoteBody());
        assertEquals("F", app.getNoteFooter());

        // Mode 5 edits the body alone, and the footer keeps the "F" stored by the mode-2 step.
        app.setLayoutMode(5);
        EditTopBottomMessageActivity body = Robolectric.setupActivity(EditTopBottomMessageActivity.class);
        field(body, R.id.et_mess).setText("B");
        shadowOf(body).clickMenuItem(R.id.menu_done);
        assertEquals("B", app.getNoteBody());
        assertEquals("F", app.getNoteFooter());
    }

    @Test
    public void topBandStyle_colourBackgroundAndBold_storedAndRendered() throws Exception {
        TextTopStyleActivity activity = Robolectric.setupActivity(TextTopStyleActivity.class);
        // Swatch 1 behind the first colour button is expected to give this red as the pen colour,
        // and swatch 13 behind the second button this blue as the background.
        int red = Color.parseColor("#D50000");
        int blue = Color.parseColor("#304FFE");
        ok(pickColour(activity, R.id.start1, 1));
        ok(pickColour(activity, R.id.start2, 13));
        // The preview text takes the pen colour as soon as the dialog's OK runs, before done is
        // pressed.
        assertEquals(red, activity.previewText.getCurrentTextColor());
        activity.findViewById(R.id.isbold).performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        // Done may finish the activity later than the click, so the test waits before reading the
        // stored style.
        waitResultOk(activity);
        assertEquals(red, app.getPrimaryPenColor());
        assertEquals(blue, app.getPrimaryBgColor());
        assertTrue(app.getPrimaryBold());
        assertEquals("TOP NOTE", app.getNoteBody());
        // The rendered top band is filled with the background colour, so its corner pixel equals
        // blue.
        Bitmap band = app.getBodyBitmap();
        assertEquals(blue, band.getPixel(0, 0));
    }

    @Test
    public void bottomBandStyle_backgroundShadowAndBold_storedAndRendered() throws Exception {
        TextBtmStyleActivity activity = Robolectric.setupActivity(TextBtmStyleActivity.class);
        int green = Color.parseColor("#4CAF50");
        // The shadow button's dialog carries an extra isshadow toggle. It is switched on before
        // OK, and swatch 2 is expected to store the shadow colour checked below.
        AlertDialog shadow = pickColour(activity, R.id.start3, 2);
        shadow.findViewById(R.id.isshadow).performClick();
        ok(shadow);
        ok(pickColour(activity, R.id.start2, 23));
        activity.findViewById(R.id.isbold).performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        waitResultOk(activity);
        assertEquals(green, app.getSecondaryBgColor());
        assertEquals(Color.parseColor("#e91e63"), app.getSecondaryShadowColor());
        assertTrue(app.getSecondaryBold());
        assertTrue(app.getSecondaryShadow());
        assertEquals("BOTTOM NOTE", app.getNoteFooter());
        // The footer band bitmap's corner shows the chosen background.
        Bitmap band = app.getFooterBitmap();
        assertEquals(green, band.getPixel(0, 0));
    }

    @Test
    public void bandStyle_cancelLeavesStoredStyle() {
        TextTopStyleActivity activity = Robolectric.setupActivity(TextTopStyleActivity.class);
        ok(pickColour(activity, R.id.start1, 1));
        // Cancel ends with RESULT_CANCELED and drops the colour picked before it, so the pen
        // colour stays black.
        shadowOf(activity).clickMenuItem(R.id.menu_cancel);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(Color.BLACK, app.getPrimaryPenColor());
    }
}
