/*
 * Relays platform network callbacks as app messages. onAvailable and onLost both go through
 * notifyNetworkChange, which logs the event, reads the active network info from the connectivity
 * manager, and sends message 1007 with a connected flag and that info. Any failure in these steps,
 * for example a null network, is caught and only logged.
 */
package app.network2;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import com.StringDecoder;

import logging.Logger2;
import message.MessageSender;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NetworkListener extends ConnectivityManager.NetworkCallback {
	private static final String LOG_TAG = "MTNetworkListener";

	private final Context appContext;

	public NetworkListener(Context context) {
		appContext = context;
	}

	@Override
	public void onAvailable(Network network) {
		notifyNetworkChange(true, network);
	}

	@Override
	public void onLost(Network network) {
		notifyNetworkChange(false, network);
	}

	private void notifyNetworkChange(final boolean isConnected, Network network) {
		String TAG = StringDecoder.decode(16983);
		try {
			Logger2.log(TAG, StringDecoder.decode(16984) + isConnected + StringDecoder.decode(16985) + network.toString());
			ConnectivityManager connectivityManager = (ConnectivityManager)
					appContext.getSystemService(StringDecoder.decode(631));
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			Bundle msgBundle = new Bundle();
			// The flag is true for any available network. After onLost it stays true if another
			// active network still reports connected.
			msgBundle.putBoolean(StringDecoder.decode(40), isConnected || (info != null && info.isConnected()));
			msgBundle.putParcelable(StringDecoder.decode(16975), info);
			MessageSender.sendMessage(appContext.getApplicationContext(), 1007, msgBundle);
		} catch (Throwable t) {
			Logger2.logError(TAG, StringDecoder.decode(16986) + t.getMessage());
		}
	}
}
