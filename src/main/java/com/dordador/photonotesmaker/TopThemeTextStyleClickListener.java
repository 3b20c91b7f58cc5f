/*
 * Opens TextTopStyleActivity for result under request code 246, so the TopThemeActivity host
 * receives its outcome in onActivityResult.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class TopThemeTextStyleClickListener implements View.OnClickListener{
    final TopThemeActivity activity;
    TopThemeTextStyleClickListener(TopThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TextTopStyleActivity.class);
        activity.startActivityForResult(intent,246);
    }
}
