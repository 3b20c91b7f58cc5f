/*
 * The stub server is started before the activity is created. It is stopped in finally, even if
 * setup or drawing throws. The decor view is measured and laid out at exactly 480x800 before
 * drawing, because a view that hasn't been laid out has no size to render. GraphicsMode NATIVE is
 * what lets the Canvas produce real pixels under Robolectric.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.NoteServer;

/**
 * The host's part of the README's start command, not a test: starts the server replacement,
 * launches the launcher activity under Robolectric, writes a PNG of its screen to
 * target/start-screen.png and prints the texts shown on it. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        NoteServer server = NoteServer.start(NoteServer.defaultDataDir());
        try {
            StartActivity activity = Robolectric.setupActivity(StartActivity.class);
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory the run starts in.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
            printTexts(root);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first and skips any subtree that isn't VISIBLE, whether INVISIBLE
     * or GONE. It prints every non-empty text of a TextView or subclass, such as a Button.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
