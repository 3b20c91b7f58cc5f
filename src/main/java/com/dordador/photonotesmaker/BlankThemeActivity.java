/*
 * Extends FreeThemeTextandStyleActivity and lets the parent handle every menu item first. For
 * ok_ok it then also starts FreeHandThemeActivity.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.view.MenuItem;

/**
 * Mode 5's first screen: the note body, coloured as in FreeThemeTextandStyleActivity. Its done
 * stores the drawn note as the result bitmap, then opens FreeHandThemeActivity, which shows it.
 */
public class BlankThemeActivity extends FreeThemeTextandStyleActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super runs first, so the parent's ok_ok work finishes before the next screen starts. Its
        // handled value is returned unchanged.
        boolean handled = super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.ok_ok) {
            startActivity(new Intent(this, FreeHandThemeActivity.class));
        }
        return handled;
    }
}
