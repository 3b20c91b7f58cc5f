/*
 * Opens InsideBtmStyleActivity for result under request code 376, so the host's onActivityResult
 * receives its outcome when that screen finishes.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class InsideBtmStyleClickListener implements View.OnClickListener{
    final TopBottomInsideThemeActivity activity;
    InsideBtmStyleClickListener(TopBottomInsideThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, InsideBtmStyleActivity.class);
        activity.startActivityForResult(intent,376);
    }
}
