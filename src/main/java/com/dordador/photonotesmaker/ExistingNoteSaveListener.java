/*
 * Positive button handler for the mode 5 note dialog. Empty text is refused with a field error and
 * a toast. Otherwise the text is stored as the app's note body, the activity for the current
 * layout mode is started, and the list activity finishes.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class ExistingNoteSaveListener implements DialogInterface.OnClickListener {
    final AddNoteClickListener owner;
    private final EditText editText;

    ExistingNoteSaveListener(AddNoteClickListener owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only zero length is rejected. A note made only of spaces passes the check and is stored
        // as typed.
        if (editText.getText().toString().length()==0){
            // The null icon shows the error message without an error drawable beside the field.
            editText.setError("You need to write note",null);
            Toast.makeText(AppCstVar.getAppContext(),
                    "You need to write note",Toast.LENGTH_SHORT).show();
        }else{
            owner.activity.app.setNoteBody(editText.getText().toString());
            int layoutMode=owner.activity.app.getLayoutMode();
            // Mode picks the next screen: 1 TopTheme, 2 BottomTheme, 3 TopBottomTheme, 4
            // TopBottomInsideTheme, 5 BlankTheme. For example, mode 5 stores the body and then
            // opens BlankThemeActivity.
            if (layoutMode==1){
                Intent intent = new Intent(owner.activity,TopThemeActivity.class);
                owner.activity.startActivity(intent);
            }else if (layoutMode==2){
                Intent intent = new Intent(owner.activity,BottomThemeActivity.class);
                owner.activity.startActivity(intent);
            } else if (layoutMode==3){
                Intent intent = new Intent(owner.activity,TopBottomThemeActivity.class);
                owner.activity.startActivity(intent);
            }else if (layoutMode==4){
                Intent intent = new Intent(owner.activity,TopBottomInsideThemeActivity.class);
                owner.activity.startActivity(intent);
            }else if (layoutMode==5){
                Intent intent = new Intent(owner.activity,BlankThemeActivity.class);
                owner.activity.startActivity(intent);
            }
            // Runs for every non-empty save, so pressing back on the next screen does not return
            // here. A mode outside 1 to 5 still finishes the list activity without starting
            // anything.
            owner.activity.finish();
        }
    }
}
