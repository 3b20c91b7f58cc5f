/*
 * Opens EditTopBottomMessageActivity for result under request code 346, so the
 * TopBottomThemeActivity host receives its outcome in onActivityResult.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class TopBottomEditMessageClickListener implements View.OnClickListener {
    final TopBottomThemeActivity activity;
    TopBottomEditMessageClickListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EditTopBottomMessageActivity.class);
        activity.startActivityForResult(intent,346);
    }
}
