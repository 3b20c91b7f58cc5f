/*
 * Validates two EditTexts in order. Once both are non-empty, it writes them into the application
 * object reached through owner.activity.app and starts the configured screen class. An empty first
 * field is flagged alone; the second field is checked only after the first passes.
 */
package com.dordador.photonotesmaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Positive button for mode 3: saves the first field as the body and the second as the footer,
 * then opens the theme screen of the mode (QuadNoteSaveListener does the same for mode 4).
 */
class TripleNoteSaveListener implements DialogInterface.OnClickListener {
    final AddNoteClickListener owner;
    private final EditText editText1;
    private final EditText editText2;
    /**
     * The screen started after a successful save: TopBottomThemeActivity unless a constructor
     * caller passes another class.
     */
    private final Class<?> themeScreen;

    TripleNoteSaveListener(AddNoteClickListener owner, EditText editText1, EditText editText2) {
        this(owner, editText1, editText2, TopBottomThemeActivity.class);
    }

    TripleNoteSaveListener(AddNoteClickListener owner, EditText editText1, EditText editText2, Class<?> themeScreen) {
        this.owner = owner;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.themeScreen = themeScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a length of 0 fails, so a field holding just spaces passes.
        if (editText1.getText().toString().length()==0){
            editText1.setError("You need to write note",null);
            Toast.makeText(AppCstVar.getAppContext(),
                    "You need to write note",Toast.LENGTH_SHORT).show();
        }else if (editText2.getText().toString().length()==0){
            editText2.setError("You need to write note",null);
            Toast.makeText(AppCstVar.getAppContext(),
                    "You need to write note",Toast.LENGTH_SHORT).show();
        }else{
            // Both values are stored before startActivity, so the next screen can read them as it
            // is created.
            owner.activity.app.setNoteBody(editText1.getText().toString());
            owner.activity.app.setNoteFooter(editText2.getText().toString());
            Intent intent = new Intent(owner.activity,themeScreen);
            owner.activity.startActivity(intent);
            // Finished after the next screen starts, so Back from that screen skips the list.
            owner.activity.finish();
        }
    }
}
