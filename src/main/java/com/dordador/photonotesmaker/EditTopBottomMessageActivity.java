/*
 * Lets the user edit the note text stored on the shared application object, using one field or a
 * top/bottom pair depending on the layout mode. onCreate reads the mode, shows one of the two
 * layouts and fills the visible fields from the stored body and footer, then adds a banner ad
 * sized by screen width. When Done is chosen, onOptionsItemSelected reads the mode again to decide
 * which fields to check and where to write them. The returned Intent carries no extras, so the
 * text travels only through the application object.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Edits the note text kept on the application object, in one field or in a top/bottom pair chosen
 * by the layout mode. Done writes the text back and returns RESULT_OK; cancel returns without
 * a result.
 */
public class EditTopBottomMessageActivity extends AppCompatActivity {
	private ProgressBar progressBar;
    /**
     * Shared application object that holds the note body, footer and layout mode for several
     * screens; onCreate fills it from getApplicationContext.
     */
    private AppCstVar appCstVar;
    private Toolbar toolbar;
    /**
     * Only one group is visible at a time: the single field for modes 1, 2 and 5, and the
     * top/bottom pair for modes 3 and 4.
     */
    private EditText singleMessageEditText,topMessageEditText,bottomMessageEditText;

    /**
     * Set on every path through onCreate, and destroyed in onDestroy.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edityourmessage);
        
        // The cast needs the application object to be an AppCstVar, or it throws
        // ClassCastException.
        appCstVar = (AppCstVar) getApplicationContext();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar)findViewById(R.id.pb);
        setSupportActionBar(toolbar);
        
        LinearLayout body_layout = (LinearLayout) findViewById(R.id.ll_singlemess);
        LinearLayout topbottom_layout = (LinearLayout) findViewById(R.id.ll_doublemess);

        singleMessageEditText = (EditText) findViewById(R.id.et_mess);
        topMessageEditText = (EditText) findViewById(R.id.et_mess1);
        bottomMessageEditText = (EditText) findViewById(R.id.et_mess2);

        // The mode decides which layout shows and which stored value fills it. A mode outside 1 to
        // 5 leaves both layouts as inflated and fills no field.
        int layoutMode = appCstVar.getLayoutMode();
        if (layoutMode == 1) {
            body_layout.setVisibility(View.VISIBLE);
            topbottom_layout.setVisibility(View.GONE);
            // The field is filled only when the stored text is non-empty, so an empty value leaves
            // it as inflated.
            if (appCstVar != null && appCstVar.getNoteBody().toString().length() > 0) {
                singleMessageEditText.setText(appCstVar.getNoteBody().toString());
            }
        } else if (layoutMode == 2) {
            body_layout.setVisibility(View.VISIBLE);
            topbottom_layout.setVisibility(View.GONE);
            if (appCstVar != null && appCstVar.getNoteFooter().toString().length() > 0) {
                singleMessageEditText.setText(appCstVar.getNoteFooter().toString());
            }
        } else if (layoutMode == 3) {
            body_layout.setVisibility(View.GONE);
            topbottom_layout.setVisibility(View.VISIBLE);
            if (appCstVar != null && appCstVar.getNoteBody().toString().length() > 0) {
                topMessageEditText.setText(appCstVar.getNoteBody().toString());
            }
            if (appCstVar != null && appCstVar.getNoteFooter().toString().length() > 0) {
                bottomMessageEditText.setText(appCstVar.getNoteFooter().toString());
            }
        }

        if (layoutMode == 4) {
            body_layout.setVisibility(View.GONE);
            topbottom_layout.setVisibility(View.VISIBLE);
            if (appCstVar != null && appCstVar.getNoteBody().toString().length() > 0) {
                topMessageEditText.setText(appCstVar.getNoteBody().toString());
            }
            if (appCstVar != null && appCstVar.getNoteFooter().toString().length() > 0) {
                bottomMessageEditText.setText(appCstVar.getNoteFooter().toString());
            }
        }

        if (layoutMode == 5) {
            body_layout.setVisibility(View.VISIBLE);
            topbottom_layout.setVisibility(View.GONE);
            if (appCstVar != null && appCstVar.getNoteBody().toString().length() > 0) {
                singleMessageEditText.setText(appCstVar.getNoteBody().toString());
            }
        }
        // Screens wider than 800 pixels get the 90-high banner, and all others get the 50-high
        // one.
        if (appCstVar.getScreenWidth() > 800) {

            // Instantiate an AdView object. This object is
            // responsible
            // for sending
            // the
            // ad
            // request, and loading the ad onto views.
            adView = new com.facebook.ads.AdView(com.dordador.photonotesmaker.EditTopBottomMessageActivity.this, getString(R.string.banner_placement_id),
                    AdSize.BANNER_HEIGHT_90);

            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_adView);
            ll.addView(adView);
            adView.loadAd();

        } else {

            // Instantiate an AdView object. This object is
            // responsible
            // for sending
            // the
            // ad
            // request, and loading the ad onto views.
            adView = new com.facebook.ads.AdView(com.dordador.photonotesmaker.EditTopBottomMessageActivity.this, getString(R.string.banner_placement_id),
                    AdSize.BANNER_HEIGHT_50);

            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_adView);
            ll.addView(adView);
            adView.loadAd();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);

        return true;
    }

    @Override
	protected void onDestroy() {
		// Both branches in onCreate assign adView, so it is set by the time this runs.
		adView.destroy();

		super.onDestroy();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so only the unmatched branch needs to ask the superclass.
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.menu_done) {
            int layoutMode = appCstVar.getLayoutMode();
            // In the two-field modes both trimmed texts must be non-empty. If either is blank, a
            // toast appears and the screen stays open. The trimmed values are what get stored.
            if (layoutMode == 3) {
                String topMessage = topMessageEditText.getText().toString().trim();
                String bottomMessage = bottomMessageEditText.getText().toString().trim();
                if (topMessage.length() > 0 && bottomMessage.length() > 0) {
                    appCstVar.setNoteBody(topMessage);
                    appCstVar.setNoteFooter(bottomMessage);
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Toast.makeText(this, "Please Write Your Text", Toast.LENGTH_SHORT).show();
                }
            } else if (layoutMode == 4) {
                String topMessage = topMessageEditText.getText().toString().trim();
                String bottomMessage = bottomMessageEditText.getText().toString().trim();
                if (topMessage.length() > 0 && bottomMessage.length() > 0) {
                    appCstVar.setNoteBody(topMessage);
                    appCstVar.setNoteFooter(bottomMessage);
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Toast.makeText(this, "Please Write Your Text", Toast.LENGTH_SHORT).show();
                }
            } else if (singleMessageEditText.getText().toString().length() == 0) {
                singleMessageEditText.setError("You need to write note", null);
                Toast.makeText(AppCstVar.getAppContext(), "You need to write note", Toast.LENGTH_SHORT).show();
            } else {
                // Mode 1 sets the body here. Because 1 is not 5, the else below also writes the
                // same text to the footer. Mode 2 writes only the footer, and mode 5 writes only
                // the body.
                if (appCstVar.getLayoutMode() == 1) {
                    appCstVar.setNoteBody(singleMessageEditText.getText().toString());
                }
                if (appCstVar.getLayoutMode() == 5) {
                    appCstVar.setNoteBody(singleMessageEditText.getText().toString());
                } else {
                    appCstVar.setNoteFooter(singleMessageEditText.getText().toString());
                }

                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else if (id == R.id.menu_cancel) {
            // Cancel finishes without setResult, so the caller sees RESULT_CANCELED and the stored
            // text is left unchanged.
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	
}
