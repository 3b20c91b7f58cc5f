/*
 * Sends URL-encoded form POSTs with Apache HttpClient and keeps the last response body as a string
 * for getResponse. The constructor fills the shared params list from the application's cache map,
 * and addParam appends more. sendRequest posts that list through postForm or postFormData, whose
 * bodies are identical. fetchTemplates builds a separate list with pname, index and count and
 * posts only that. Every failure is printed and sets response to empty; a reply with no entity
 * leaves the previous value, which is null before any request.
 */
package com.dordador.photonotesmaker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;

public class TemplateServerClient {
	
	/**
	 * Pairs posted by sendRequest, seeded in the constructor and grown by addParam; nothing clears
	 * them afterwards, so each later request resends every pair added so far.
	 */
	private ArrayList params = new ArrayList();
	/**
	 * Holds the body of the latest request; it is set to an empty string on any exception.
	 */
	private String response;
	/**
	 * Null until fetchTemplates first runs, so addTemplateParam must not be called before that;
	 * each fetch replaces the list.
	 */
	private ArrayList templateParams;
	private AppCstVar appConfig;
	
	// Seeds the form parameters with the values cached by the application
	public TemplateServerClient(){
		params.clear();
		// The application context is cast to AppCstVar to reach its cache map.
		appConfig = (AppCstVar) AppCstVar.getAppContext();
		// Adds one pair per cache entry in the map's iteration order; each key and value must be a
		// String or the casts throw ClassCastException.
		for(Map.Entry entry : (java.util.Set<Map.Entry>) appConfig.getCacheMap().entrySet()){
			addParam((String)entry.getKey(), (String)entry.getValue());
		}		
	}
	
	/**
	 * Reads the stream line by line with the platform default charset and appends a newline after
	 * every line, including the last, so "a\r\nb" becomes "a\nb\n". An IOException stops reading
	 * and returns the text read so far. The stream is closed in every case.
	 */
	private static String readStream(InputStream is){
		BufferedReader reader= new BufferedReader(new InputStreamReader(is));
		StringBuilder sbuilder=new StringBuilder();
		String line=null;
		try{ 
		   while( (line=reader.readLine()) != null) 
			   sbuilder.append(line+"\n");
		   }
		catch(IOException e){
			e.printStackTrace();
		}
		finally{
			 try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sbuilder.toString();
	}
	

	/**
	 * Posts params to url as a UTF-8 form body and stores the reply in response; each call creates
	 * its own client and shuts it down on both success and failure.
	 */
	private void postForm(String url){

		HttpClient httpclient = new DefaultHttpClient();

		// Sends the JVM's http.agent system property as the User-Agent header.
		httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));
		HttpPost httppost = new HttpPost(url);
		
		try{
			// If encoding fails, the exception is only printed and the post is sent without a
			// body.
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
		}		
		catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		try {
			
			HttpResponse resp = httpclient.execute(httppost);
			HttpEntity ent = resp.getEntity();
			if(ent != null){
				InputStream inputStream = ent.getContent();
				response = readStream(inputStream);
				inputStream.close();
			}
			// Shutting down the connection manager releases this client's connections, because the
			// client is not reused.
			httpclient.getConnectionManager().shutdown();
		}
		catch(ClientProtocolException e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
		catch(IOException e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
		catch(Exception e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
	}
	
	/**
	 * Reached through sendRequest with type 2; it posts the same params list in the same way as
	 * postForm.
	 */
	private void postFormData(String url){
		HttpClient httpclient = new DefaultHttpClient();

		httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));
		HttpPost httppost = new HttpPost(url);
		
		try{
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
		}		
		catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		try {
			
			HttpResponse resp = httpclient.execute(httppost);
			HttpEntity ent = resp.getEntity();
			if(ent != null){
				InputStream inputStream = ent.getContent();
				response = readStream(inputStream);
				inputStream.close();
			}
			httpclient.getConnectionManager().shutdown();
		}
		catch(ClientProtocolException e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
		catch(IOException e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
		catch(Exception e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
	}
	
	/**
	 * Posts only the template query, not the cached params; the list is rebuilt on every call, so
	 * repeated fetches do not pile up pairs.
	 */
	private void postTemplateList(String url){
		HttpClient httpclient = new DefaultHttpClient();
		templateParams = new ArrayList();
		templateParams.clear();

		// The package name sent is StartActivity.prefsName followed by ".templates", and the query
		// asks for 50 items starting at index 1.
		addTemplateParam("pname", StartActivity.prefsName+".templates");
		addTemplateParam("index", "1");
		addTemplateParam("count", "50");

		httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));
		HttpPost httppost = new HttpPost(url);
		
		try{
			httppost.setEntity(new UrlEncodedFormEntity(templateParams, HTTP.UTF_8));
			
		}		
		catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		try {
			
			HttpResponse resp = httpclient.execute(httppost);
			HttpEntity ent = resp.getEntity();
			if(ent != null){
				InputStream inputStream = ent.getContent();
				response = readStream(inputStream);
				inputStream.close();
			}
			httpclient.getConnectionManager().shutdown();
		}
		catch(ClientProtocolException e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
		catch(IOException e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
		catch(Exception e){
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		}
	}
	
	/**
	 * Returns null before any completed request, an empty string after a failure, and otherwise
	 * the body text with a newline after each line.
	 */
	public String getResponse(){
		return response;
	}
	
	public void fetchTemplates(String url){
		postTemplateList(url);
	}
	
	/**
	 * Type 1 runs postForm and type 2 runs postFormData; any other value sends nothing and leaves
	 * response unchanged.
	 */
	public void sendRequest(String url, int type){
		switch(type){
			case 1:
				postForm(url);
				break;
				
			case 2:
				postFormData(url);
				break;
				
			default:
				break;
		}
	}
	
	public void addParam(String key, String value){
		params.add(new BasicNameValuePair(key, value));
	}
	
	/**
	 * Appends to the list built by the latest fetchTemplates call.
	 */
	public void addTemplateParam(String key, String value){
		templateParams.add(new BasicNameValuePair(key, value));
	}

}
