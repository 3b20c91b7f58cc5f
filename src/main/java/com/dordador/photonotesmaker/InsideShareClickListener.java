/*
 * On click, saves the current edit to a file and offers it to other apps through a share chooser.
 * With no edit bitmap, it shows the no-photo toast and opens the gallery picker instead.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class InsideShareClickListener implements View.OnClickListener {
    final TopBottomInsideThemeActivity activity;
    InsideShareClickListener(TopBottomInsideThemeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        if(activity.app.getEditBitmap()!=null) {
            File imageFile = activity.saveImage(false);
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.fromFile(imageFile);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(share, "Share image using"));
        }
        else {
            Toast.makeText(AppCstVar.getAppContext(),""+activity.getResources().getString(R.string.no_photo),Toast.LENGTH_SHORT).show();
            activity.pickFromGallery();
        }
    }

}
