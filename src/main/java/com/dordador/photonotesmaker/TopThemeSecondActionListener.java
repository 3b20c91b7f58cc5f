/*
 * Click handler whose only action is calling takePhoto on its TopThemeActivity host.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TopThemeSecondActionListener implements View.OnClickListener{
    final TopThemeActivity activity;
    TopThemeSecondActionListener(TopThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.takePhoto();
    }
}
