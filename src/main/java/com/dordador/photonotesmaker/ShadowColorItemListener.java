/*
 * Stores the tapped shadow colour in the activity and redraws the banner with the current text
 * colour, size, shadow radius and bold flag, so the new shadow colour shows at once.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ShadowColorItemListener implements AdapterView.OnItemClickListener {
    final InsideTopStyleActivity activity;
    private final TextView banner;

    ShadowColorItemListener(InsideTopStyleActivity activity, TextView banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position indexes shadowColors, so the list's items must line up one to one with that
        // array.
        activity.shadowColor = activity.shadowColors[position];
        banner.setTextColor(activity.textColor);
        banner.setTextSize(activity.textSize);
        // The shadow is set here without checking shadowEnabled. It is offset one pixel right and
        // down, and a radius of 0 removes the shadow layer.
        banner.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        if (activity.bold){
            banner.setTypeface(null, Typeface.BOLD);
        }else{
            banner.setTypeface(null, Typeface.NORMAL); }
    }
}
