/*
 * Click handler whose only action is calling takePhoto on its TopBottomThemeActivity host.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TopBottomThemeSecondActionListener implements View.OnClickListener{
    final TopBottomThemeActivity activity;
    TopBottomThemeSecondActionListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.takePhoto();
    }
}
