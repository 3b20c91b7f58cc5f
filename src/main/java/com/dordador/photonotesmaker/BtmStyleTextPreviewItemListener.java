/*
 * On any item tap, restyles the preview TextView with the current text color, size and bold flag.
 * The tapped position is ignored, and no shadow call is made, so any existing shadow layer stays
 * as it was.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BtmStyleTextPreviewItemListener implements AdapterView.OnItemClickListener {
    private final TextView textView;
    final InsideBtmStyleActivity activity;

    BtmStyleTextPreviewItemListener(InsideBtmStyleActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        textView.setTextColor(activity.textColor);
        textView.setTextSize(activity.textSize);
        if (activity.isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
