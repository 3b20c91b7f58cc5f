/*
 * Gives the screen tests one NoteServer instance held in a static field, plus a polling loop that
 * idles the main looper for background work. It also provides colour-dialog and dialog-button
 * taps, picture creation and file I/O, and checks for the save and share buttons of theme screens.
 * startServer must run before any test that reaches the server, and stopServer after. waitFor is
 * the single wait loop that waitStarted and waitResultOk build on.
 */
package com.dordador.photonotesmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.NoteServer;

/** Helpers shared by the screen tests. */
final class ScreenTests {
    /**
     * Set by startServer; calling stopServer before it would throw on null.
     */
    private static NoteServer server;

    private ScreenTests() {
    }

    /** Starts the server replacement; call from a test class's @BeforeClass. */
    static void startServer() throws Exception {
        // Serves data from the same defaultDataDir that PicturesTest copies its sample pictures
        // from.
        server = NoteServer.start(NoteServer.defaultDataDir());
    }

    /** Stops the server startServer started; call from @AfterClass. */
    static void stopServer() {
        server.stop();
    }

    /** The application under test. */
    static AppCstVar app() {
        return (AppCstVar) RuntimeEnvironment.getApplication();
    }

    /** Takes the network away. */
    static void offline() {
        // A null active network is what the activities see as being offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Idles the main looper until done holds (asked again only while false); fails after 10 seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each idle, so a condition that never holds fails with
            // "timed out" after about 10 seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs posted main-thread work, such as callbacks from background tasks, and
            // the sleep gives those threads time to post it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Waits until the activity starts a screen for a result (background tasks may do it); returns it. */
    static IntentForResult waitStarted(Activity a) throws InterruptedException {
        IntentForResult[] r = new IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so the entry is kept in a
        // one-element array that the lambda can write to.
        waitFor(() -> (r[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        return r[0];
    }

    /** Waits until the activity finishes and checks it finished with RESULT_OK. */
    static void waitResultOk(Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Taps swatch pos in the latest colour dialog; returns the dialog. */
    static AlertDialog pickColour(int pos) {
        // The click that opens the dialog may post its showing, so idling first makes it the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gridview_color);
        // The dialog's grid is never laid out, so the cell view is built from the adapter directly
        // for performItemClick.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
        return dialog;
    }

    /** Opens the colour dialog behind the button, taps swatch pos and returns the dialog. */
    static AlertDialog pickColour(Activity activity, int button, int pos) {
        activity.findViewById(button).performClick();
        return pickColour(pos);
    }

    /** Presses a dialog button; the dialog runs its listener through a posted message. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the posted listener before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK. */
    static void ok(AlertDialog dialog) {
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** A w by h picture of one colour. */
    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Writes the picture to f in the given format; returns f. */
    static File write(Bitmap b, File f, Bitmap.CompressFormat format) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 100 matters for JPEG only; PNG ignores it.
            b.compress(format, 100, out);
        }
        return f;
    }

    /** Writes the picture to a new temporary PNG file. */
    static File tempPng(Bitmap b) throws Exception {
        return write(b, File.createTempFile("pick", ".png"), Bitmap.CompressFormat.PNG);
    }

    /** Decodes a picture file. */
    static Bitmap read(File f) throws Exception {
        try (FileInputStream in = new FileInputStream(f)) {
            // Returns null when the file cannot be decoded.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The photoPath folder that theme screens save into. */
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), app().getString(R.string.photoPath));
    }

    /** Clicks save: checks the toast and that the photoPath folder holds one file; returns it decoded. */
    static Bitmap savedPicture(Activity a) throws Exception {
        a.findViewById(R.id.iv_download).performClick();
        // The toast text is the saved string, then "/ ", the photoPath folder name and " folder".
        assertEquals(a.getString(R.string.saved) + "/ " + a.getString(R.string.photoPath) + " folder",
                ShadowToast.getTextOfLatestToast());
        File[] files = folder().listFiles();
        // Exactly one file is expected, so the folder must be empty before the save.
        assertEquals(1, files.length);
        return read(files[0]);
    }

    /** Clicks share: the chooser must send a picture file written to the photoPath folder. */
    static void share(Activity a) {
        a.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File f = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The shared file must sit directly in the photoPath folder and be non-empty.
        assertEquals(folder(), f.getParentFile());
        assertTrue(f.length() > 0);
    }
}
