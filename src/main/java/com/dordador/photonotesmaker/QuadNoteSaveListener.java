/*
 * Reuses TripleNoteSaveListener's checks and storing unchanged and only supplies a different
 * screen class to its constructor.
 */
package com.dordador.photonotesmaker;

import android.widget.EditText;

/**
 * Positive button for mode 4: as TripleNoteSaveListener, opening TopBottomInsideThemeActivity.
 */
class QuadNoteSaveListener extends TripleNoteSaveListener {

    QuadNoteSaveListener(AddNoteClickListener owner, EditText editText1, EditText editText2) {
        super(owner, editText1, editText2, TopBottomInsideThemeActivity.class);
    }
}
