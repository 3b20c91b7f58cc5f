/*
 * Opens TextTopStyleActivity for result under request code 366, so the TopBottomThemeActivity host
 * receives its outcome in onActivityResult.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class TopBottomTextTopStyleClickListener implements View.OnClickListener{
    final TopBottomThemeActivity activity;
    TopBottomTextTopStyleClickListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TextTopStyleActivity.class);
        activity.startActivityForResult(intent,366);
    }
}
