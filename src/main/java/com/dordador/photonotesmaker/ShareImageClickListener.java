/*
 * Shares the edited image. It saves the image through saveImage(false), wraps the returned file in
 * a file URI, and offers it through a chooser to apps that accept an image ACTION_SEND. With no
 * edited image, it shows a no-photo toast and reopens the picker instead.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ShareImageClickListener implements View.OnClickListener {
    final BottomThemeActivity activity;

    ShareImageClickListener(BottomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.app.getEditBitmap() != null) {
            File imagePath = this.activity.saveImage(false);
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri screenshotUri = Uri.fromFile(imagePath);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            this.activity.startActivity(Intent.createChooser(share, "Share image using"));
            return;
        }
        Toast.makeText(AppCstVar.getAppContext(), "" + this.activity.getResources().getString(R.string.no_photo), Toast.LENGTH_SHORT).show();
        this.activity.pickImage();
    }
}
