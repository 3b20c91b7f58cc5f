/*
 * Checks the two picture galleries. SampleActivity lists pictures fetched from the NoteServer test
 * server and opens one in FullTempActivity. SavedActivity lists files from the PhotoNotesMaker
 * folder on external storage and opens one in FullActivity, which pages through them by flings and
 * can share and delete. The server runs for the whole class, started and stopped through
 * ScreenTests. Loading happens in the background, so every check waits with waitFor until the
 * progress bar is gone and the images are set. Saved pictures are copied from the server's own
 * sample data, so both galleries draw from the same files.
 */
package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.offline;
import static com.dordador.photonotesmaker.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.NoteServer;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    private static final String SAMPLES = "http://samplehost.co.in/samples/";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ScreenTests.stopServer();
    }

    @Before
    public void mount() {
        // Each test starts with external storage reported as mounted; the saved-picture paths read
        // from and write to it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void layout(Activity a) {
        // Robolectric runs no layout pass by itself, so the decor view is measured and laid out at
        // 480x800 by hand. Only then does a GridView create its child cells.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Lays the grid out and waits until every cell shows its picture. */
    private static void waitForCells(Activity a, GridView grid, int count) throws InterruptedException {
        layout(a);
        // Every item must have a child view, so the whole grid has to fit in this window.
        assertEquals(count, grid.getChildCount());
        waitFor(() -> {
            for (int i = 0; i < count; i++) {
                // A cell counts as loaded once its grid_image has any drawable.
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.grid_image)).getDrawable() == null) return false;
            }
            return true;
        });
    }

    private static void writePictures(String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "PhotoNotesMaker");
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            // Server sample i+1 is copied under names[i], so three names give sample1 to sample3.
            Files.copy(new File(NoteServer.defaultDataDir(), "samples/sample" + (i + 1) + ".png").toPath(),
                    new File(dir, names[i]).toPath());
        }
    }

    private static Intent startedIntent(Activity a) {
        // Takes the most recently started intent off the shadow's queue and fails when there is
        // none.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    @Test
    public void samplesGridFromServer() throws Exception {
        SampleActivity a = Robolectric.setupActivity(SampleActivity.class);
        GridView grid = a.findViewById(R.id.ogridView);
        // Three samples are served. The adapter count together with the hidden progress bar shows
        // that the list request has completed.
        waitFor(() -> grid.getAdapter().getCount() == 3 && a.progressBar.getVisibility() == View.GONE);
        waitForCells(a, grid, 3);
        // Tapping cell 1 opens FullTempActivity with that sample's address in the "lru" extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent i = startedIntent(a);
        assertEquals(FullTempActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(SAMPLES + "sample2.png", i.getStringExtra("lru"));
        // The action_hdc menu item opens a store page through a market Uri.
        shadowOf(a).clickMenuItem(R.id.action_hdc);
        assertEquals(Uri.parse("market://details?id=com.example.callerthemes"), startedIntent(a).getData());
    }

    @Test
    public void oneSampleShownAndShared() throws Exception {
        Intent in = new Intent(ctx, FullTempActivity.class).putExtra("lru", SAMPLES + "sample2.png");
        FullTempActivity a = Robolectric.buildActivity(FullTempActivity.class, in).setup().get();
        ImageView view = a.findViewById(R.id.display_view);
        // The picture downloads in the background, so the check waits for both the bitmap field
        // and the hidden progress bar.
        waitFor(() -> a.bitmap != null && a.progressBar.getVisibility() == View.GONE);
        // 160 is the height of the stored sample picture.
        assertEquals(160, a.bitmap.getHeight());
        assertNotNull(view.getDrawable());
        shadowOf(a).clickMenuItem(R.id.temp_shr);
        // Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND of the picture, written as
        // image.jpg in the PhotoNotesMaker folder.
        Intent send = startedIntent(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoNotesMaker/image.jpg"), shared);
        assertTrue(shared.length() > 0);
    }

    /** Opens the saved grid, waits for its thumbnails and taps the given cell. */
    private static Intent openSaved(int count, int position) throws Exception {
        SavedActivity a = Robolectric.setupActivity(SavedActivity.class);
        waitFor(() -> a.gridView.getAdapter() != null && a.progressBar.getVisibility() == View.GONE);
        assertEquals(count, a.gridView.getAdapter().getCount());
        waitForCells(a, a.gridView, count);
        a.gridView.performItemClick(a.gridView.getChildAt(position), position, position);
        // Tapping a saved cell finishes SavedActivity as it opens the next screen.
        assertTrue(a.isFinishing());
        return startedIntent(a);
    }

    @Test
    public void savedGrid() throws Exception {
        writePictures("a.png", "b.png", "c.png");
        Intent i = openSaved(3, 2);
        assertEquals(FullActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("position", -1));
        // The tapped position travels in the "position" extra, while the path list is kept in
        // AppCstVar's item list for FullActivity to read.
        assertEquals(3, ((AppCstVar) RuntimeEnvironment.getApplication()).getItemList().size());
    }

    private static void fling(FullActivity a, float fromX, float toX) {
        // All three events share one downTime. Moving 350 pixels in 20 ms reads as a fling, and
        // ending left of the start means next.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 150, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 150, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 150, 0));
    }

    /** Waits until the picture at the given index of the saved list is shown. */
    private static void assertShown(FullActivity a, int index) throws InterruptedException {
        assertEquals(index, a.currentPosition);
        // The index and path must already match before the image is awaited, because the bitmap
        // loads in the background.
        assertEquals(a.app.getItemList().get(index), a.currentPath);
        waitFor(() -> a.progressBar.getVisibility() == View.GONE && a.currentBitmap != null
                && ((android.graphics.drawable.BitmapDrawable) a.displayView.getDrawable()).getBitmap() == a.currentBitmap);
    }

    @Test
    public void oneSavedPicture() throws Exception {
        writePictures("a.png", "b.png", "c.png");
        FullActivity a = Robolectric.buildActivity(FullActivity.class, openSaved(3, 0)).setup().get();
        // Opening a saved picture shows the seeallphoto hint toast.
        assertEquals(ctx.getString(R.string.seeallphoto), ShadowToast.getTextOfLatestToast());
        assertShown(a, 0);
        fling(a, 400, 50);   // left: next
        assertShown(a, 1);
        fling(a, 50, 400);   // right: previous
        assertShown(a, 0);
        fling(a, 50, 400);   // wraps back to the last
        assertShown(a, 2);
        fling(a, 400, 50);   // wraps forward to the first
        assertShown(a, 0);

        shadowOf(a).clickMenuItem(R.id.action_shr);
        Intent send = startedIntent(a).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent carries the current file's own Uri.
        assertEquals(Uri.fromFile(new File(a.currentPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        String first = a.currentPath;
        String next = (String) a.app.getItemList().get(1);
        // Delete removes the file and drops it from the list. The picture that followed it now
        // sits at index 0 and is shown.
        shadowOf(a).clickMenuItem(R.id.action_del);
        assertFalse(new File(first).exists());
        assertEquals(2, a.app.getItemList().size());
        assertEquals(next, a.currentPath);
        assertShown(a, 0);

        // the promoted apps strip
        waitFor(() -> a.findViewById(R.id.ads_ll).getVisibility() == View.VISIBLE
                && a.thumbnail1.getDrawable() != null && a.thumbnail2.getDrawable() != null
                && a.thumbnail3.getDrawable() != null && a.thumbnail4.getDrawable() != null);
        a.findViewById(R.id.app_image1).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.cardmaker"), startedIntent(a).getData());
        a.findViewById(R.id.app_image4).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.stickerpad"), startedIntent(a).getData());
    }

    @Test
    public void emptyFolderShowsNotSaved() throws Exception {
        SavedActivity a = Robolectric.setupActivity(SavedActivity.class);
        // With nothing in the folder, the adapter is still set with zero items and the not_saved
        // toast is shown.
        waitFor(() -> a.gridView.getAdapter() != null);
        assertEquals(0, a.gridView.getAdapter().getCount());
        assertEquals(ctx.getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineSamplesShowNoNetwork() throws Exception {
        offline();
        SampleActivity a = Robolectric.setupActivity(SampleActivity.class);
        // With no active network, idling the looper lets the activity show txt_nonetwork, and the
        // grid stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ctx.getString(R.string.txt_nonetwork), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((GridView) a.findViewById(R.id.ogridView)).getAdapter().getCount());
    }
}
