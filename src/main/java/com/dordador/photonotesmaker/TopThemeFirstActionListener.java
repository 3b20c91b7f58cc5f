/*
 * Click handler whose only action is calling pickImage on its TopThemeActivity host.
 */
package com.dordador.photonotesmaker;

import android.view.View;

class TopThemeFirstActionListener implements View.OnClickListener{
    final TopThemeActivity activity;
    TopThemeFirstActionListener(TopThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.pickImage();
    }
}
