// Small working replacement for the image crop view library (its library is not served here),
// written from the calls in ActivityCrop and its listeners: it shows the bitmap, keeps the largest
// centred crop frame of the set aspect ratio, and cuts that frame's pixels from the bitmap.
// It has no gestures, so the scale is never changing.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private Bitmap bitmap;
    private int ratioW = 1, ratioH = 1;
    private final Paint framePaint = new Paint();

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setAspectRatio(int w, int h) {
        ratioW = w;
        ratioH = h;
        invalidate();
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }

    public Bitmap getCroppedImage() {
        int[] f = frame();
        return Bitmap.createBitmap(bitmap, f[0], f[1], f[2], f[3]);
    }

    public boolean isChangingScale() {
        return false;
    }

    /** The largest centred frame of the ratio in the bitmap: {left, top, width, height}. */
    private int[] frame() {
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        int w = bw, h = bh;
        if ((long) bw * ratioH > (long) bh * ratioW) {
            w = Math.max(1, (int) ((long) bh * ratioW / ratioH));
        } else {
            h = Math.max(1, (int) ((long) bw * ratioH / ratioW));
        }
        return new int[]{(bw - w) / 2, (bh - h) / 2, w, h};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        int[] f = frame();
        RectF r = new RectF(f[0], f[1], f[0] + f[2], f[1] + f[3]);
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(r, framePaint);
    }
}
