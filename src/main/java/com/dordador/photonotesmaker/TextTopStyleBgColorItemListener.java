/*
 * Item click handler that picks a background color by position and repaints the preview text view
 * with the activity's current background, text color, size and bold setting. It leaves the
 * preview's shadow layer as it is, so any shadow set earlier stays visible.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TextTopStyleBgColorItemListener implements AdapterView.OnItemClickListener {

    final TextTopStyleActivity activity;

    private final TextView view;

    TextTopStyleBgColorItemListener(TextTopStyleActivity act, TextView tView)
    {
        activity = act;
        view = tView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view1, int position, long l) {
        // Position indexes backgroundColors directly, so the dialog's adapter must list that
        // same array in the same order.
        activity.backgroundColor = activity.backgroundColors[position];
        view.setBackgroundColor(activity.backgroundColor);
        view.setTextColor(activity.textColor);
        // setTextSize with a single argument takes scaled pixels, so a textSize of 24 displays as
        // 24sp.
        view.setTextSize(activity.textSize);
        // The typeface is set again on every repaint so the preview keeps the bold state the
        // activity holds.
        if (activity.bold) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }
}
