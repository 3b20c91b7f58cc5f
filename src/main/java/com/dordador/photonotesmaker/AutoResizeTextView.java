/*
 * Shrinks text to fit. After each layout it measures the wrapped text at falling pixel sizes and
 * applies the first size whose height fits the content box.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that lowers its text size, one pixel at a time, until its wrapped text fits the
 * height it was laid out with. A size set later by setTextSize starts the search again.
 */
public class AutoResizeTextView extends TextView {
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The content box excludes compound padding, so drawables are left out. A view that is not
        // yet sized returns early.
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // A copy is measured so that trial sizes never touch the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        float size = getTextSize();
        // The floor is 1 px; text that never fits stops there.
        while (size > 1) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getHeight() <= height) {
                break;
            }
            size--;
        }
        // For example, 40 px that first fits at 36 applies 36. setTextSize lays the view out
        // again, the next pass fits at once, and this check ends the loop.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
