/*
 * When the add-note view is clicked, this opens a write-note dialog whose shape depends on the
 * app's layout mode, and fills it from note text the app already holds. Modes 1 and 5 show one
 * field filled from the note body. Mode 2 shows one field filled from the footer. Modes 3 and 4
 * show two fields, filled from body and footer. The positive button passes the field or fields to
 * a save listener, which writes the text back to the app and moves on. The negative button gets a
 * cancel listener that receives this object as its owner. A mode outside 1 to 5 opens no dialog.
 */
package com.dordador.photonotesmaker;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class AddNoteClickListener implements View.OnClickListener {
    /**
     * The list activity that owns the button. Every dialog here is built on it, and the save and
     * cancel listeners reach the app and the navigation calls through this field.
     */
    final ListActivity activity;

    AddNoteClickListener(ListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Read once per click, so the branch that builds the dialog matches the mode at click
        // time. The save listeners read the mode again when their button is pressed.
        int layoutMode=activity.app.getLayoutMode();
        if (layoutMode==1){
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // Inflated without a parent because the dialog will host the view, so any layout
            // parameters on the layout's root are not applied.
            View promptView = layoutInflater.inflate(R.layout.write_note, null);
            LinearLayout llSingle = (LinearLayout) promptView.findViewById(R.id.ll_singlemess);
            LinearLayout llDouble = (LinearLayout) promptView.findViewById(R.id.ll_doublemess);
            // write_note contains both a one-field group and a two-field group. Making one VISIBLE
            // and the other GONE picks the shape, and GONE also frees the space of the hidden
            // group.
            llSingle.setVisibility(View.VISIBLE);
            llDouble.setVisibility(View.GONE);
            final EditText editText = (EditText) promptView.findViewById(R.id.et_mess);
            // Only a non-empty stored body is copied in. An empty body leaves the field as the
            // layout defines it.
            if (activity.app!=null&&activity.app.getNoteBody().toString().length()>0){
                editText.setText(activity.app.getNoteBody().toString());
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle("" + activity.getResources().getString(R.string.writenote));
            alertDialogBuilder.setView(promptView);
            // With cancel turned off, the back key and taps outside the dialog do not close it, so
            // only the two buttons can end it.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("" + activity.getResources().getString(R.string.cancle), new SingleNoteCancelListener(this));
            // The save listener keeps the field itself rather than its current text, so it reads
            // whatever has been typed when the button is pressed.
            alertDialogBuilder.setPositiveButton("" + activity.getResources().getString(R.string.next), new NewNoteSaveListener(this, editText));
            AlertDialog alertD = alertDialogBuilder.create();
            alertD.show();
        }else if (layoutMode==2){
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View promptView = layoutInflater.inflate(R.layout.write_note, null);
            LinearLayout llSingle = (LinearLayout) promptView.findViewById(R.id.ll_singlemess);
            LinearLayout llDouble = (LinearLayout) promptView.findViewById(R.id.ll_doublemess);
            llSingle.setVisibility(View.VISIBLE);
            llDouble.setVisibility(View.GONE);
            final EditText etMess = (EditText) promptView.findViewById(R.id.et_mess);
            if (activity.app!=null&&activity.app.getNoteFooter().toString().length()>0){
                etMess.setText(activity.app.getNoteFooter().toString());
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle("" + activity.getResources().getString(R.string.writenote));
            alertDialogBuilder.setView(promptView);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("" + activity.getResources().getString(R.string.cancle), new DoubleNoteCancelListener(this));
            // This save listener is given the one field and, unlike mode 1, is paired with
            // DoubleNoteCancelListener.
            alertDialogBuilder.setPositiveButton("" + activity.getResources().getString(R.string.next), new SecondNoteSaveListener(this, etMess));
            AlertDialog alertD = alertDialogBuilder.create();
            alertD.show();
        } else if (layoutMode==3){

            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View promptView = layoutInflater.inflate(R.layout.write_note, null);
            LinearLayout llSingle = (LinearLayout) promptView.findViewById(R.id.ll_singlemess);
            LinearLayout llDouble = (LinearLayout) promptView.findViewById(R.id.ll_doublemess);
            llSingle.setVisibility(View.GONE);
            // Modes 3 and 4 switch to the two-field group. The first field holds the body and the
            // second holds the footer.
            llDouble.setVisibility(View.VISIBLE);
            final EditText etMess1 = (EditText) promptView.findViewById(R.id.et_mess1);
            final EditText etMess2 = (EditText) promptView.findViewById(R.id.et_mess2);
            if (activity.app!=null&&activity.app.getNoteBody().toString().length()>0){
                etMess1.setText(activity.app.getNoteBody().toString());
            }
            if (activity.app!=null&&activity.app.getNoteFooter().toString().length()>0){
                etMess2.setText(activity.app.getNoteFooter().toString());
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle("" + activity.getResources().getString(R.string.writenote));
            alertDialogBuilder.setView(promptView);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("" + activity.getResources().getString(R.string.cancle), new TripleNoteCancelListener(this));
            // Both fields are passed in, body field first and footer field second, in the same
            // order they were filled above.
            alertDialogBuilder.setPositiveButton("" + activity.getResources().getString(R.string.next), new TripleNoteSaveListener(this, etMess1, etMess2));
            AlertDialog alertD = alertDialogBuilder.create();
            alertD.show();
        }else if (layoutMode==4){

            // Mode 4 builds the same two-field dialog as mode 3. Only the cancel and save listener
            // classes differ.
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View promptView = layoutInflater.inflate(R.layout.write_note, null);
            LinearLayout llSingle = (LinearLayout) promptView.findViewById(R.id.ll_singlemess);
            LinearLayout llDouble = (LinearLayout) promptView.findViewById(R.id.ll_doublemess);
            llSingle.setVisibility(View.GONE);
            llDouble.setVisibility(View.VISIBLE);
            final EditText etMess1 = (EditText) promptView.findViewById(R.id.et_mess1);
            final EditText etMess2 = (EditText) promptView.findViewById(R.id.et_mess2);
            if (activity.app!=null&&activity.app.getNoteBody().toString().length()>0){
                etMess1.setText(activity.app.getNoteBody().toString());
            }
            if (activity.app!=null&&activity.app.getNoteFooter().toString().length()>0){
                etMess2.setText(activity.app.getNoteFooter().toString());
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle("" + activity.getResources().getString(R.string.writenote));
            alertDialogBuilder.setView(promptView);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("" + activity.getResources().getString(R.string.cancle), new QuadNoteCancelListener(this));
            alertDialogBuilder.setPositiveButton("" + activity.getResources().getString(R.string.next), new QuadNoteSaveListener(this, etMess1, etMess2));
            AlertDialog alertD = alertDialogBuilder.create();
            alertD.show();
        }
        // Mode 5 builds the single body-field dialog of mode 1, but attaches
        // BlankNoteCancelListener and ExistingNoteSaveListener.
        if (layoutMode==5){

            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View promptView = layoutInflater.inflate(R.layout.write_note, null);
            LinearLayout llSingle = (LinearLayout) promptView.findViewById(R.id.ll_singlemess);
            LinearLayout llDouble = (LinearLayout) promptView.findViewById(R.id.ll_doublemess);
            llSingle.setVisibility(View.VISIBLE);
            llDouble.setVisibility(View.GONE);
            final EditText editText = (EditText) promptView.findViewById(R.id.et_mess);
            if (activity.app!=null&&activity.app.getNoteBody().toString().length()>0){
                editText.setText(activity.app.getNoteBody().toString());
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle("" + activity.getResources().getString(R.string.writenote));
            alertDialogBuilder.setView(promptView);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("" + activity.getResources().getString(R.string.cancle), new BlankNoteCancelListener(this));
            alertDialogBuilder.setPositiveButton("" + activity.getResources().getString(R.string.next), new ExistingNoteSaveListener(this, editText));
            AlertDialog alertD = alertDialogBuilder.create();
            alertD.show();
        }

    }
}
