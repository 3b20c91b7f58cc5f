/*
 * Robolectric tests with native graphics for the theme screens of modes 3 to 5, and for the
 * gallery, crop and editor steps they share. Each test writes the layout mode and note texts into
 * the app object, builds a theme screen and feeds it a picture by answering, in order, the pick,
 * crop and edit requests it starts for a result. It then saves, decodes the saved file and checks
 * its size against the on-screen box and its colours at chosen pixels, and shares it. Other tests
 * cover save with no photo, picks that are not pictures, and the inside theme shrinking its top
 * text.
 */
package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.app;
import static com.dordador.photonotesmaker.ScreenTests.folder;
import static com.dordador.photonotesmaker.ScreenTests.read;
import static com.dordador.photonotesmaker.ScreenTests.savedPicture;
import static com.dordador.photonotesmaker.ScreenTests.share;
import static com.dordador.photonotesmaker.ScreenTests.solid;
import static com.dordador.photonotesmaker.ScreenTests.tempPng;
import static com.dordador.photonotesmaker.ScreenTests.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeScreensTest {

    /**
     * Runs the queued main-looper tasks, then sleeps 20 ms so work running off the main thread can
     * post its results; the polling loop in save depends on that pause.
     */
    private static void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /** Starts a theme screen as the note listeners do, with a note of two words (body and footer). */
    private static <T extends Activity> T start(Class<T> screen, int mode) throws Exception {
        return start(screen, mode, "Hello World");
    }

    /**
     * Mode, body and footer are written before the screen is built, so they are already in place
     * while it sets up.
     */
    private static <T extends Activity> T start(Class<T> screen, int mode, String body) throws Exception {
        app().setLayoutMode(mode);
        app().setNoteBody(body);
        app().setNoteFooter("Good Day");
        T a = Robolectric.buildActivity(screen).setup().get();
        idle();
        return a;
    }

    /** Picks a blue 300x200 picture in the gallery, then passes crop (crop code) and editor (edit code). */
    private static void feedPhoto(Activity a, int pick, int crop, int edit) throws Exception {
        a.findViewById(R.id.iv_gal).performClick();
        IntentForResult p = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(pick, p.requestCode);
        // The picked file is a solid blue 300x200 PNG, so any pixel inside the photo area should
        // read near blue.
        File png = tempPng(solid(300, 200, Color.BLUE));
        shadowOf(a).receiveResult(p.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // By the time the crop screen is started, the picked file has been decoded into the app's
        // edit bitmap at its full 300-pixel width.
        IntentForResult c = waitStarted(a);
        assertEquals(crop, c.requestCode);
        assertEquals(ActivityCrop.class.getName(), c.intent.getComponent().getClassName());
        assertEquals(300, app().getEditBitmap().getWidth());
        // The crop screen is not run here; an empty RESULT_OK reply is enough for the theme screen
        // to go on and start the editor.
        shadowOf(a).receiveResult(c.intent, Activity.RESULT_OK, new Intent());
        IntentForResult e = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(edit, e.requestCode);
        assertEquals(EditPhotoActivity.class.getName(), e.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(e.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Waits for both note bands, then clicks save: the one file in the photoPath folder, decoded. */
    private static Bitmap save(Activity a) throws Exception {
        // Polls until both band bitmaps exist; there is no time limit, so a screen that never
        // draws a band keeps the test waiting.
        while (app().getBodyBitmap() == null || app().getFooterBitmap() == null) {
            idle();
        }
        return savedPicture(a);
    }

    /**
     * Each channel must lie within 29 of the target, which allows for scaling and edge blending;
     * for example (240, 10, 10) against red (255, 0, 0) differs by 15, 10 and 10 and counts as
     * near.
     */
    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < 30
                && Math.abs(Color.green(pixel) - Color.green(color)) < 30
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 30;
    }

    /** Whether rows from..to of the picture hold a dark (text) pixel. */
    private static boolean darkIn(Bitmap b, int from, int to) {
        // Rows run from `from` inclusive to `to` exclusive across the full width; a pixel is dark
        // when all three channels are below 60, and the first hit returns at once.
        for (int y = from; y < to; y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Color.red(p) < 60 && Color.green(p) < 60 && Color.blue(p) < 60) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void topBottomThemeSavesBandsAroundPhotoAndShares() throws Exception {
        app().setPrimaryBgColor(Color.RED);
        app().setSecondaryBgColor(Color.GREEN);
        // Mode 3 uses pick, crop and edit request codes 326, 336 and 356.
        TopBottomThemeActivity a = start(TopBottomThemeActivity.class, 3);
        feedPhoto(a, 326, 336, 356);
        Bitmap saved = save(a);
        int top = app().getBodyBitmap().getHeight();
        int middle = a.findViewById(R.id.ll_iv_bitmap).getHeight();
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, saved.getWidth());
        // The saved picture stacks the top band, the photo box and the footer band, so its height
        // is the sum of the three and its width is the screen width.
        assertEquals(top + middle + app().getFooterBitmap().getHeight(), saved.getHeight());
        // Pixel (2, 2) lies in the top band and shows its red primary background, while dark
        // pixels in that band are the note text.
        assertTrue(near(saved.getPixel(2, 2), Color.RED));
        assertTrue(darkIn(saved, 0, top));
        assertTrue(near(saved.getPixel(10, top + 10), Color.BLUE));
        // Three rows above the bottom lies inside the footer band, which shows the green secondary
        // background.
        assertTrue(near(saved.getPixel(2, saved.getHeight() - 3), Color.GREEN));
        share(a);
    }

    @Test
    public void insideThemeSavesPhotoWithTextsInsideAndShares() throws Exception {
        // Mode 4 shares mode 3's request codes but draws the texts over the photo, so the saved
        // picture is only the size of the photo box.
        TopBottomInsideThemeActivity a = start(TopBottomInsideThemeActivity.class, 4);
        feedPhoto(a, 326, 336, 356);
        Bitmap saved = save(a);
        android.view.View box = a.findViewById(R.id.ll_iv_bitmap);
        assertEquals(box.getWidth(), saved.getWidth());
        assertEquals(box.getHeight(), saved.getHeight());
        assertTrue(near(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2), Color.BLUE));
        assertTrue(darkIn(saved, 0, a.findViewById(R.id.text_top).getBottom()));
        // Text must be dark above the bottom edge of the top text view and below the top edge of
        // the bottom one, both measured in the box's coordinates.
        assertTrue(darkIn(saved, a.findViewById(R.id.text_bottom).getTop(), saved.getHeight()));
        share(a);
    }

    @Test
    public void freeHandThemeSavesPhotoWithNoteOverlayAndShares() throws Exception {
        FreeHandThemeActivity a = start(FreeHandThemeActivity.class, 5);
        // The free-hand screen uses 226, 236 and 256 for pick, crop and edit; the text button then
        // asks 266, and its answer leads to a style request with 2666.
        feedPhoto(a, 226, 236, 256);
        a.findViewById(R.id.iv_text).performClick();
        IntentForResult text = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(266, text.requestCode);
        shadowOf(a).receiveResult(text.intent, Activity.RESULT_OK, new Intent());
        IntentForResult style = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2666, style.requestCode);
        // Unlike the other requests, the style screen is really built from the started intent and
        // confirmed with its OK item, and its own result code and intent are relayed back.
        FreeThemeTextandStyleActivity s = Robolectric.buildActivity(FreeThemeTextandStyleActivity.class,
                style.intent).setup().get();
        idle();
        shadowOf(s).clickMenuItem(R.id.ok_ok);
        shadowOf(a).receiveResult(style.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        idle();
        a.findViewById(R.id.iv_download).performClick();
        // The free-hand screen is saved with the download button directly, so the folder is listed
        // here; exactly one file must be in it.
        File[] files = folder().listFiles();
        assertEquals(1, files.length);
        Bitmap saved = read(files[0]);
        android.view.View box = a.findViewById(R.id.rv_1);
        assertEquals(box.getWidth(), saved.getWidth());
        assertEquals(box.getHeight(), saved.getHeight());
        assertTrue(near(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2), Color.BLUE));
        assertTrue(darkIn(saved, 0, saved.getHeight()));
        share(a);
    }

    @Test
    public void saveWithNoPhotoShowsNoPhotoAndOpensGalleryOnce() throws Exception {
        Class<?>[] screens = {TopBottomThemeActivity.class, TopBottomInsideThemeActivity.class,
                FreeHandThemeActivity.class};
        int[] pickCodes = {326, 326, 226};
        for (int i = 0; i < 3; i++) {
            // Screens, pick codes and modes line up by index: mode 3 and 4 ask with 326, mode 5
            // with 226.
            Activity a = start((Class<? extends Activity>) screens[i], i + 3);
            a.findViewById(R.id.iv_download).performClick();
            assertEquals(a.getString(R.string.no_photo), ShadowToast.getTextOfLatestToast());
            IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(pickCodes[i], pick.requestCode);
            // With no photo, save shows the no-photo toast and starts a chooser wrapping an
            // ACTION_PICK intent, and starts nothing else.
            assertEquals(Intent.ACTION_PICK,
                    ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            assertNull(shadowOf(a).getNextStartedActivityForResult());
        }
        // listFiles returns null when the path is not a directory, so no save created the folder.
        assertNull(folder().listFiles());
    }

    /** A picked file that is gone or holds no picture: each photo screen still opens its crop screen, with no photo. */
    @Test
    public void unreadablePickOpensCropWithNoPhoto() throws Exception {
        File notPicture = File.createTempFile("note", ".png");
        java.nio.file.Files.write(notPicture.toPath(), "not a picture".getBytes());
        // Two bad picks are tried: a path in the temp folder that does not exist, and a real file
        // holding plain text.
        File[] picks = {new File(notPicture.getParent(), "gone.png"), notPicture};
        Class<?>[] screens = {AddPhoto.class, TopThemeActivity.class, BottomThemeActivity.class,
                TopBottomThemeActivity.class, TopBottomInsideThemeActivity.class, FreeHandThemeActivity.class};
        int[] cropCodes = {436, 236, 136, 336, 336, 236};
        for (int i = 0; i < screens.length; i++) {
            for (File pick : picks) {
                // Math.max(i, 1) gives AddPhoto mode 1 and every other screen its own mode, 1 to 5
                // in order.
                Activity a = start((Class<? extends Activity>) screens[i], Math.max(i, 1));
                // AddPhoto reaches the gallery through its menu; the theme screens through their
                // gallery button.
                if (i == 0) {
                    shadowOf(a).clickMenuItem(R.id.menu_gal);
                } else {
                    a.findViewById(R.id.iv_gal).performClick();
                }
                IntentForResult p = waitStarted(a);
                // The edit bitmap is set to a small picture before the bad pick is answered, so
                // finding it null afterwards proves the screen cleared it.
                app().setEditBitmap(solid(4, 4, Color.BLUE));
                shadowOf(a).receiveResult(p.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pick)));
                assertEquals(cropCodes[i], waitStarted(a).requestCode);
                assertNull(app().getEditBitmap());
            }
        }
    }

    @Test
    public void insideTextShrinksUntilItFitsItsBox() throws Exception {
        // The top text is set at 60 and the footer at 20; scaledDensity turns those sizes into
        // pixels for the comparisons.
        app().setPrimaryPenSize(60);
        app().setSecondaryPenSize(20);
        TopBottomInsideThemeActivity a = start(TopBottomInsideThemeActivity.class, 4,
                "A note far too long to stand in the top box at this size");
        TextView top = (TextView) a.findViewById(R.id.text_top);
        float px = a.getResources().getDisplayMetrics().scaledDensity;
        assertTrue(top.getTextSize() < 60 * px);
        // The shrunken top text must be below 60 and its laid-out height must fit inside the
        // view's height minus its top and bottom padding.
        assertTrue(top.getLayout().getHeight() <= top.getHeight() - top.getPaddingTop() - top.getPaddingBottom());
        TextView bottom = (TextView) a.findViewById(R.id.text_bottom);
        // The short footer needs no shrinking and keeps exactly 20 scaled units.
        assertEquals(20 * px, bottom.getTextSize(), 0.01);
    }
}
