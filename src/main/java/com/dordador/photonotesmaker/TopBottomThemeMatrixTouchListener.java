/*
 * Pans and pinch-zooms the host's image matrix from touches on an ImageView. At each gesture
 * start, matrix is copied into savedMatrix. Every move rebuilds matrix from that copy, so offset
 * and scale are measured from the gesture start and do not accumulate. The mode, startPoint,
 * startSpacing and midPoint fields all live in the host.
 */
package com.dordador.photonotesmaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class TopBottomThemeMatrixTouchListener implements View.OnTouchListener {
    final TopBottomThemeActivity activity;
    TopBottomThemeMatrixTouchListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    // mode: 0 = none, 1 = drag, 2 = zoom
    public boolean onTouch(View v, MotionEvent e) {
        ImageView view = (ImageView) v;
        System.out.println("matrix=" + activity.savedMatrix.toString());
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activity.savedMatrix.set(activity.matrix);
                activity.startPoint.set(e.getX(), e.getY());
                activity.mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activity.startSpacing = activity.spacing(e);
                // A second finger whose spacing is 10 or less leaves the mode unchanged. This also
                // keeps startSpacing from becoming a tiny divisor for the scale.
                if (activity.startSpacing > 10f) {
                    activity.savedMatrix.set(activity.matrix);
                    activity.midPoint(activity.midPoint, e);
                    activity.mode = 2;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, and the remaining finger cannot pan until a new
            // ACTION_DOWN arrives.
            case MotionEvent.ACTION_POINTER_UP:
                activity.mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activity.mode == 1) {
                    activity.matrix.set(activity.savedMatrix);
                    activity.matrix.postTranslate(e.getX() - activity.startPoint.x, e.getY() - activity.startPoint.y);
                } else if (activity.mode == 2) {
                    float newSpacing = activity.spacing(e);
                    if (newSpacing > 10f) {
                        activity.matrix.set(activity.savedMatrix);
                        // If spacing returned 200 at pointer down and returns 300 now, the scale
                        // is 1.5 about midPoint.
                        float scale = (newSpacing / activity.startSpacing);
                        activity.matrix.postScale(scale, scale, activity.midPoint.x, activity.midPoint.y);

                    }
                }
                break;
        }
        view.setImageMatrix(activity.matrix);
        return true;
    }
}
