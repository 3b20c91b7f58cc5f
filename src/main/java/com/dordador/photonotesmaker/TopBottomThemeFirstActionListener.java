/*
 * Click handler whose only action is calling pickImage on its TopBottomThemeActivity host.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TopBottomThemeFirstActionListener implements View.OnClickListener{
    final TopBottomThemeActivity activity;
    TopBottomThemeFirstActionListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.pickImage();
    }
}
