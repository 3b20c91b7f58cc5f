/*
 * Shows a loaded interstitial if there is one. Otherwise it saves at once when an edit bitmap
 * exists, or asks for a gallery photo when none does.
 */
package com.dordador.photonotesmaker;

import android.view.View;
import android.widget.Toast;

class FreeHandSaveListener implements View.OnClickListener {
    final FreeHandThemeActivity activity;
    FreeHandSaveListener(FreeHandThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if(activity.interstitialAd.isLoaded()){
            // This branch saves nothing by itself.
            activity.interstitialAd.show();
        }else{
            if(activity.appCstVar.getEditBitmap()!=null) {
                activity.saveScreenshot(true);
            }
            else {
                // getAppContext ties the toast to the application rather than the activity.
                Toast.makeText(AppCstVar.getAppContext(),""+activity.getResources().getString(R.string.no_photo),Toast.LENGTH_SHORT).show();
                activity.pickImageFromGallery();
            }
        }
    }
}
