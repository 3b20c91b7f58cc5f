/*
 * Drags and pinch-zooms the activity's image by rewriting the activity's shared matrix on each
 * touch event, then pushing it to the touched ImageView. At gesture start the matrix is copied
 * into savedMatrix, and each move rebuilds the matrix from that copy plus the total offset or
 * scale, so error does not build up. The mode field holds the state: 0 is idle, 1 is a one-finger
 * drag and 2 is a two-finger zoom.
 */
package com.dordador.photonotesmaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class BottomImageTouchListener implements View.OnTouchListener {
    final BottomThemeActivity activity;

    BottomImageTouchListener(BottomThemeActivity activity) {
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
                this.activity.mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.activity.mode == 1) {
                    this.activity.matrix.set(this.activity.savedMatrix);
                    // The offset is measured from the down event, so a finger starting at (100,50)
                    // and now at (150,80) shifts the copy by (50,30).
                    this.activity.matrix.postTranslate(event.getX() - this.activity.startPoint.x, event.getY() - this.activity.startPoint.y);
                    break;
                } else if (this.activity.mode == 2) {
                    float newDist = this.activity.spacing(event);
                    // A finger gap of 10 or less is skipped, and the last matrix stays as it is.
                    if (newDist > 10.0f) {
                        this.activity.matrix.set(this.activity.savedMatrix);
                        // The scale is relative to the gap at second-finger down, so 150 then and
                        // 300 now gives 2.0, applied around the saved midpoint.
                        float tScale = newDist / this.activity.startSpacing;
                        this.activity.matrix.postScale(tScale, tScale, this.activity.midPoint.x, this.activity.midPoint.y);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.activity.startSpacing = this.activity.spacing(event);
                // Only a gap over 10 enters zoom mode, which keeps startSpacing away from zero as
                // the divisor above; otherwise the mode is left unchanged.
                if (this.activity.startSpacing > 10.0f) {
                    this.activity.savedMatrix.set(this.activity.matrix);
                    this.activity.computeMidPoint(this.activity.midPoint, event);
                    this.activity.mode = 2;
                    break;
                }
                break;
        }
        view.setImageMatrix(this.activity.matrix);
        return true;
    }
}
