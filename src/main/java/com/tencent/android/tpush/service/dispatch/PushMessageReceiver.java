/*
 * Takes batches of push messages from the push channel, handles control messages in place, and
 * turns every other message into an Intent for a target app package. processMessages routes each
 * message by msgType: some types update a per-key list cache, an in-app handler or a cloud time
 * window, while the rest go to sendToApp. sendToApp resolves the target package, computes an
 * expiry time, and then either delivers through PushConfig.tryDeliver or falls back to
 * checkDateAndSend, which calls sendMessageIntent to bind the target's service on a worker thread.
 * Delivered messages are recorded by recordReceivedMessage into an encrypted list kept through
 * RetryStore. The static messageCache stays null until loadCache runs, which happens on every
 * getInstance call.
 */
package com.tencent.android.tpush.service.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.SigL360;
import com.jg.EType;
import com.jg.JgClassChecked;
import com.tencent.android.tpush.PushConfig;
import com.tencent.android.tpush.check.DeviceEnvChecker;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.common.ObjectSerializer;
import com.tencent.android.tpush.data.MessageId;
import com.tencent.android.tpush.data.RegisterEntity;
import com.tencent.android.tpush.encrypt.Rijndael;
import com.tencent.android.tpush.inappmessage.InAppMessageManager;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.message.MessageManager;
import com.tencent.android.tpush.mqtt.MqttManager2;
import com.tencent.android.tpush.provider.ProviderManager;
import com.tencent.android.tpush.rpc.IRpcService;
import com.tencent.android.tpush.rpc.RpcCallback;
import com.tencent.android.tpush.service.ServiceContextHolder;
import com.tencent.android.tpush.service.cache.CacheManager;
import com.tencent.android.tpush.service.channel.ChannelParams;
import com.tencent.android.tpush.service.protocol.PushMessage;
import com.tencent.android.tpush.service.util.ProtocolEncoder;
import com.tencent.android.tpush.service.util.RetryStore;
import com.tencent.android.tpush.stat.ServiceStat;
import com.tencent.tpns.baseapi.base.PushPreferences;
import com.tencent.tpns.baseapi.base.util.CloudManager;
import com.tencent.tpns.baseapi.base.util.CommonWorkingThread;
import com.tencent.tpns.baseapi.base.util.TTask;
import com.tencent.tpns.baseapi.base.util.Util;
import com.tencent.tpns.dataacquisition.DeviceInfos;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@JgClassChecked(
		author = 1,
		fComment = "确认已进行安全校验",
		lastDate = "20150316",
		reviewer = 3,
		vComment = { EType.INTENTSCHEMECHECK, EType.INTENTCHECK, EType.RECEIVERCHECK })
public class PushMessageReceiver {

	// Empty array used only as a monitor for cacheMessage and saveMessages. cacheMessage calls
	// saveMessages while already holding it, which works because Java monitors are reentrant.
	private static final byte[] lock = new byte[0];
	private static long lastTimestamp = 0l;
	private volatile static boolean cleanupRunning = false;
	private volatile static boolean configLoaded = false;
	private volatile static boolean retryScheduled = false;
	private volatile static boolean reportScheduled = false;
	// Maps a positive long key from cloud config to named lists of longs; filled from
	// PushPreferences by loadCache and changed by updateCacheEntry.
	private static ConcurrentHashMap<Long, Map<String, List<Long>>> messageCache = null;
	// Created eagerly, but the static cache behind it is only loaded when getInstance is called.
	private static PushMessageReceiver instance = new PushMessageReceiver();

	private PushMessageReceiver() {
	}

	// Calls loadCache on every call; loadCache is static synchronized and only builds the cache
	// while messageCache is null, so later calls cost just the lock.
	public static PushMessageReceiver getInstance() {

		loadCache();
		return instance;
	}

	private synchronized void handleMessage(Context context, MessageId messageId) {


	}

	/**
	 * 缓存消息为列表
	 *
	 */
	public void cacheMessage(Context context, String key, MessageId msg) {

		// Replaces any stored entry with the same id and appends the new one at the end, so the
		// newest entries are last and saveCachedList trims from the front. Example: stored ids
		// [5,7,9] plus a new id 7 gives [5,9,7].
		synchronized (lock) {
			if (context == null || CommonUtils.isEmpty(key) || msg == null) {
				return;
			}
			// Never null: an empty or undecodable store yields a fresh empty list.
			ArrayList<MessageId> cachedMsgs = loadCachedMessages(context, key);
			ArrayList<MessageId> ids = new ArrayList<MessageId>();
			for (int i = 0; i < cachedMsgs.size(); i++) {
				MessageId id = cachedMsgs.get(i);
				if (id.id == msg.id) {
					ids.add(id);
				}
			}
			// Matches are collected first and removed afterwards, so the list is not modified
			// while the loop walks it.
			cachedMsgs.removeAll(ids);
			cachedMsgs.add(msg);
			saveMessages(context, key, cachedMsgs);
		}
	}

	/**
	 * 在工作线程中绑定目标应用的服务并投递消息，失败时缓存消息
	 */
	public void sendMessageIntent(final Intent intent) {

		// The bind is asynchronous: TRun only requests it, and onServiceConnected later passes the
		// intent over the RPC interface. The connection, service and callback therefore live as
		// fields of the task.
		CommonWorkingThread.getInstance().execute(new TTask() {
			private RpcCallback callback = new RpcCallback();
			private IRpcService service;
			private ServiceConnection connection = new ServiceConnection() {
				@Override
				public void onServiceDisconnected(ComponentName name) {
					// Drops the references once the remote service goes away; a later reconnect
					// would find a null callback.
					connection = null;
					service = null;
					callback = null;
				}

				@Override
				public void onServiceConnected(ComponentName arg0, IBinder binder) {
					try {
						service = IRpcService.Stub.asInterface(binder);
						if (service != null) {
							// The intent is sent as its URI string, not as a parcelled Intent.
							service.sendIntent(intent.toURI(), callback);
						}
					} catch (Throwable t) {
						TLogger.e(SigL360.d(36353), SigL360.d(36354), t);
					}
				}
			};

			@Override
			public void TRun() {

				try {
					// Rewrites the action to the target package name plus a fixed suffix, so the
					// bind resolves a service action specific to the receiving package. This
					// overwrites the action set in sendToApp.
					intent.setAction(intent.getPackage() + SigL360.d(35490));
					callback.setConnection(connection);
					// A false result means no service matched or the bind was refused; the intent
					// is then cached per package through MessageManager and error -104 is
					// reported.
					boolean canBind = ServiceContextHolder.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);

					if (!canBind) {
						// 发送消息下去失败，放入缓存待用
						TLogger.e(SigL360.d(36353), SigL360.d(36355) + intent + SigL360.d(36356) + intent.getLongExtra(SigL360.d(8965), -1));
						MessageManager.getInstance().addCachedMsgIntentByPkgName(ServiceContextHolder.getContext(), intent.getPackage(), intent);
						ServiceStat.reportErrCode(ServiceContextHolder.getContext(), -104, SigL360.d(36357), 0, SigL360.d(34582));
					} else {
						TLogger.d(SigL360.d(36353), SigL360.d(36358) + intent + SigL360.d(36359) + intent.getLongExtra(SigL360.d(8965), -1));
						// Recording happens as soon as the bind is accepted, before
						// onServiceConnected has actually sent the intent.
						recordReceivedMessage(ServiceContextHolder.getContext(), intent);
					}

				} catch (Throwable e) {
					// Any exception is handled like a refused bind: the intent is cached and the
					// error text is reported.
					TLogger.e(SigL360.d(36353), SigL360.d(36360), e);
					MessageManager.getInstance().addCachedMsgIntentByPkgName(ServiceContextHolder.getContext(), intent.getPackage(), intent);
					ServiceStat.reportErrCode(ServiceContextHolder.getContext(), -104, SigL360.d(36361) + Util.getThrowableToString(e), 0, SigL360.d(34582));
				}
			}
		});
	}

	public void dispatchMessages(ArrayList<PushMessage> messages, long serverTime, ChannelParams params) {

		processMessages(messages, serverTime, params);
	}

	// A null array yields an empty list; a non-numeric element throws JSONException to the caller.
	private static List<Long> parseLongArray(JSONArray array) throws JSONException {

		List<Long> longArray = new ArrayList<Long>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				longArray.add(array.getLong(i));
			}
		}
		return longArray;
	}

	// Reverses saveCachedList: reads the string stored under cacheId + key, decrypts it and
	// deserializes it. A missing or corrupt entry is logged and returns null.
	private Object loadCachedObject(Context context, String cacheId, String key) {


		try {
			String content = RetryStore.read(context, cacheId + key);
			return ObjectSerializer.deserialize(Rijndael.decrypt(content));
		} catch (Throwable t) {
			TLogger.e(SigL360.d(36353), SigL360.d(35989), t);
			return null;
		}
	}

	/**
	 * 获得本地保存的消息列表
	 */
	private ArrayList<MessageId> loadCachedMessages(Context context, String appPkgName) {

		// The stored object is cast unchecked; null from a failed load falls through to the empty
		// list.
		Object obj;
		ArrayList<MessageId> cachedMsgs = null;
		if (context != null && !CommonUtils.isEmpty(appPkgName)
				&& (obj = loadCachedObject(context, appPkgName, SigL360.d(36362))) != null) {
			cachedMsgs = (ArrayList<MessageId>) obj;
		}
		return (cachedMsgs == null) ? new ArrayList<MessageId>() : cachedMsgs;
	}

	/**
	 * 将消息列表加密后保存到本地，超过50条时先删除最早的10条
	 */
	private void saveCachedList(Context context, String appPkgName, String key, ArrayList<?> listData) {


		// Trims in place, so the caller's list also shrinks. Example: 51 entries lose the first
		// ten, and 41 are written. Because cacheMessage adds one entry per save, the stored list
		// never goes above 50.
		try {
			if (listData.size() > 50) {
				listData.subList(0, 10).clear();
			}
			String content = ObjectSerializer.serialize(listData);
			content = Rijndael.encrypt(content);
			// The storage key is the package argument concatenated with key, the same
			// concatenation loadCachedObject reads.
			RetryStore.write(context, appPkgName + key, content);
		} catch (Throwable t) {
			TLogger.e(SigL360.d(36353), SigL360.d(35990), t);
		}
	}

	/**
	 * 将本地缓存的消息列表保存
	 */
	public void saveMessages(Context context, String appPkgName, ArrayList<MessageId> msgs) {

		synchronized (lock) {
			// Only context and list are checked here; cacheMessage has already rejected an empty
			// key.
			if (context == null || msgs == null) {
				return;
			}
			saveCachedList(context, appPkgName, SigL360.d(36362), msgs);
		}
	}

	/**
	 * 日期为空或为当天时校验后发送，日期早于当天时直接发送
	 */
	public void checkDateAndSend(String messageDate, Intent intent, String pkgName) throws ParseException {

		// Compares the message date with today's date after formatting and re-parsing the current
		// time, which cuts the current time down to the pattern's precision. An empty date or
		// today's date is sent only if ProtocolEncoder.isValid accepts the intent. An earlier date
		// is sent without that check, and a later date is not sent. A ParseException propagates to
		// the caller.
		DateFormat df = new SimpleDateFormat(SigL360.d(1080));
		if (CommonUtils.isEmpty(messageDate) ||
				(!CommonUtils.isEmpty(messageDate) && df.parse(messageDate).compareTo(df.parse(df.format(new Date()))) == 0)) {
			if (ProtocolEncoder.isValid(intent)) {
				TLogger.d(SigL360.d(36353), SigL360.d(36394) + intent);
				sendMessageIntent(intent);
			}
		} else if (!CommonUtils.isEmpty(messageDate)) {
			if (df.parse(messageDate).compareTo(df.parse(df.format(new Date()))) < 0) {
				sendMessageIntent(intent);
			}
		}
	}

	/**
	 * 处理下发的消息列表，按消息类型分别处理或发送到目标应用
	 */
	public void processMessages(ArrayList<PushMessage> messages, long serverTime, ChannelParams params) {

		// A null or empty batch does nothing.
		if (messages == null || messages.size() <= 0) {
			return;
		}
		Context ctx = ServiceContextHolder.getContext();
		if (ctx == null) {
			// Without a service context the whole batch is dropped, and only the first message's
			// id is reported.
			ServiceStat.reportErrCode(ServiceContextHolder.getContext(), -103, SigL360.d(36395) + messages.get(0).msgId, 0, SigL360.d(34582));
			return;
		}

		// Logs the whole batch once before any message is handled.
		for (int i = 0; i < messages.size(); i++) {
			TLogger.ii(SigL360.d(36353), SigL360.d(36396) + messages.get(i).msgId + SigL360.d(36397) + messages.get(i).pkgName + SigL360.d(36398) + messages.get(i).msgType);
		}

		for (PushMessage pushMsg : messages) {


			TLogger.d(SigL360.d(36353),
					SigL360.d(36399) + pushMsg.accessId +
							SigL360.d(36400) + pushMsg.targetId +
							SigL360.d(36401) + pushMsg.busiMsgId +
							SigL360.d(36402) + pushMsg.pkgName +
							SigL360.d(36403) + pushMsg.msgId +
							SigL360.d(36404) + pushMsg.msgType +
							SigL360.d(36405) + pushMsg.timestamp +
							SigL360.d(36406) + pushMsg.multiPkg +
							SigL360.d(36407) + pushMsg.date +
							SigL360.d(36408) + pushMsg.sendTime +
							SigL360.d(36409) + pushMsg.expireSeconds +
							SigL360.d(36410) + messages.size() +
							SigL360.d(36411) + pushMsg.groupId +
							SigL360.d(36412) + pushMsg.passThroughFlag +
							SigL360.d(35813) + pushMsg.revokeId);

			TLogger.d(SigL360.d(36353), SigL360.d(36413) + pushMsg.content);

			// Types 3, 6 and 1000 are handled here and always continue, so they never reach
			// sendToApp. A null content (or null extraContent for type 6) is skipped silently, and
			// exceptions are logged without stopping the rest of the batch.
			if (pushMsg.msgType == 3l) {
				try {
					if (pushMsg.content == null)
						continue;
					applyConfig(pushMsg.content);
				} catch (Throwable e) {
					TLogger.e(SigL360.d(36353), SigL360.d(36414), e);
				}
				continue;
			} else if (pushMsg.msgType == 6l) {
				try {
					if (pushMsg.extraContent == null)
						continue;
					InAppMessageManager.getInstance(ServiceContextHolder.getContext()).handleMessage(pushMsg);
				} catch (Throwable e) {
					TLogger.e(SigL360.d(36353), SigL360.d(36415) + e.toString());
				}
				continue;
			} else if (pushMsg.msgType == 1000l) {
				try {
					//下发云控配置
					if (pushMsg.content == null)
						continue;
					// The content must be a JSON object; one string field is taken (null if
					// absent) and passed both to CloudManager and to applyTimeWindow, which
					// returns early on an empty value.
					String lastConfig = new JSONObject(pushMsg.content).optString(SigL360.d(8961), null);
					CloudManager.getInstance(ServiceContextHolder.getContext()).parseCloudConfig(lastConfig, 0l);
					applyTimeWindow(ServiceContextHolder.getContext(), lastConfig);
				} catch (Throwable e) {
					TLogger.w(SigL360.d(36353), SigL360.d(36416), e);
				}
				continue;
			} else if (CommonUtils.isEmpty(pushMsg.pkgName) && pushMsg.multiPkg == 0 && pushMsg.targetId <= 0) {
				// 无效应用
				TLogger.d(SigL360.d(36353), SigL360.d(36417));
				ServiceStat.reportErrCode(ServiceContextHolder.getContext(), -103, SigL360.d(36418) + pushMsg.msgId, 0, SigL360.d(34582));
			} else {
				sendToApp(pushMsg, serverTime, params);
			}
		}
	}

	/**
	 * 组织发往应用的消息，计算过期时间后发送到目标应用
	 */
	private void sendToApp(PushMessage msg, long receiveTime, ChannelParams params) {

		// Builds the delivery intent, reports receipt, computes expiry, resolves the real target
		// package, then delivers or falls back to the date-checked bind path.
		TLogger.d(SigL360.d(36353), SigL360.d(36363) + msg.toString());
		Context context = ServiceContextHolder.getContext();
		String otherPackageName = null;

		// 组织发往客户端的消息
		Intent intent = new Intent(SigL360.d(34918));
		intent.setPackage(msg.pkgName);
		intent.putExtra(SigL360.d(8965), msg.msgId);

		// Title, content and extra content are stored encrypted with Rijndael rather than as plain
		// text.
		String encryptTitle = Rijndael.encrypt(msg.title);
		intent.putExtra(SigL360.d(1251), encryptTitle);
		String encryptContent = Rijndael.encrypt(msg.content);
		intent.putExtra(SigL360.d(3242), encryptContent);
		intent.putExtra(SigL360.d(4546), msg.date);
		intent.putExtra(SigL360.d(42), msg.msgType);
		intent.putExtra(SigL360.d(34766), msg.accessId);
		intent.putExtra(SigL360.d(8966), msg.busiMsgId);

		intent.putExtra(SigL360.d(34525), msg.timestamp);
		intent.putExtra(SigL360.d(34793), msg.multiPkg);
		intent.putExtra(SigL360.d(16177), msg.sendTime);
		intent.putExtra(SigL360.d(2862), msg.expireSeconds);
		intent.putExtra(SigL360.d(34794), msg.groupId);
		intent.putExtra(SigL360.d(8970), msg.passThroughId);
		intent.putExtra(SigL360.d(492), msg.passThroughData);
		intent.putExtra(SigL360.d(36012), msg.revokeId);
		intent.putExtra(SigL360.d(8968), msg.passThroughType);
		intent.putExtra(SigL360.d(8969), msg.passThroughTag);
		String encryptExtra = Rijndael.encrypt(msg.extraContent);
		intent.putExtra(SigL360.d(36005), encryptExtra);
		// In redirect mode, for a package other than this one, the redirect value is attached;
		// otherwise the fixed value 100 is used.
		if (DeviceEnvChecker.isRedirectMode(context) && !context.getPackageName().equals(msg.pkgName))
			intent.putExtra(SigL360.d(8964), DeviceEnvChecker.getRedirectValue());
		else intent.putExtra(SigL360.d(8964), 100);

		intent.putExtra(SigL360.d(7384), msg.passThroughFlag);
		intent.putExtra(SigL360.d(34920), true);
		intent.putExtra(SigL360.d(34792), ServiceContextHolder.getServiceExtra());

		// A positive revokeId selects the revoke-specific receipt report; both paths report before
		// any delivery attempt.
		if (msg.revokeId > 0) {
			ServiceStat.appReportRevokeMessageServiceReceived(ServiceContextHolder.getContext(), intent);
		} else {
			ServiceStat.appReportServiceReceived(ServiceContextHolder.getContext(), intent);
		}

		// In redirect mode a type 7 message stops here, after its receipt was reported, and is
		// never delivered.
		if (msg.msgType == 7l && DeviceEnvChecker.isRedirectMode(ServiceContextHolder.getContext())) {
			TLogger.w(SigL360.d(36353), SigL360.d(36364));
			return;
		}

		// 计算、记录过期时间
		int expireSeconds = msg.expireSeconds;
		long sendTime = msg.sendTime;
		long sendId = msg.timestamp;
		long nowTime = System.currentTimeMillis();

		long expireTime = 0;

		long expireInterval = 0;
		// A positive expireSeconds is used as is; a 0 with a positive msgId gives 30 s; every
		// other case gives 3 days (259200000 ms = 3 × 24 × 3600 × 1000).
		if (expireSeconds > 0) {
			// The long literal makes the multiplication long, so large second counts do not
			// overflow int.
			expireInterval = expireSeconds * 1000l;
		} else if (msg.msgId > 0 && expireSeconds == 0) {
			expireInterval = 30 * 1000;
		} else {
			// 如果无过期时间，默认3天过期
			expireInterval = 259200000L;
		}
		// When both sendTime and timestamp are positive, the expiry is shifted by their
		// difference. Example: sendTime 5000000, timestamp 4000 and a 30000 ms interval give now −
		// (5000 − 4000) + 30000 = now + 29000.
		if (sendTime > 0 && sendId > 0) {
			expireTime = nowTime - (sendTime / 1000 - sendId) + expireInterval;
		} else {
			expireTime = nowTime + expireInterval;
		}
		TLogger.d(SigL360.d(36353), SigL360.d(36365) + expireTime);
		// With sendTime 0 this equals nowTime.
		long costTime = nowTime - sendTime / 1000;
		intent.putExtra(SigL360.d(36366), costTime);
		intent.putExtra(SigL360.d(34919), expireTime);
		try {
			// Adds the names of the title and content extras as a serialized array; if
			// serialization fails, this is logged and the extra is left out.
			intent.putExtra(SigL360.d(36367), ObjectSerializer.serialize(new String[]{SigL360.d(1251), SigL360.d(3242)}));
		} catch (Throwable t) {
			TLogger.e(SigL360.d(36353), SigL360.d(36368), t);
		}
		intent.putExtra(SigL360.d(34921), receiveTime);

		long multiAction = msg.multiPkg;
		long xgId = msg.accessId;
		// Target resolution. In redirect mode, for another package: with multiPkg 0 the message
		// package must be related to this app, and otherwise a related package is looked up by
		// accessId. In either case the found package goes into an extra and delivery targets this
		// app. Outside redirect mode: with multiPkg 0 only this app's own package qualifies, and
		// otherwise CacheManager supplies a valid package for the accessId.
		if (DeviceEnvChecker.isRedirectMode(context) && !context.getPackageName().equals(msg.pkgName)) {
			if (multiAction == 0) {
				boolean checkRel = DeviceEnvChecker.isRelatedPackage(context, msg.accessId, msg.pkgName);
				if (checkRel) {
					intent.putExtra(SigL360.d(36008), msg.pkgName);
					otherPackageName = context.getPackageName();
				}
			} else {
				String appPkgName = DeviceEnvChecker.findRelatedPackage(context, msg.accessId);
				if (appPkgName != null) {
					intent.putExtra(SigL360.d(36008), appPkgName);
					otherPackageName = context.getPackageName();
				}
			}

		} else if (multiAction == 0) {
			if (context.getPackageName().equals(msg.pkgName))
				otherPackageName = msg.pkgName;
			else
				TLogger.w(SigL360.d(36353), SigL360.d(36369));
		} else {
			//查找accessId对应的有效包名
			String tempPkgName = CacheManager.findValidPackageByAccessid(xgId);
			if (!CommonUtils.isEmpty(tempPkgName)) {
				otherPackageName = tempPkgName;
			}
		}

		if (CommonUtils.isEmpty(otherPackageName)) {
			TLogger.i(SigL360.d(36353), SigL360.d(36370) + otherPackageName);
		} else {
			TLogger.i(SigL360.d(36353), SigL360.d(36370) + otherPackageName);
		}

		try {
			TLogger.i(SigL360.d(36353), SigL360.d(36371) + msg.msgId + SigL360.d(36372) + msg.pkgName);
			// 没有找到目标包名时不发送此条消息
			if (CommonUtils.isEmpty(otherPackageName)) {
				TLogger.d(SigL360.d(36353), SigL360.d(36373));
				ServiceStat.reportErrCode(context, -103, SigL360.d(36374) + msg.msgId, 0, SigL360.d(34582));
				return;
			}

			// The target is woken through ProviderManager only outside redirect mode.
			if (!DeviceEnvChecker.isRedirectMode(context)) {
				ProviderManager.getInstance(ServiceContextHolder.getContext()).wakeUp(otherPackageName);
			}

			// 判断是否有注册信息
			RegisterEntity entity = CacheManager.getRegisterInfoByPkgName(otherPackageName);
			if (entity == null) {
				TLogger.v(SigL360.d(36353), SigL360.d(36375) + otherPackageName);
				this.checkDateAndSend(msg.date, intent, otherPackageName);
				return;
			} else if (entity.state > 0) { // 非法应用
				MessageManager.getInstance().deleteAllCachedMsgIntentByPkgName(ServiceContextHolder.getContext(), otherPackageName);
				ServiceStat.reportErrCode(context, -104, SigL360.d(36376) + entity.state, 0, SigL360.d(34582));
				return;
			}
			// The intent's package becomes the resolved target. Only a successful tryDeliver is
			// recorded here; the fallback path records on bind success inside sendMessageIntent.
			intent.setPackage(otherPackageName);
			boolean delivered = PushConfig.tryDeliver(ServiceContextHolder.getContext(), intent.getPackage(), intent);
			if (!delivered) {
				checkDateAndSend(msg.date, intent, otherPackageName);
			} else {
				recordReceivedMessage(ServiceContextHolder.getContext(), intent);
			}
		} catch (Throwable e) {
			// Any failure, including a ParseException from checkDateAndSend, is reported as -104
			// with the throwable text.
			TLogger.e(SigL360.d(36353), SigL360.d(36377), e);
			ServiceStat.reportErrCode(context, -104, SigL360.d(35266) + Util.getThrowableToString(e), 0, SigL360.d(34582));
		}
	}



	/*解析从云端传过来的云控消息内容*/
	private void applyConfig(String config) {
		// Expects an object holding an array of entries and an int version. Each entry goes
		// through updateCacheEntry; if any entry changes the cache, the whole cache is written
		// with the version under the preference key loadCache reads. If a field is missing, the
		// JSONException is logged and nothing is saved, but in-memory changes made by earlier
		// entries remain.
		synchronized (this) {
			if (!CommonUtils.isEmpty(config)) {
				try {
					JSONObject json = new JSONObject(config).getJSONObject(SigL360.d(8961));
					JSONArray varArray = json.getJSONArray(SigL360.d(5405));
					int version = json.getInt(SigL360.d(1252));
					boolean needSaveToLocal = false;
					//逐条更新缓存，任意一条有变化即需要存储本地
					if (varArray != null && varArray.length() > 0) {
						for (int i = 0; i < varArray.length(); i++) {
							boolean needSave = updateCacheEntry(varArray.getJSONObject(i));
							if (needSave) {
								needSaveToLocal = true;
							}
						}
					}
					//有变化时将缓存写入本地配置
					if (needSaveToLocal) {
						JSONArray array = serializeCache();
						PushPreferences.putInt(ServiceContextHolder.getContext(), SigL360.d(36378), version);
						PushPreferences.putString(ServiceContextHolder.getContext(), SigL360.d(36379), array.toString());
					}
				} catch (Throwable t) {
					TLogger.e(SigL360.d(36353), SigL360.d(36380), t);
				}
			}
		}
	}

	/*按操作类型更新单个条目的缓存值，返回缓存是否有变化*/
	private boolean updateCacheEntry(JSONObject json) throws JSONException {
		// A key of 0 or less returns false and changes nothing. Each item names a list, an op and
		// values, and items with no values are skipped. Op 1 replaces the list; op 2 appends
		// values not already present (current [1,2] with [2,3] gives [1,2,3]); op 3 removes values
		// ([1,2,3] minus [2] gives [1,3]); other ops are only logged. Ops 1 to 3 report a change
		// even when the list ends up the same. A missing field throws to applyConfig.
		synchronized (this) {
			Long key = json.getLong(SigL360.d(12954));
			//如果key值大于0，获取数组数据
			if (key > 0) {
				JSONArray varArray = json.getJSONArray(SigL360.d(36381));
				boolean needSaveToLocal = false;
				if (varArray != null && varArray.length() > 0) {
					//当前缓存中没有该key时先创建
					if (!messageCache.containsKey(key)) {
						Map<String, List<Long>> map = new HashMap<String, List<Long>>();
						messageCache.put(key, map);
					}
					for (int i = 0; i < varArray.length(); i++) {
						Map<String, List<Long>> map = messageCache.get(key);
						//获得jsonarray数组中对应的对象
						JSONObject json2 = varArray.getJSONObject(i);
						String name = json2.getString(SigL360.d(36382));
						int op = json2.getInt(SigL360.d(16145));
						//数值类型的jsonarray
						JSONArray vals = json2.getJSONArray(SigL360.d(21533));

						if (vals != null && vals.length() > 0) {
							if (!map.containsKey(name)) {
								map.put(name, new ArrayList<Long>());
							}
							//对应的字段名为key值，值为数值类型的list
							List<Long> nowVal = map.get(name);
							//将要比较的值解析出来
							List<Long> comVal = parseLongArray(vals);
							//操作类型：1替换，2追加新值，3移除
							if (op == 1) {
								nowVal = comVal;
								needSaveToLocal = true;
							} else if (op == 2) {
								//去掉已存在的值，把新值追加到当前缓存
								comVal.removeAll(nowVal);
								nowVal.addAll(comVal);
								needSaveToLocal = true;
							} else if (op != 3) {
								TLogger.e(SigL360.d(36353), SigL360.d(36383) + op);
							} else {
								nowVal.removeAll(comVal);
								needSaveToLocal = true;
							}
							map.put(name, nowVal);
						}
						//写回内存缓存
						messageCache.put(key, map);
					}
				}
				return needSaveToLocal;
			}
		}
		return false;
	}

	// Writes the exact shape loadCache parses: one object per cache key, keyed by the decimal key
	// string, holding an array of single-name objects. Example: key 5 with list a = [1,2] becomes
	// [{"5":[{"a":[1,2]}]}].
	private static JSONArray serializeCache() throws JSONException {
		JSONArray array = new JSONArray();
		for (Map.Entry entry : messageCache.entrySet()) {
			JSONObject json = new JSONObject();
			System.out.println(SigL360.d(36384) + entry.getKey());
			Map<String, List<Long>> map = (Map) entry.getValue();
			JSONArray contents = new JSONArray();

			for (Map.Entry<String, List<Long>> entry2 : map.entrySet()) {
				JSONObject json2 = new JSONObject();
				JSONArray subArray = new JSONArray(entry2.getValue());
				json2.put(entry2.getKey(), subArray);
				contents.put(json2);
			}
			json.put(((Long) entry.getKey()).toString(), contents);
			array.put(json);
		}
		return array;
	}

	// Start and end are given in seconds and scaled to milliseconds. The MQTT client reconnects
	// only when the switch is 1 and the current time is inside the window, where 0 leaves that end
	// open. Example: start 100, end 0 and a current time of 200000 ms satisfy current ≥ 100000.
	// Only JSONException is caught here; other exceptions reach the Throwable catch in
	// processMessages.
	private void applyTimeWindow(Context ctx, String config) {
		if (ctx == null || TextUtils.isEmpty(config)) return;
		try {
			JSONObject json = new JSONObject(config);
			//默认生效方案关闭(1为生效)
			int timeWindowOnOff = json.optInt(SigL360.d(31179), 0);
			//生效窗口开始时间
			long startTime = json.optLong(SigL360.d(31180), 0L) * 1000;
			//生效窗口结束时间
			long endTime = json.optLong(SigL360.d(31181), 0L) * 1000;
			//当前时间
			long currentTime = System.currentTimeMillis();
			TLogger.i(SigL360.d(36353), SigL360.d(36385) + timeWindowOnOff
					+ SigL360.d(36386) + startTime + SigL360.d(36387) + endTime + SigL360.d(36388) + currentTime);

			//开关开启且当前时间在生效窗口内(0表示不限制)时重新连接
			if ((1 == timeWindowOnOff) && ((currentTime <= endTime && currentTime >= startTime)
					|| (startTime == 0 && endTime == 0) || (currentTime <= endTime && startTime == 0)
					|| (currentTime >= startTime && endTime == 0))) {
				MqttManager2.getInstance().client.reconnect(null);
				TLogger.i(SigL360.d(36353), SigL360.d(36389));
			}
		} catch (JSONException e) {
			TLogger.e(SigL360.d(36353), SigL360.d(36390), e);
		}
	}

	// Runs its body only while messageCache is null. The map is assigned before parsing, so a
	// parse failure (such as a non-numeric key) leaves it partly filled or empty, and loading is
	// not retried. Keys with empty arrays are not added.
	private static synchronized void loadCache() {

		try {
			if (messageCache == null) {
				messageCache = new ConcurrentHashMap<Long, Map<String, List<Long>>>();
				//读取本地保存的缓存配置
				String configStr = PushPreferences.getString(ServiceContextHolder.getContext(), SigL360.d(36379), null);

				if (!CommonUtils.isEmpty(configStr)) {
					JSONArray array = new JSONArray(configStr);
					if (array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject json = array.getJSONObject(i);
							Iterator<String> keyIt = json.keys();
							while (keyIt.hasNext()) {
								String key = keyIt.next();
								Long xgid = Long.valueOf(key);
								JSONArray subArray = json.getJSONArray(key);
								if (subArray != null && subArray.length() > 0) {
									Map<String, List<Long>> map = new HashMap<String, List<Long>>();

									for (int j = 0; j < subArray.length(); j++) {
										JSONObject json3 = subArray.getJSONObject(j);
										Iterator<String> nameIt = json3.keys();
										while (nameIt.hasNext()) {
											String name = nameIt.next();
											List<Long> vals = parseLongArray(json3.getJSONArray(name));
											map.put(name, vals);
										}
									}
									messageCache.put(xgid, map);
								}
							}
						}
					}
				}
			}
		} catch (Throwable t) {

			TLogger.e(SigL360.d(36353), SigL360.d(36391), t);
		}
	}

	/**
	 * 记录已发送消息的来源等信息，并写入缓存
	 */
	public void recordReceivedMessage(Context context, Intent intent) {


		// Holds this instance's monitor and then, through cacheMessage, the static lock; this
		// order is the same wherever both are taken.
		synchronized (this) {
			// 发送消息下去成功，记录到缓存
			if (context == null || intent == null) {
				return;
			}
			try {
				long currentTimestamp = System.currentTimeMillis();
				MessageId message = new MessageId();
				// A missing id extra gives −1, so messages without a non-negative id are not
				// recorded.
				message.id = intent.getLongExtra(SigL360.d(8965), -1);
				if (message.id < 0) {
					TLogger.v(SigL360.d(36353), SigL360.d(36392));
					return;
				}
				message.accessId = intent.getLongExtra(SigL360.d(34766), -1);
				message.host = intent.getLongExtra(SigL360.d(34789), -1);
				message.port = intent.getIntExtra(SigL360.d(34790), -1);
				message.pact = intent.getByteExtra(SigL360.d(34791), (byte) -1);
				message.apn = DeviceInfos.getNetworkType(ServiceContextHolder.getContext());
				message.isp = CommonUtils.getIsp(ServiceContextHolder.getContext());
				message.serviceHost = ServiceContextHolder.getContext().getPackageName();
				message.receivedTime = currentTimestamp;
				message.pkgName = intent.getPackage();
				message.busiMsgId = intent.getLongExtra(SigL360.d(8966), -1);
				message.timestamp = intent.getLongExtra(SigL360.d(34525), -1);
				message.msgType = intent.getLongExtra(SigL360.d(42), -1);
				message.multiPkg = intent.getLongExtra(SigL360.d(34793), -1);
				message.date = intent.getStringExtra(SigL360.d(4546));
				message.channelId = intent.getLongExtra(SigL360.d(35158), -1);
				String groupId = intent.getStringExtra(SigL360.d(34794));
				// An empty group id or stat tag leaves the MessageId default unchanged.
				if (!CommonUtils.isEmpty(groupId)) {
					message.groupId = groupId;
				}
				String statTag = intent.getStringExtra(SigL360.d(36131));
				if (!CommonUtils.isEmpty(statTag)) {
					message.statTag = statTag;
				}
				// Stores under one fixed key, so records for every package share a single list,
				// which cacheMessage deduplicates by id and saveCachedList keeps at 50 or fewer.
				cacheMessage(context, SigL360.d(2323), message);
				handleMessage(context, message);
			} catch (Throwable e) {
				TLogger.e(SigL360.d(36353), SigL360.d(36393), e);
			}
		}
	}
}
