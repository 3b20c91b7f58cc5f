package com.dordador.photonotesmaker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Sets the shadow color from the tapped swatch and redraws the preview with that shadow while it
 * is enabled.
 */
class TextTopStyleShadowColorItemListener implements AdapterView.OnItemClickListener {

    final TextTopStyleActivity activity;

    private final TextView view;

    TextTopStyleShadowColorItemListener(TextTopStyleActivity act, TextView tView)
    {
        activity = act;
        view = tView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view1, int position, long l) {
        // Position indexes shadowColors directly, so the adapter must show the same array in the
        // same order.
        activity.shadowColor = activity.shadowColors[position];
        view.setBackgroundColor(activity.backgroundColor);
        view.setTextColor(activity.textColor);
        view.setTextSize(activity.textSize);
        // Draws the shadow with the current radius only while shadowEnabled is on.
        if (activity.shadowEnabled)
            view.setShadowLayer(activity.shadowRadius, 1, 1, activity.shadowColor);
        else
            view.setShadowLayer(0.0f, 0.0f, 0.0f, Color.parseColor("#00000000"));
        if (activity.bold) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }
}
