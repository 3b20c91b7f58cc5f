/*
 * Opens EditTopBottomMessageActivity for a result, which returns to FreeHandThemeActivity under
 * request code 266.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.View;

class FreeHandTextListener implements View.OnClickListener {
    final FreeHandThemeActivity activity;
    FreeHandTextListener(FreeHandThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EditTopBottomMessageActivity.class);
        activity.startActivityForResult(intent,266);
    }
}
