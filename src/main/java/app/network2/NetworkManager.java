/*
 * Tracks network connectivity for the process through one shared instance. register hooks a
 * NetworkListener callback, or a broadcast receiver when callbacks cannot be registered.
 * handleNetworkChange takes a bundle with the same decoded keys NetworkListener writes, classifies
 * it with buildNetworkBundle, which also updates DeviceInfo, and sends connected or disconnected
 * messages. connectionState is the only state carried between events, and unregister resets it
 * together with the registration flag so that register can run again.
 */
package app.network2;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.StringDecoder;
import com.engagelab.privates.common.component.MTCommonReceiver;

import device.DeviceInfo;
import logging.Logger2;
import message.MessageSender;
import app.util.ReceiverCompat;

public class NetworkManager {
	public static final int NETWORK_DOWN = 0;
	public static final int NETWORK_UP = 1;
	private static final String LOG_TAG = "MTNetworkBusiness";
	/**
	 * Declared volatile so the double-checked lock in getInstance never hands out a partly
	 * constructed instance.
	 */
	private static volatile NetworkManager instance;
	/**
	 * Last state sent by handleNetworkChange. It decides whether a connected event is preceded by
	 * a disconnect message.
	 */
	private int connectionState = NETWORK_DOWN;
	private boolean registered = false;
	private NetworkListener networkCallback;
	/**
	 * Non-null only when register fell back to broadcasts. unregister checks it to choose which
	 * mechanism to remove.
	 */
	private MTCommonReceiver commonReceiver;

	public static NetworkManager getInstance() {
		if (instance == null) {
			synchronized (NetworkManager.class) {
				if (instance == null) {
					instance = new NetworkManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Runs at most once until unregister is called. The flag is set before any attempt, so a failed registration
	 * is not retried by later calls.
	 */
	public void register(Context context) {
		if (registered) {
			return;
		}
		registered = true;
		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(StringDecoder.decode(631));
		// From API 26 the default-network callback is tried first, then a callback for an empty
		// request. If both throw, control falls through to the attempt below.
		if (android.os.Build.VERSION.SDK_INT >= 26) {
			try {
				networkCallback = new NetworkListener(context);
				connectivityManager.registerDefaultNetworkCallback(networkCallback);
				return;
			} catch (Throwable ignored) {
				try {
					networkCallback = new NetworkListener(context);
					connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
					return;
				} catch (Throwable ignoredFallback) {
				}
			}
		}
		// Reached below API 26, or after both attempts above failed. A fresh NetworkListener
		// replaces any listener created there.
		try {
			networkCallback = new NetworkListener(context);
			connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
		} catch (Throwable ignored) {
			// Callbacks unavailable: listen for connectivity broadcasts instead
			MTCommonReceiver mtCommonReceiver = DeviceInfo.getCommonReceiver(context);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(StringDecoder.decode(3681));
			ReceiverCompat.registerReceiverCompat(context, mtCommonReceiver, intentFilter);
			// Remembered so that unregister removes this receiver rather than a network callback.
			commonReceiver = mtCommonReceiver;
		}
	}

	@SuppressWarnings("deprecation")
	public Bundle buildNetworkBundle(Context context, boolean isConnected, NetworkInfo networkInfo) {
		Bundle bundle = new Bundle();
		// When disconnected the method returns at once with code 0, so networkInfo is never read
		// and may be null.
		if (!isConnected) {
			DeviceInfo.setNetworkConnected(false);
			DeviceInfo.setNetworkType(0);
			DeviceInfo.setNetworkName(StringDecoder.decode(176));
			DeviceInfo.setNetworkExtra(StringDecoder.decode(176));
			bundle.putBoolean(StringDecoder.decode(40), false);
			bundle.putInt(StringDecoder.decode(42), 0);
			bundle.putString(StringDecoder.decode(43), StringDecoder.decode(176));
			bundle.putString(StringDecoder.decode(44), StringDecoder.decode(176));
			return bundle;
		} else {
			DeviceInfo.setNetworkConnected(true);
			bundle.putBoolean(StringDecoder.decode(40), true);
		}
		// When connected, a null networkInfo is reported as code 0. Wi-Fi returns before the subtype is read.
		if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			DeviceInfo.setNetworkType(1);
			DeviceInfo.setNetworkName(StringDecoder.decode(1501));
			DeviceInfo.setNetworkExtra(StringDecoder.decode(1501));
			bundle.putInt(StringDecoder.decode(42), 1);
			bundle.putString(StringDecoder.decode(43), StringDecoder.decode(1501));
			bundle.putString(StringDecoder.decode(44), StringDecoder.decode(1501));
			return bundle;
		}
		// A null networkInfo becomes NETWORK_TYPE_UNKNOWN, which no case lists, so it lands in
		// default with code 0.
		int subtype = networkInfo == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : networkInfo.getSubtype();
		// For example, a connected mobile network with subtype NETWORK_TYPE_HSPA gets code 3, and
		// NETWORK_TYPE_NR gets code 5, each with its own decoded name and extra.
		switch (subtype) {
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_GSM: {
				DeviceInfo.setNetworkType(2);
				DeviceInfo.setNetworkName(StringDecoder.decode(16973));
				DeviceInfo.setNetworkExtra(StringDecoder.decode(16974));
				bundle.putInt(StringDecoder.decode(42), 2);
				bundle.putString(StringDecoder.decode(43), StringDecoder.decode(16973));
				bundle.putString(StringDecoder.decode(44), StringDecoder.decode(16974));
				break;
			}
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_TD_SCDMA: {
				DeviceInfo.setNetworkType(3);
				DeviceInfo.setNetworkName(StringDecoder.decode(16971));
				DeviceInfo.setNetworkExtra(StringDecoder.decode(16972));
				bundle.putInt(StringDecoder.decode(42), 3);
				bundle.putString(StringDecoder.decode(43), StringDecoder.decode(16971));
				bundle.putString(StringDecoder.decode(44), StringDecoder.decode(16972));
				break;
			}
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_IWLAN:
			case 19: {
				DeviceInfo.setNetworkType(4);
				DeviceInfo.setNetworkName(StringDecoder.decode(16969));
				DeviceInfo.setNetworkExtra(StringDecoder.decode(16970));
				bundle.putInt(StringDecoder.decode(42), 4);
				bundle.putString(StringDecoder.decode(43), StringDecoder.decode(16969));
				bundle.putString(StringDecoder.decode(44), StringDecoder.decode(16970));
				break;
			}
			case TelephonyManager.NETWORK_TYPE_NR: {
				DeviceInfo.setNetworkType(5);
				DeviceInfo.setNetworkName(StringDecoder.decode(16967));
				DeviceInfo.setNetworkExtra(StringDecoder.decode(16968));
				bundle.putInt(StringDecoder.decode(42), 5);
				bundle.putString(StringDecoder.decode(43), StringDecoder.decode(16967));
				bundle.putString(StringDecoder.decode(44), StringDecoder.decode(16968));
				break;
			}
			// Unlisted subtypes reuse the disconnected name and extra, while DeviceInfo and the
			// bundle still report connected.
			default: {
				DeviceInfo.setNetworkType(0);
				DeviceInfo.setNetworkName(StringDecoder.decode(176));
				DeviceInfo.setNetworkExtra(StringDecoder.decode(176));
				bundle.putInt(StringDecoder.decode(42), 0);
				bundle.putString(StringDecoder.decode(43), StringDecoder.decode(176));
				bundle.putString(StringDecoder.decode(44), StringDecoder.decode(176));
				break;
			}
		}
		return bundle;
	}

	/**
	 * Reads the info and the flag under the keys NetworkListener fills. A connected result sends
	 * 1003 and a disconnected one sends 1004. When DeviceInfo.mainProcessEnabled is set, each is
	 * also sent to the main process as 1997 or 1996.
	 */
	public void handleNetworkChange(Context context, Bundle bundle) {
		boolean isConnected = false;
		NetworkInfo currentInfo = bundle.getParcelable(StringDecoder.decode(16975));
		String sNetConnected = StringDecoder.decode(40);
		// An explicit flag wins. Without it, the info's CONNECTED state decides, and no info means
		// disconnected.
		if (bundle.containsKey(sNetConnected)) {
			isConnected = bundle.getBoolean(sNetConnected);
		} else {
			if (currentInfo != null && currentInfo.getState() == NetworkInfo.State.CONNECTED) {
				isConnected = true;
			}
		}
		// Built before logging because buildNetworkBundle updates DeviceInfo, whose summary the
		// log line reads.
		Bundle netBundle = buildNetworkBundle(context, isConnected, currentInfo);
		String sMTNetworkBusiness = StringDecoder.decode(16976);
		if (isConnected) {
			// Already up: report a disconnect before the new connection
			if (connectionState == NETWORK_UP) {
				// For example, two connected events in a row first send 1003, then 1004 with this
				// bundle followed by 1003 again. Its values match the disconnected case of
				// buildNetworkBundle.
				Bundle downBundle = new Bundle();
				downBundle.putBoolean(sNetConnected, false);
				downBundle.putInt(StringDecoder.decode(42), 0);
				downBundle.putString(StringDecoder.decode(43), StringDecoder.decode(176));
				downBundle.putString(StringDecoder.decode(44), StringDecoder.decode(176));
				Logger2.log(sMTNetworkBusiness, StringDecoder.decode(16977));
				MessageSender.sendMessage(context, 1004, downBundle);
				if (DeviceInfo.mainProcessEnabled) {
					MessageSender.sendMainProcessMessage(context, 1996, downBundle);
				}
			}
		}
		Logger2.log(sMTNetworkBusiness, StringDecoder.decode(16978) + (isConnected ? StringDecoder.decode(16979) : StringDecoder.decode(16980)) + StringDecoder.decode(16981) + DeviceInfo.getNetworkSummary());
		connectionState = isConnected ? NETWORK_UP : NETWORK_DOWN;
		//noinspection DuplicatedCode
		MessageSender.sendMessage(context, isConnected ? 1003 : 1004, netBundle);
		if (DeviceInfo.mainProcessEnabled) {
			MessageSender.sendMainProcessMessage(context, isConnected ? 1997 : 1996, netBundle);
		}
	}

	/**
	 * Reverse of buildNetworkBundle: copies the bundle into DeviceInfo and only logs. Missing keys
	 * read as false, 0 and null, and a null or empty name or extra is replaced with the same
	 * decoded default the disconnected case uses. connectionState is not touched and nothing is
	 * sent.
	 */
	public void applyNetworkBundle(Context context, Bundle bundle) {
		boolean isConnected;
		int networkType;
		String networkName;
		String networkExtra;
		if (bundle == null) {
			return;
		}
		isConnected = bundle.getBoolean(StringDecoder.decode(40));
		networkType = bundle.getInt(StringDecoder.decode(42));
		networkName = bundle.getString(StringDecoder.decode(43));
		networkExtra = bundle.getString(StringDecoder.decode(44));
		DeviceInfo.setNetworkConnected(isConnected);
		DeviceInfo.setNetworkType(networkType);
		DeviceInfo.setNetworkName(TextUtils.isEmpty(networkName) ? StringDecoder.decode(176) : networkName);
		DeviceInfo.setNetworkExtra(TextUtils.isEmpty(networkExtra) ? StringDecoder.decode(176) : networkExtra);
		String sLog = StringDecoder.decode(16982) + (isConnected ? StringDecoder.decode(16979) : StringDecoder.decode(16980)) + StringDecoder.decode(16981) + DeviceInfo.getNetworkSummary();
		Logger2.log(StringDecoder.decode(16976), sLog);
	}

	/**
	 * Clears the flag and the state first so that a later register call runs again. If a broadcast
	 * receiver was registered, it is removed and the method returns; otherwise the stored
	 * networkCallback is unregistered.
	 */
	public void unregister(Context context) {
		connectionState = NETWORK_DOWN;
		registered = false;
		if (commonReceiver != null) {
			context.unregisterReceiver(commonReceiver);
			commonReceiver = null;
			return;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(StringDecoder.decode(631));
		connectivityManager.unregisterNetworkCallback(networkCallback);
	}
}
