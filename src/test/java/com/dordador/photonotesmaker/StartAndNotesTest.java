/*
 * Robolectric tests that drive the start screen, the theme picker, the category list, the message
 * list and the note dialogs through their views and menus, checking which screen each tap starts
 * and what each leaves in the app object. The app object from app() and the SharedPreferences
 * carry values from one screen to the next, so a test sets the layout mode, note texts or category
 * list before it builds the screen that reads them. A local server is started once for the class
 * through ScreenTests and serves the categories and message files. Several tests switch to
 * offline() to reach the no-network branches instead.
 */
package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.app;
import static com.dordador.photonotesmaker.ScreenTests.offline;
import static com.dordador.photonotesmaker.ScreenTests.press;
import static com.dordador.photonotesmaker.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndNotesTest {
    /**
     * Started once for the whole class, so every test's screens load from the same server; the one
     * test that stops it mid-run restarts it in a finally block so later tests still find it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ScreenTests.stopServer();
    }

    /**
     * Takes the next queued start from the activity's shadow, so each call consumes one intent;
     * callers use it only right after a tap that starts a screen, because the component of a
     * missing intent cannot be read.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds row i afresh through the adapter with no view to recycle and reads it as a TextView,
     * so it checks the adapter's data whether or not the row is laid out on screen.
     */
    private static String text(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
    }

    /** The list screen as the program reaches it: the start screen has run first. */
    private static ListActivity loadedList() throws InterruptedException {
        Robolectric.setupActivity(StartActivity.class);
        final ListActivity list = Robolectric.setupActivity(ListActivity.class);
        // The loaded state is exactly three categories with the progress bar gone; the later tests
        // read rows 0 to 2 as Birthday, Friendship and Love.
        waitFor(() -> list.categories.size() == 3 && list.progressBar.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void startScreenOpensItsEntriesAndMenu() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // Building the start screen leaves the display's pixel width in the app object, and the
        // photo tests later compare saved pictures against it.
        assertEquals(app().getResources().getDisplayMetrics().widthPixels, app().getScreenWidth());
        int[] ids = {R.id.start1, R.id.start2, R.id.start3};
        Class<?>[] opened = {SelectActivity.class, SampleActivity.class, SavedActivity.class};
        // ids and opened are paired by index, so start1 must open SelectActivity, start2
        // SampleActivity and start3 SavedActivity; each next() call consumes the start caused by
        // that click.
        for (int i = 0; i < 3; i++) {
            start.findViewById(ids[i]).performClick();
            assertEquals(opened[i].getName(), next(start));
        }
        // Share starts a chooser rather than the send intent itself, so the send intent is read
        // back out of the chooser's EXTRA_INTENT before its text is checked.
        shadowOf(start).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dordador.photonotesmaker"));
        // The rate item opens the store page of this package through a market-scheme view intent.
        shadowOf(start).clickMenuItem(R.id.action_rt);
        assertEquals("market://details?id=com.dordador.photonotesmaker", shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFollowsTheRatingRules() {
        // Online, first time: the rating dialog; "no" resets the count and closes the screen.
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // On the first Back the screen stays open and shows the rating dialog instead of
        // finishing.
        start.onBackPressed();
        assertFalse(start.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_rateno).performClick();
        assertTrue(start.isFinishing());
        SharedPreferences prefs = start.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        // After "no", the stored launch count reads 1.
        assertEquals(1, prefs.getInt("APP_LAUNCH_TIMES", 0));
        // Rated before with the count at 40: counts to 41 and finishes; the next Back asks again.
        prefs.edit().putBoolean("isFirstt", true).putInt("APP_LAUNCH_TIMES", 40).commit();
        // A new instance is built each time, so it reads the count just written to the preferences
        // rather than a value held in memory.
        start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        // With isFirstt set and the count at 40, Back finishes at once with no dialog.
        assertTrue(start.isFinishing());
        assertEquals(41, prefs.getInt("APP_LAUNCH_TIMES", 0));
        start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        assertFalse(start.isFinishing());
        // "Rate now" opens the store page of this package and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ratenow).performClick();
        assertEquals("market://details?id=com.dordador.photonotesmaker", shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(start.isFinishing());
        // No app store on the device: "rate now" still stores the count and closes the dialog and screen.
        prefs.edit().putInt("APP_LAUNCH_TIMES", 41).commit();
        // With activity checking on, Robolectric throws when no activity resolves a started
        // intent, which models a device without a store app.
        shadowOf(app()).checkActivities(true);
        start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ratenow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
        // The count is written back as 1 even though the store could not be opened.
        assertEquals(1, prefs.getInt("APP_LAUNCH_TIMES", 0));
        // Offline: Back just finishes.
        offline();
        start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void pickedThemeBecomesTheLayoutMode() {
        // Tapping the fourth theme stores 4 as the layout mode, opens the list screen and finishes
        // the picker.
        SelectActivity select = Robolectric.setupActivity(SelectActivity.class);
        select.findViewById(R.id.iv_theme4).performClick();
        assertEquals(4, app().getLayoutMode());
        assertEquals(ListActivity.class.getName(), next(select));
        assertTrue(select.isFinishing());
    }

    @Test
    public void categoriesComeFromTheServerAndReload() throws Exception {
        ListActivity list = loadedList();
        ListView view = (ListView) list.findViewById(R.id.list_mes);
        assertEquals("Birthday", text(view, 0));
        assertEquals("Love", text(view, 2));
        // The screen's categories equal the app's stored category list, so the loaded categories
        // are kept in the app as well as on the screen.
        assertEquals(list.categories, app().getCategoryList());
        // Refresh first shows the refreshing toast, then reloads; the check on row 1 afterwards
        // shows the adapter still holds data after the reload.
        shadowOf(list).clickMenuItem(R.id.list_refresh);
        assertEquals(list.getString(R.string.txt_refresing), ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.categories.size() == 3 && list.progressBar.getVisibility() == View.GONE);
        assertEquals("Friendship", text(view, 1));
    }

    @Test
    public void messagesOfACategoryBecomeTheNote() throws Exception {
        ListActivity list = loadedList();
        ListView view = (ListView) list.findViewById(R.id.list_mes);
        // Position 1 is the Friendship category; the started intent carries that category's
        // message file address under the "thumb" extra, and the list finishes.
        view.performItemClick(view.getAdapter().getView(1, null, view), 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("http://samplehost.co.in/messages/Friendship.txt", intent.getStringExtra("thumb"));
        assertTrue(list.isFinishing());
        // The message screen is built from the very intent the list started, as the real start
        // would deliver it.
        MesListDetailsActivity mes = Robolectric.buildActivity(MesListDetailsActivity.class, intent).setup().get();
        // At least two messages are needed so that row 1 exists to read and tap.
        waitFor(() -> mes.messages.size() >= 2 && mes.progressBar.getVisibility() == View.GONE);
        ListView mesView = (ListView) mes.findViewById(R.id.list_mes);
        // Row 1's text is remembered before the refresh, so after the reload the same row must
        // still hold it for the tap to store it.
        String second = text(mesView, 1);
        shadowOf(mes).clickMenuItem(R.id.list_refresh);
        waitFor(() -> mes.messages.size() >= 2 && mes.progressBar.getVisibility() == View.GONE);
        mesView.performItemClick(mesView.getAdapter().getView(1, null, mesView), 1, 1);
        // Tapping a message stores its text as the note body, opens the list screen again and
        // finishes the message screen.
        assertEquals(second, app().getNoteBody());
        assertEquals(ListActivity.class.getName(), next(mes));
        assertTrue(mes.isFinishing());
        // A fresh list screen's note dialog is pre-filled from the stored note body.
        ListActivity back = Robolectric.setupActivity(ListActivity.class);
        back.findViewById(R.id.fab).performClick();
        assertEquals(second, ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_mess)).getText().toString());
    }

    @Test
    public void failedMessageReloadLeavesNoStaleRowsToTap() throws Exception {
        // The message screen can be built directly; it needs only the "thumb" extra naming its
        // message file.
        Intent intent = new Intent().putExtra("thumb", "http://samplehost.co.in/messages/Friendship.txt");
        MesListDetailsActivity mes = Robolectric.buildActivity(MesListDetailsActivity.class, intent).setup().get();
        waitFor(() -> mes.messages.size() >= 2 && mes.progressBar.getVisibility() == View.GONE);
        ListView view = (ListView) mes.findViewById(R.id.list_mes);
        // The server is stopped after the first load succeeds, so only the refresh fails; finally
        // restarts it for the other tests.
        ScreenTests.stopServer();
        try {
            shadowOf(mes).clickMenuItem(R.id.list_refresh);
            waitFor(() -> mes.progressBar.getVisibility() == View.GONE);
            assertEquals(mes.getString(R.string.txt_nonetwork), ShadowToast.getTextOfLatestToast());
            long t = SystemClock.uptimeMillis();
            // A touch lands where the first row was, and idling for a second lets any pending
            // click or long-press callbacks run; no child views means the failed reload emptied
            // the list rather than leaving the old rows to tap.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0, view.getChildCount());
        } finally {
            ScreenTests.startServer();
        }
    }

    @Test
    public void oneFieldNoteNeedsTextThenOpensItsTheme() {
        // Offline with no stored categories, the list screen opens anyway and shows the
        // no-network-write toast instead of loading.
        offline();
        app().clearCategoryList();
        // Layout mode 1 selects the single-field dialog (the two-field block is gone), pre-filled
        // from the note body "Hello".
        app().setLayoutMode(1);
        app().setNoteBody("Hello");
        ListActivity list = Robolectric.setupActivity(ListActivity.class);
        assertEquals(list.getString(R.string.txt_nonetwork_write), ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText et = (EditText) dialog.findViewById(R.id.et_mess);
        assertEquals("Hello", et.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_doublemess).getVisibility());
        et.setText("");
        // An empty field keeps the dialog's result from going anywhere: the field gets an error,
        // the list stays open and no screen is started.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("You need to write note", et.getError().toString());
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());
        list.findViewById(R.id.fab).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        list.findViewById(R.id.fab).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_mess)).setText("Good day");
        // Non-empty text becomes the note body, then the mode 1 theme screen opens and the list
        // finishes.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Good day", app().getNoteBody());
        assertEquals(TopThemeActivity.class.getName(), next(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void twoFieldNoteChecksEachFieldAndStoresBoth() {
        offline();
        app().clearCategoryList();
        // Mode 3 selects the two-field dialog, with the bottom field pre-filled from the stored
        // footer "Bye".
        app().setLayoutMode(3);
        app().setNoteFooter("Bye");
        ListActivity list = Robolectric.setupActivity(ListActivity.class);
        list.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_singlemess).getVisibility());
        EditText top = (EditText) dialog.findViewById(R.id.et_mess1);
        EditText bottom = (EditText) dialog.findViewById(R.id.et_mess2);
        assertEquals("Bye", bottom.getText().toString());
        top.setText("Hi");
        bottom.setText("");
        // Top is filled and bottom is empty, so the error lands on the bottom field and nothing
        // starts; each field is checked on its own.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("You need to write note", bottom.getError().toString());
        assertNull(shadowOf(list).getNextStartedActivity());
        list.findViewById(R.id.fab).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_mess1)).setText("Top");
        ((EditText) dialog.findViewById(R.id.et_mess2)).setText("Bottom");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // The top field becomes the note body and the bottom field the footer, then the mode 3
        // screen opens.
        assertEquals("Top", app().getNoteBody());
        assertEquals("Bottom", app().getNoteFooter());
        assertEquals(TopBottomThemeActivity.class.getName(), next(list));
        assertTrue(list.isFinishing());
    }

    /**
     * Sets up the start screen first, as the program reaches this screen, then builds the message
     * screen with an explicit intent carrying the given file address under "thumb".
     */
    private static MesListDetailsActivity messagesOf(String url) {
        Robolectric.setupActivity(StartActivity.class);
        Intent intent = new Intent(app(), MesListDetailsActivity.class).putExtra("thumb", url);
        return Robolectric.buildActivity(MesListDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void badRepliesAndOfflineShowTheirMessages() throws Exception {
        // A reply that is not JSON (an image) shows the error.
        MesListDetailsActivity mes = messagesOf("http://samplehost.co.in/samples/sample1.png");
        waitFor(() -> mes.progressBar.getVisibility() == View.GONE);
        assertEquals(mes.getString(R.string.txt_error), ShadowToast.getTextOfLatestToast());
        // An empty reply shows the no-network message.
        MesListDetailsActivity none = messagesOf("http://samplehost.co.in/messages/None.txt");
        waitFor(() -> none.progressBar.getVisibility() == View.GONE);
        assertEquals(mes.getString(R.string.txt_nonetwork), ShadowToast.getTextOfLatestToast());
        // Offline, a category opens with an empty list.
        offline();
        // The previous toast already holds the no-network text, so the toasts are cleared first;
        // otherwise the next check could pass on the earlier toast.
        ShadowToast.reset();
        MesListDetailsActivity off = messagesOf("http://samplehost.co.in/messages/Love.txt");
        waitFor(() -> off.progressBar.getVisibility() == View.GONE);
        assertEquals(off.getString(R.string.txt_nonetwork), ShadowToast.getTextOfLatestToast());
        // Offline, the adapter holds no rows at all, so there is nothing stale to tap.
        assertEquals(0, ((ListView) off.findViewById(R.id.list_mes)).getAdapter().getCount());
    }
}
