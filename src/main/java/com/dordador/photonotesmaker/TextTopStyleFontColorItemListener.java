/*
 * Item click handler that picks a text color by position and repaints the preview text view with
 * the activity's background, new text color, size and bold setting.
 */
package com.dordador.photonotesmaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TextTopStyleFontColorItemListener implements AdapterView.OnItemClickListener {

    final TextTopStyleActivity activity;

    private final TextView view;

    TextTopStyleFontColorItemListener(TextTopStyleActivity act, TextView tView)
    {
        activity = act;
        view = tView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view1, int position, long l) {
        // Position indexes textColors directly, so the adapter must show that same array in
        // order; the shadow is left untouched.
        activity.textColor = activity.textColors[position];
        // The whole style is reapplied, not just the color, so the preview matches every field the
        // activity currently holds.
        view.setBackgroundColor(activity.backgroundColor);
        view.setTextColor(activity.textColor);
        view.setTextSize(activity.textSize);
        // The typeface is set in both branches so that turning bold off also clears it from the
        // preview.
        if (activity.bold) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }
}
