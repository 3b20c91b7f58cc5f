/*
 * Opens EditTopBottomMessageActivity for result under request code 266, so the TopThemeActivity
 * host receives its outcome in onActivityResult.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class TopThemeEditMessageClickListener implements View.OnClickListener {
    final TopThemeActivity activity;
    TopThemeEditMessageClickListener(TopThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EditTopBottomMessageActivity.class);
        activity.startActivityForResult(intent,266);
    }
}
