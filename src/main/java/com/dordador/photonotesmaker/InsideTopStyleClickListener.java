/*
 * Opens InsideTopStyleActivity for result under request code 366, so the host's onActivityResult
 * receives its outcome when that screen finishes.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class InsideTopStyleClickListener implements View.OnClickListener{
    final TopBottomInsideThemeActivity activity;
    InsideTopStyleClickListener(TopBottomInsideThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, InsideTopStyleActivity.class);
        activity.startActivityForResult(intent,366);
    }
}
