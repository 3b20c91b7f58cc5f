/*
 * Opens FreeThemeTextandStyleActivity for a result, which returns to FreeHandThemeActivity under
 * request code 246.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class FreeHandStyleListener implements View.OnClickListener {
    final FreeHandThemeActivity activity;
    FreeHandStyleListener(FreeHandThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FreeThemeTextandStyleActivity.class);
        activity.startActivityForResult(intent,246);
    }
}
