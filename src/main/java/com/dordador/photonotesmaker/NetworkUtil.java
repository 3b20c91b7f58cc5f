/*
 * Asks ConnectivityManager for the active network on each call and caches nothing. The answer
 * therefore reflects the moment of the call.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check shared by the screens that talk to the server.
 */
class NetworkUtil {
	/**
	 * True only for an active and connected network. A null info means there is no network.
	 */
	static boolean isConnected(Context context){
		ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
