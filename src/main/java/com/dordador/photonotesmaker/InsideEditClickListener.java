/*
 * On click, shows the interstitial ad if one is loaded and does nothing else. Otherwise it saves
 * through saveImage(true) when an edit bitmap exists. If there is no edit bitmap, it shows the
 * no-photo toast and opens the gallery picker.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class InsideEditClickListener implements View.OnClickListener {
    final TopBottomInsideThemeActivity activity;
    InsideEditClickListener(TopBottomInsideThemeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.interstitialAd.isLoaded()){
            activity.interstitialAd.show();

        }else{
            if(activity.app.getEditBitmap()!=null) {
                activity.saveImage(true);
            }
            else {
                Toast.makeText(AppCstVar.getAppContext(),""+activity.getResources().getString(R.string.no_photo),Toast.LENGTH_SHORT).show();
                activity.pickFromGallery();
            }
        }

    }



}
