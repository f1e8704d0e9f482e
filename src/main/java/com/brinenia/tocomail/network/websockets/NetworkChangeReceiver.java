/*
 * Reacts to a connectivity broadcast. When Wi-Fi or mobile data is reported available, it asks the
 * existing WebSocketConnector, if one has been created, to connect. When the app is also active,
 * it starts a web update for MessageListType.Any.
 */
package com.brinenia.tocomail.network.websockets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brinenia.tocoboxcommon.localstore.IdleConnector;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.db.base.BaseViewModel;

public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if ((wifiNetworkInfo != null && wifiNetworkInfo.isAvailable()) || (mobileNetworkInfo != null && mobileNetworkInfo.isAvailable())) {
				// The no-argument getInstance returns null until a connector has been created with
				// a cookie store and user id, so nothing connects before then. connect itself
				// returns early if the connector is already connected.
				IdleConnector con = WebSocketConnector.getInstance();
				if(con != null){
			        //noinspection deprecation
			        con.connect();
				}
				// This branch runs even when con is null, so the web update starts without a
				// socket.
				if (BrineniaApp.isTheAppActive()) {
					BaseViewModel.Companion.startWebUpdate(MessageListType.Any);
                    LogUtils.d("WebSocket", "NetworkChangeReceiver network available ws=" + con);
				}	
			} 
		}
	}

}
