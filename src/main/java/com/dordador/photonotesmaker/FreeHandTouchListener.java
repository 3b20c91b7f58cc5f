package com.dordador.photonotesmaker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Here savedMatrix is the live, displayed matrix and matrix holds the gesture-start snapshot.
 */
class FreeHandTouchListener implements View.OnTouchListener {
    final FreeHandThemeActivity activity;

    FreeHandTouchListener(FreeHandThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        System.out.println("matrix=" + this.activity.matrix.toString());
        // Masking with 255 strips the pointer index; 0 down, 1 up, 2 move, 5 and 6 second finger
        // down and up.
        switch (event.getAction() & 255) {
            case 0:
                this.activity.matrix.set(this.activity.savedMatrix);
                this.activity.startPoint.set(event.getX(), event.getY());
                this.activity.mode = 1;
                break;
            case 1:
            case 6:
                this.activity.mode = 0;
                break;
            case 2:
                if (this.activity.mode == 1) {
                    // Rebuilt from the snapshot on every move, so translations do not accumulate.
                    this.activity.savedMatrix.set(this.activity.matrix);
                    this.activity.savedMatrix.postTranslate(event.getX() - this.activity.startPoint.x, event.getY() - this.activity.startPoint.y);
                    break;
                } else if (this.activity.mode == 2) {
                    float newDist = this.activity.spacing(event);
                    // Spans of 10 px or less are ignored; oldDist is the span when the second
                    // finger landed.
                    if (newDist > 10.0f) {
                        this.activity.savedMatrix.set(this.activity.matrix);
                        float tScale = newDist / this.activity.oldDist;
                        this.activity.savedMatrix.postScale(tScale, tScale, this.activity.midPoint.x, this.activity.midPoint.y);
                        break;
                    }
                }
                break;
            case 5:
                this.activity.oldDist = this.activity.spacing(event);
                if (this.activity.oldDist > 10.0f) {
                    this.activity.matrix.set(this.activity.savedMatrix);
                    this.activity.midPoint(this.activity.midPoint, event);
                    this.activity.mode = 2;
                    break;
                }
                break;
        }
        view.setImageMatrix(this.activity.savedMatrix);
        return true;
    }
}
