/*
 * Shares the current note: it saves the screenshot without a toast and sends the file through an
 * ACTION_SEND chooser. With no edit bitmap it asks for a gallery photo instead.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class FreeHandShareListener implements View.OnClickListener {
    final FreeHandThemeActivity activity;
    FreeHandShareListener(FreeHandThemeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if(activity.appCstVar.getEditBitmap()!=null) {
            // false suppresses the saved message, because sharing follows at once.
            File imageFile = activity.saveScreenshot(false);
            Intent share = new Intent(Intent.ACTION_SEND);
            // A file URI points the receiving app at the saved JPEG's path.
            Uri uri = Uri.fromFile(imageFile);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(share, "Share image using"));
        }
        else {
            Toast.makeText(AppCstVar.getAppContext(),""+activity.getResources().getString(R.string.no_photo),Toast.LENGTH_SHORT).show();
            activity.pickImageFromGallery();
        }
    }
}
