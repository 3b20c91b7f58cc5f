/*
 * Pans and pinch-zooms the drawMatrix of the TopThemeActivity host from touches on an ImageView.
 * At each gesture start, drawMatrix is copied to savedMatrix. Each move resets drawMatrix to that
 * copy before applying the total offset or scale, so the changes do not compound. The touchMode,
 * startPoint, startSpacing and midPoint fields are host fields.
 */
package com.dordador.photonotesmaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class TopThemeMatrixTouchListener implements View.OnTouchListener {

    final TopThemeActivity activity;
    TopThemeMatrixTouchListener(TopThemeActivity activity){
        this.activity=activity;
    }
    // touchMode: 0 = none, 1 = drag, 2 = zoom
    public boolean onTouch(View v, MotionEvent e) {
        ImageView view = (ImageView) v;
        System.out.println("matrix=" + activity.savedMatrix.toString());
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activity.savedMatrix.set(activity.drawMatrix);
                activity.startPoint.set(e.getX(), e.getY());
                activity.touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activity.startSpacing = activity.spacing(e);
                // Spacing of 10 or less leaves touchMode as ACTION_DOWN set it, so a tiny
                // startSpacing is never used as a divisor.
                if (activity.startSpacing > 10f) {
                    activity.savedMatrix.set(activity.drawMatrix);
                    activity.midPoint(activity.midPoint, e);
                    activity.touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Any lifted finger ends the gesture, and no panning resumes until a fresh
                // ACTION_DOWN.
                activity.touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activity.touchMode == 1) {
                    activity.drawMatrix.set(activity.savedMatrix);
                    activity.drawMatrix.postTranslate(e.getX() - activity.startPoint.x, e.getY() - activity.startPoint.y);
                } else if (activity.touchMode == 2) {
                    float newSpacing = activity.spacing(e);
                    if (newSpacing > 10f) {
                        activity.drawMatrix.set(activity.savedMatrix);
                        // For example, a startSpacing of 200 and a newSpacing of 100 give a scale
                        // of 0.5, halving the saved size about midPoint.
                        float scale = (newSpacing / activity.startSpacing);
                        activity.drawMatrix.postScale(scale, scale, activity.midPoint.x, activity.midPoint.y);

                    }
                }
                break;
        }
        view.setImageMatrix(activity.drawMatrix);
        return true;
    }
}
