/*
 * An ImageView that always measures itself square, with its height set to whatever width the
 * superclass measured.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ItemView extends ImageView {
    public ItemView(Context context) {
        super(context);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so getMeasuredWidth is valid. For example, a measured 300 x
        // 180 becomes 300 x 300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
