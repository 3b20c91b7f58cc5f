/*
 * Click handler that opens EditTopBottomMessageActivity for a result, so the activity can pick up
 * the edited top and bottom message when it returns.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class TopBottomInsideThemeEditListener implements View.OnClickListener {

    final TopBottomInsideThemeActivity activity;

    TopBottomInsideThemeEditListener(TopBottomInsideThemeActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        Intent addTextIntent = new Intent(activity,
                EditTopBottomMessageActivity.class);
        // Request code 346 is the value the activity must match when this result comes back.
        activity.startActivityForResult(addTextIntent, 346);
    }
}
