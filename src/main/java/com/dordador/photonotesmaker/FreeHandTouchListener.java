/*
 * Lets the user drag and pinch-zoom the free-hand image by editing matrices held on the activity,
 * then applying the result to the touched ImageView after every event. The mode field drives it: 0
 * is idle, 1 is a drag after the first finger, and 2 is a zoom after a second finger lands far
 * enough away. Each move rebuilds the matrix from the gesture-start copy, so every offset or scale
 * counts from the start of the gesture.
 */
package com.dordador.photonotesmaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Here matrix is the live, displayed matrix and savedMatrix holds the gesture-start snapshot.
 */
class FreeHandTouchListener implements View.OnTouchListener {
    final FreeHandThemeActivity activity;

    FreeHandTouchListener(FreeHandThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        System.out.println("matrix=" + this.activity.savedMatrix.toString());
        // Masking strips the pointer index, so second-finger down and up arrive as ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.activity.savedMatrix.set(this.activity.matrix);
                this.activity.startPoint.set(event.getX(), event.getY());
                this.activity.mode = 1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, and a finger still down moves nothing,
                // because mode 0 moves are ignored.
                this.activity.mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.activity.mode == 1) {
                    this.activity.matrix.set(this.activity.savedMatrix);
                    // A drag from (100,50) to (130,90) shifts the copy by (30,40).
                    this.activity.matrix.postTranslate(event.getX() - this.activity.startPoint.x, event.getY() - this.activity.startPoint.y);
                    break;
                } else if (this.activity.mode == 2) {
                    float newDist = this.activity.spacing(event);
                    if (newDist > 10.0f) {
                        this.activity.matrix.set(this.activity.savedMatrix);
                        // oldDist is the gap at second-finger down, so 100 then and 250 now gives
                        // a scale of 2.5 around the stored midpoint.
                        float tScale = newDist / this.activity.oldDist;
                        this.activity.matrix.postScale(tScale, tScale, this.activity.midPoint.x, this.activity.midPoint.y);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.activity.oldDist = this.activity.spacing(event);
                // A gap of 10 or less never enters zoom mode, which keeps oldDist away from zero
                // as a divisor.
                if (this.activity.oldDist > 10.0f) {
                    this.activity.savedMatrix.set(this.activity.matrix);
                    this.activity.midPoint(this.activity.midPoint, event);
                    this.activity.mode = 2;
                    break;
                }
                break;
        }
        view.setImageMatrix(this.activity.matrix);
        return true;
    }
}
