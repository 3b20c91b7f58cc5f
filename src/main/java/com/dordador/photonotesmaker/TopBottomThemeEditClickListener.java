/*
 * On click, shows the interstitial ad if one is loaded and does nothing further. Otherwise it
 * calls saveCapture(true) when appState holds an edit bitmap. With no edit bitmap, it shows the
 * no-photo toast and calls pickImage.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class TopBottomThemeEditClickListener implements View.OnClickListener{
    final TopBottomThemeActivity activity;
    TopBottomThemeEditClickListener(TopBottomThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
       if(activity.interstitialAd.isLoaded()){
            activity.interstitialAd.show();

        }else{

            if(activity.appState.getEditBitmap()!=null) {
                activity.saveCapture(true);
            }
            else {
                Toast.makeText(AppCstVar.getAppContext(),""+activity.getResources().getString(R.string.no_photo),Toast.LENGTH_SHORT).show();
                activity.pickImage();
            }
        }
    }
}
