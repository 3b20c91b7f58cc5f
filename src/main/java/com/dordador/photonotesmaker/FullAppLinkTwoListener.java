/*
 * Opens the promoted app stored in activity.appUrl3 when its view is tapped, and does nothing
 * while that field is empty.
 */
package com.dordador.photonotesmaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FullAppLinkTwoListener implements View.OnClickListener {
    final FullActivity activity;

    FullAppLinkTwoListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.appUrl3.length() > 0) {
            // Open the link in the Play Store app rather than the browser
            String fin = activity.appUrl3.replace("https://play.google.com/store/apps/", "market://");
            // Without an app that handles the market scheme, this throws
            // ActivityNotFoundException; the exception is only logged, so the tap has no visible
            // effect.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + fin)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
