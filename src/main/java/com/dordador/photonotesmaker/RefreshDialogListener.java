package com.dordador.photonotesmaker;

import android.content.DialogInterface;

/**
 * Dialog button handler that only asks the style activity to reapply its text style from the
 * fields it currently holds.
 */
class RefreshDialogListener implements DialogInterface.OnClickListener {
final InsideTopStyleActivity activity;

RefreshDialogListener(InsideTopStyleActivity activity){
this.activity=activity;
}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyTextStyle();
    }
}
