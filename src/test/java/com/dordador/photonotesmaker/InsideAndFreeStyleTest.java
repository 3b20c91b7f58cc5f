package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.ok;
import static com.dordador.photonotesmaker.ScreenTests.pickColour;
import static com.dordador.photonotesmaker.ScreenTests.waitResultOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        ok(pickColour(activity, R.id.start1, 1));
        int red = Color.parseColor("#D50000");
        assertEquals(red, activity.messageView.getCurrentTextColor());
        activity.findViewById(R.id.isbold).performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_done);
        waitResultOk(activity);
        assertEquals(red, app.getPrimaryPenColor());
        assertTrue(app.getFlagTwo());
        assertEquals("HELLO", app.getNoteBody());
        assertTrue(hasPixel(app.getCroppedBitmap(), red));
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
