/*
 * The tests set one note text and a yellow band colour in the app object, build the screen and
 * wait until it has drawn its band bitmap. They then run the real crop and editor screens, confirm
 * each with its done item and relay their results back. Request codes come from a base: mode 1
 * uses base 206, giving pick 226, crop 236 and edit 256, while mode 2 uses base 106, giving 126,
 * 136 and 156. The saved picture is decoded and its size and colours are checked at chosen pixels
 * before it is shared.
 */
package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.app;
import static com.dordador.photonotesmaker.ScreenTests.folder;
import static com.dordador.photonotesmaker.ScreenTests.savedPicture;
import static com.dordador.photonotesmaker.ScreenTests.share;
import static com.dordador.photonotesmaker.ScreenTests.solid;
import static com.dordador.photonotesmaker.ScreenTests.tempPng;
import static com.dordador.photonotesmaker.ScreenTests.waitFor;
import static com.dordador.photonotesmaker.ScreenTests.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Modes 1 and 2: one text band above (TopThemeActivity) or below (BottomThemeActivity) the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopBottomBandThemesTest {

    /** As NewNoteSaveListener (mode 1) or SecondNoteSaveListener (mode 2) leave the app. */
    private static Activity start(int mode) throws Exception {
        app().setLayoutMode(mode);
        // Mode 1 draws its band from the body and primary colour, mode 2 from the footer and
        // secondary colour, so only the pair that mode reads is set.
        if (mode == 1) {
            app().setNoteBody("Hello world");
            app().setPrimaryBgColor(Color.YELLOW);
        } else {
            app().setNoteFooter("Hello world");
            app().setSecondaryBgColor(Color.YELLOW);
        }
        Class<? extends Activity> screen = mode == 1 ? TopThemeActivity.class : BottomThemeActivity.class;
        Activity a = Robolectric.setupActivity(screen);
        // Waits for the band the chosen mode draws, so saving later has a band to stack with the
        // photo.
        waitFor(() -> band(mode) != null);
        return a;
    }

    private static Bitmap band(int mode) {
        return mode == 1 ? app().getBodyBitmap() : app().getFooterBitmap();
    }

    /** Gallery → crop task → ActivityCrop (done) → EditPhotoActivity (done) → photo on screen. */
    private static void feedPhoto(Activity a, int codeBase) throws Exception {
        File png = tempPng(solid(400, 300, Color.BLUE));
        a.findViewById(R.id.iv_gal).performClick();
        IntentForResult pick = waitStarted(a);
        assertEquals(codeBase + 20, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        IntentForResult c = waitStarted(a);
        assertEquals(codeBase + 30, c.requestCode);
        // The crop screen is built from the started intent and its done item pressed, so the
        // result relayed is the one that screen really sets.
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class, c.intent).setup().get();
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        shadowOf(a).receiveResult(c.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        IntentForResult e = waitStarted(a);
        assertEquals(codeBase + 50, e.requestCode);
        EditPhotoActivity edit = Robolectric.buildActivity(EditPhotoActivity.class, e.intent).setup().get();
        shadowOf(edit).clickMenuItem(R.id.menu_done);
        shadowOf(a).receiveResult(e.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves, checks the file and its picture (band and photo), then shares it. */
    private static void saveAndShare(Activity a, int mode) throws Exception {
        Bitmap saved = savedPicture(a);
        int photoHeight = a.findViewById(R.id.ll_iv_bitmap).getHeight();
        Bitmap band = band(mode);
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, saved.getWidth());
        // The saved picture is the band plus the photo box, one above the other, at the full
        // screen width.
        assertEquals(band.getHeight() + photoHeight, saved.getHeight());
        // The band is sampled two rows from the top in mode 1 and two rows from the bottom in mode
        // 2, and the photo ten rows into its own area.
        int bandY = mode == 1 ? 2 : saved.getHeight() - 2;
        int photoY = mode == 1 ? band.getHeight() + 10 : 10;
        int b = saved.getPixel(2, bandY), p = saved.getPixel(10, photoY);
        // Yellow reads as high red and green with little blue; the photo pixel must be mostly blue
        // with little red.
        assertTrue(Color.red(b) > 220 && Color.green(b) > 220 && Color.blue(b) < 40);
        assertTrue(Color.blue(p) > 150 && Color.red(p) < 80);
        share(a);
    }

    @Test
    public void topBandNoteWithPhotoIsSavedAndShared() throws Exception {
        Activity a = start(1);
        feedPhoto(a, 206);
        saveAndShare(a, 1);
    }

    @Test
    public void bottomBandNoteWithPhotoIsSavedAndShared() throws Exception {
        Activity a = start(2);
        feedPhoto(a, 106);
        saveAndShare(a, 2);
    }

    @Test
    public void saveOrShareWithoutPhotoAsksForOneFromTheGallery() throws Exception {
        for (int mode = 1; mode <= 2; mode++) {
            Activity a = start(mode);
            // Both save and share, with no photo, show the no-photo toast and start a chooser
            // wrapping ACTION_PICK, asking with 226 in mode 1 and 126 in mode 2.
            for (int id : new int[]{R.id.iv_download, R.id.iv_share}) {
                a.findViewById(id).performClick();
                assertEquals(a.getString(R.string.no_photo), ShadowToast.getTextOfLatestToast());
                IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
                assertEquals(mode == 1 ? 226 : 126, pick.requestCode);
                assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            }
            // Neither button created the save folder, since no picture was ever written.
            assertFalse(folder().exists());
        }
    }
}
