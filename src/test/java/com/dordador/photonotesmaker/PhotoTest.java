/*
 * Exercises the picture path: AddPhoto takes a picture from the gallery or the camera, hands it to
 * ActivityCrop, then to EditPhotoActivity, and shows what comes back. The screens pass the picture
 * through AppCstVar's edit bitmap, so the crop and edit tests seed it with setEditBitmap and read
 * it back after done. chain replays the round trip by hand. It takes each started-for-result
 * intent from AddPhoto's shadow, builds the next activity from it, and feeds that activity's
 * result code and intent back with receiveResult. For the camera test, a content provider is
 * registered under the media authority and a capture activity is made resolvable, so AddPhoto gets
 * as far as starting the camera.
 */
package com.dordador.photonotesmaker;

import static com.dordador.photonotesmaker.ScreenTests.app;
import static com.dordador.photonotesmaker.ScreenTests.solid;
import static com.dordador.photonotesmaker.ScreenTests.tempPng;
import static com.dordador.photonotesmaker.ScreenTests.waitStarted;
import static com.dordador.photonotesmaker.ScreenTests.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {

    /** The host's media scanner: Android hands a camera's file Uri to it before the camera starts. */
    public static class MediaScanner extends android.content.ContentProvider {
        /**
         * Answers any method by returning the arg path as a file Uri under EXTRA_STREAM. The other
         * overrides do nothing and return null or 0.
         */
        @Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static void slide(SeekBar bar, int progress) {
        // Setting progress from code does not call onStopTrackingTouch, so the listener is called
        // directly to make the edit screen act on the new value.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static Bitmap shown(AddPhoto add) {
        // Returns null while the ImageView has no drawable, that is, before any picture has been
        // shown.
        BitmapDrawable d = (BitmapDrawable) ((ImageView) add.findViewById(R.id.iv_bitmap)).getDrawable();
        return d == null ? null : d.getBitmap();
    }

    /** Feeds a picked picture to AddPhoto and runs crop (1:1) and edit (brightness 200). */
    private static Bitmap chain(AddPhoto add, IntentForResult pick, Intent data, int cropItem,
                                int editItem) throws Exception {
        // The pick result makes AddPhoto load the picture, possibly off the main thread, so the
        // crop start is awaited rather than read at once.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, data);
        IntentForResult c = waitStarted(add);
        // 436 is the request code expected for the crop screen, and 536 below is the one expected
        // for the edit screen.
        assertEquals(436, c.requestCode);
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class, c.intent).setup().get();
        crop.findViewById(R.id.ratio11btn).performClick();
        shadowOf(crop).clickMenuItem(cropItem);
        // AddPhoto receives the crop screen's own result, whether OK or cancelled.
        shadowOf(add).receiveResult(c.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // e is null when AddPhoto starts no edit screen. The edit step is then skipped, and the
        // picture already shown is returned.
        IntentForResult e = shadowOf(add).getNextStartedActivityForResult();
        if (e != null) {
            assertEquals(536, e.requestCode);
            EditPhotoActivity edit = Robolectric.buildActivity(EditPhotoActivity.class, e.intent).setup().get();
            slide((SeekBar) edit.findViewById(R.id.sb_brightness), 200);
            shadowOf(edit).clickMenuItem(editItem);
            shadowOf(add).receiveResult(e.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        return shown(add);
    }

    private static IntentForResult pickFromGallery(AddPhoto add) {
        // menu_gal makes AddPhoto start a picker for a result, which the test answers itself
        // through chain.
        shadowOf(add).clickMenuItem(R.id.menu_gal);
        return shadowOf(add).getNextStartedActivityForResult();
    }

    @Test
    public void cropToRatioAndDoneReturnsThatRatio() {
        app().setEditBitmap(solid(400, 300, Color.GRAY));
        ActivityCrop crop = Robolectric.setupActivity(ActivityCrop.class);
        // A 16:9 crop of 400x300 keeps the full width: 400 * 9 / 16 = 225 rows.
        crop.findViewById(R.id.ratio169btn).performClick();
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(400, app().getEditBitmap().getWidth());
        assertEquals(225, app().getEditBitmap().getHeight());
    }

    @Test
    public void editBrightnessAndDoneStoresChangedPicture() {
        app().setEditBitmap(solid(40, 30, Color.rgb(100, 100, 100)));
        EditPhotoActivity edit = Robolectric.setupActivity(EditPhotoActivity.class);
        slide((SeekBar) edit.findViewById(R.id.sb_brightness), 200);
        shadowOf(edit).clickMenuItem(R.id.menu_done);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // A grey red channel of 100 is expected to read near 173 after brightness 200, within 1
        // for rounding.
        assertEquals(173, Color.red(app().getEditBitmap().getPixel(5, 5)), 1);
    }

    @Test
    public void galleryPictureIsCroppedEditedShownAndDoneOpensTheme() throws Exception {
        File png = tempPng(solid(400, 300, Color.rgb(100, 100, 100)));
        AddPhoto add = Robolectric.setupActivity(AddPhoto.class);
        // A 1:1 crop of the 400x300 picture keeps the shorter side, which gives 300x300.
        Bitmap b = chain(add, pickFromGallery(add), new Intent().setData(Uri.fromFile(png)),
                R.id.menu_done, R.id.menu_done);
        assertEquals(300, b.getWidth());
        assertEquals(300, b.getHeight());
        assertEquals(173, Color.red(b.getPixel(150, 150)), 1);
        // Done on AddPhoto moves on to the theme screen.
        shadowOf(add).clickMenuItem(R.id.menu_done);
        assertEquals(TopBottomInsideThemeActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPictureIsTurnedByExifThenCroppedAndShown() throws Exception {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Giving the package manager an activity for ACTION_IMAGE_CAPTURE lets AddPhoto find a
        // camera to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        // The provider registered under MediaStore.AUTHORITY answers the call that hands over the
        // output file path before the camera starts.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // The output file is created under the public pictures folder, which must already exist.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        AddPhoto add = Robolectric.setupActivity(AddPhoto.class);
        shadowOf(add).clickMenuItem(R.id.menu_cam);
        IntentForResult req = shadowOf(add).getNextStartedActivityForResult();
        // 416 is the request code expected for the camera.
        assertEquals(416, req.requestCode);
        // The camera app writes a 300x100 picture, left half red, tagged as turned by 90 degrees.
        File out = new File(((Uri) req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap pic = solid(300, 100, Color.BLUE);
        int[] red = new int[150 * 100];
        java.util.Arrays.fill(red, Color.RED);
        // Paints the left 150 columns of all 100 rows red.
        pic.setPixels(red, 0, 150, 0, 0, 150, 100);
        write(pic, out, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(out.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        // A camera result carries no data, so null is fed back and AddPhoto reads the file it
        // named in EXTRA_OUTPUT.
        Bitmap b = chain(add, req, null, R.id.menu_done, R.id.menu_done);
        // Turned by 90 degrees, the 300x100 picture becomes 100x300, and the 1:1 crop keeps
        // 100x100.
        assertEquals(100, b.getWidth());
        assertEquals(100, b.getHeight());
        // Turned upright, the red half is on top: the 1:1 middle shows red above blue.
        assertTrue(Color.red(b.getPixel(5, 5)) > Color.blue(b.getPixel(5, 5)));
        assertTrue(Color.blue(b.getPixel(5, 95)) > Color.red(b.getPixel(5, 95)));
        // A large picture decodes at a power-of-two sample: its longer side fits the screen height.
        File big = tempPng(solid(2000, 1000, Color.GRAY));
        // For example, with a height of 800, 2000/1 and 2000/2 both exceed it, so the sample
        // becomes 4 and the width 500.
        int height = add.getResources().getDisplayMetrics().heightPixels;
        int sample = 1;
        while (2000 / sample > height) {
            sample *= 2;
        }
        assertEquals(2000 / sample, add.decodeRotatedBitmap(big.getPath()).getWidth());
    }

    @Test
    public void cancelAtCropOrEditLeavesThePictureOnScreen() throws Exception {
        File png = tempPng(solid(400, 300, Color.BLUE));
        Intent data = new Intent().setData(Uri.fromFile(png));
        AddPhoto add = Robolectric.setupActivity(AddPhoto.class);
        Bitmap first = chain(add, pickFromGallery(add), data, R.id.menu_done, R.id.menu_done);
        // The same picture is picked each time. A cancel at either step must leave the very Bitmap
        // object from the first run on screen.
        Bitmap afterCropCancel = chain(add, pickFromGallery(add), data, R.id.menu_cancel, R.id.menu_done);
        assertSame(first, afterCropCancel);
        Bitmap afterEditCancel = chain(add, pickFromGallery(add), data, R.id.menu_done, R.id.menu_cancel);
        assertSame(first, afterEditCancel);
    }

    @Test
    public void tooSmallPictureRefusesRatioAndKeepsFourToThree() {
        app().setEditBitmap(solid(8, 8, Color.GRAY));
        ActivityCrop crop = Robolectric.setupActivity(ActivityCrop.class);
        // A 9:16 crop of an 8x8 picture is refused with the can_not_crop toast, and the default
        // 4:3 stays selected.
        crop.findViewById(R.id.ratio916btn).performClick();
        assertEquals(crop.getString(R.string.can_not_crop), ShadowToast.getTextOfLatestToast());
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        // 4:3 at full width gives 8 * 3 / 4 = 6 rows.
        assertEquals(8, app().getEditBitmap().getWidth());
        assertEquals(6, app().getEditBitmap().getHeight());
    }
}
