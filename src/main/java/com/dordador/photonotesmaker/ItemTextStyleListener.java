/*
 * Redraws the banner with the activity's current text colour, size and bold flag, whichever list
 * item was tapped. It stores nothing new in the activity.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemTextStyleListener implements AdapterView.OnItemClickListener {
    final InsideTopStyleActivity activity;
    private final TextView banner;

    ItemTextStyleListener(InsideTopStyleActivity activity, TextView banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the activity's existing fields are used, so the colour, size and weight must
        // already have been set before this click has any visible effect.
        banner.setTextColor(activity.textColor);
        banner.setTextSize(activity.textSize);
        if (activity.bold) {
            banner.setTypeface(null, Typeface.BOLD);
        } else {
            banner.setTypeface(null, Typeface.NORMAL);
        }
    }
}
