/*
 * Opens TextBtmStyleActivity for result under request code 376, so the TopBottomThemeActivity host
 * receives its outcome in onActivityResult.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class TopBottomTextBtmStyleClickListener implements View.OnClickListener{
    final TopBottomThemeActivity activity;
    TopBottomTextBtmStyleClickListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TextBtmStyleActivity.class);
        activity.startActivityForResult(intent,376);
    }
}
