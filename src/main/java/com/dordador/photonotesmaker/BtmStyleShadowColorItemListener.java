/*
 * When an item in the shadow-color gallery is tapped, stores activity.shadowColors at that
 * position as activity.shadowColor. It then restyles the preview TextView with the current text
 * color, size, shadow setting and bold flag. The position indexes shadowColors directly, so the
 * gallery's items must match that array in order.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BtmStyleShadowColorItemListener implements AdapterView.OnItemClickListener {
    private final TextView textView;
    final InsideBtmStyleActivity activity;

    BtmStyleShadowColorItemListener(InsideBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        activity.shadowColor = activity.shadowColors[position];
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);
        if (activity.hasShadow) {
            // The shadow offset is fixed at 1,1 and takes its radius from activity.shadowRadius.
            textView.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        } else {
            // A radius of 0 removes the shadow layer, so the new color is kept but not drawn until
            // the shadow is switched back on.
            textView.setShadowLayer(0, 0, 0, activity.shadowColor);
        }
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
