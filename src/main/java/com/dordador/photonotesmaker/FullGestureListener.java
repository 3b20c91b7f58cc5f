/*
 * Turns horizontal flings into picture changes on FullActivity.
 */
package com.dordador.photonotesmaker;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A horizontal fling to the left shows the next picture, to the right the previous one.
 */
class FullGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FullActivity activity;

    FullGestureListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings that are mostly vertical, or equal in both directions, are not consumed. vx 300
        // with vy -900 returns false.
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        // vx -1200 with vy 300 is a left fling and shows the next picture.
        if (velocityX < 0) {
            activity.showNextImage();
        } else {
            activity.showPreviousImage();
        }
        return true;
    }
}
