/*
 * When an entry in the text colour list is tapped, this stores that colour as the activity's text
 * colour. It then restyles the banner with the new colour plus the current size and bold flag.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemColorListener implements AdapterView.OnItemClickListener {
    final InsideTopStyleActivity activity;
    private final TextView banner;

    ItemColorListener(InsideTopStyleActivity activity, TextView banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position indexes textColors, so the list's adapter must have one entry per
        // element of that array, in the same order.
        activity.textColor = activity.textColors[position];
        banner.setTextColor(activity.textColor);
        banner.setTextSize(activity.textSize);
        if (activity.bold) {
            // A null family with BOLD picks the default bold typeface, and NORMAL picks the
            // default regular one. Either way, any earlier custom family is replaced.
            banner.setTypeface(null, Typeface.BOLD);
        } else {
            banner.setTypeface(null, Typeface.NORMAL);
        }
    }
}
