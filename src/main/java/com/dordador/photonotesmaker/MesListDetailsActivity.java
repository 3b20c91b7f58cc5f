/*
 * Shows the message strings behind one list entry. onCreate reads the source from the "thumb"
 * extra and starts MessageLoadTask on the thread pool. populateList turns a parsed array into the
 * messages list that MessageAdapter was built with, and fetchContent is the network step, which
 * runs off the UI thread. The refresh menu item empties the list and runs the same task again with
 * the stored messagesUrl. Back navigation goes to ListActivity.
 */
package com.dordador.photonotesmaker;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MesListDetailsActivity extends android.support.v7.app.AppCompatActivity{
	/**
	 * MessageAdapter receives this list in onCreate, so each refill clears and adds to this same
	 * list instead of assigning a new one.
	 */
	ArrayList messages = new ArrayList();
	private ListView listView;
	private Toolbar toolbar;
	private String messagesUrl="";
	private MessageAdapter adapter;
	AppCstVar app;
	ProgressBar progressBar;
	private AdView adView;

	@Override
	public void onBackPressed(){
		// After the default back handling, ListActivity is started explicitly, so back opens that
		// screen.
		super.onBackPressed();
		startActivity(new Intent(MesListDetailsActivity.this, ListActivity.class));
		finish();
	}

	/**
	 * Returns the server response for param, or "" when offline (MessageLoadTask reports it; this
	 * runs off the UI thread, where no toast can be made). A request exception
	 * is swallowed, so the result is whatever the client holds after a failed send.
	 */
	String fetchContent(String param){
		boolean connected=NetworkUtil.isConnected(MesListDetailsActivity.this);
		if(connected==true){
			TemplateServerClient tsClient=new TemplateServerClient();
			try{
				tsClient.sendRequest(param, 1);
			}
			catch(Exception excep){
				String msg = excep.getMessage();
			}
			return tsClient.getResponse();
		}
		else{
			return "";
		}
	}
	/**
	 * Rebuilds messages from the "sms" field of each array element, in order, skipping any element
	 * that is not an object or lacks the field. For [{"sms":"a"},{"x":1},{"sms":"b"}] the list
	 * becomes ["a","b"]. It notifies the adapter and hides the progress bar, so it must run on the
	 * UI thread, and it hides the bar even for an empty array.
	 */
	void populateList(JSONArray messageArray){
		messages.clear();
		for(int i=0;i<messageArray.length();i++){
			try{
				JSONObject messageObject=messageArray.getJSONObject(i);
				String message=messageObject.getString("sms");
				messages.add(message);
			}
			catch(JSONException jsonexcp){
				jsonexcp.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
		progressBar.setVisibility(View.GONE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listdtls);
		app=(AppCstVar)getApplicationContext();
		toolbar=(Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(""+getString(R.string.notititles));
		progressBar=(ProgressBar)findViewById(R.id.pb);
		setSupportActionBar(toolbar);
		listView=(ListView)findViewById(R.id.list_mes);
		messages.clear();
		adapter=new MessageAdapter(this, messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageClickListener(this));
		messages.clear();
		// The source is kept in a field so the refresh item can reuse it.
		messagesUrl=getIntent().getStringExtra("thumb");
		new MessageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{messagesUrl});
		// A width over 800 pixels picks the 90-high banner, otherwise the 50-high one: 1080 gives
		// 90, and exactly 800 gives 50. The width is the value StartActivity.onCreate stores in
		// AppCstVar.
		if(app.getScreenWidth() > 800){
			adView=new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_90);
			LinearLayout adContainer=(LinearLayout)findViewById(R.id.ll_adView);
			adContainer.addView(adView);
			adView.loadAd();
		}else{
			adView=new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
			LinearLayout adContainer=(LinearLayout)findViewById(R.id.ll_adView);
			adContainer.addView(adView);
			adView.loadAd();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.list_menu, menu);
		return true;
	}
	@Override
	protected void onDestroy(){
		// adView is assigned on both branches of onCreate, so it is set by the time the activity
		// is destroyed.
		adView.destroy();
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean connected=false;
		int id=item.getItemId();
		if(id==R.id.list_refresh){
			// Refresh runs only when connected; in either case the item counts as handled.
			connected=NetworkUtil.isConnected(this);
			if(connected==true){
				Toast.makeText(MesListDetailsActivity.this, ""+getResources().getString(R.string.txt_refresing), Toast.LENGTH_SHORT).show();
				// The adapter is told at once, so the old rows go while the reload runs.
				messages.clear();
				adapter.notifyDataSetChanged();
				new MessageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{messagesUrl});
			}
			else{
				Toast.makeText(AppCstVar.getAppContext(), ""+getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}
	@Override
	public void onPause() {
		super.onPause();
	}	
}
