/*
 * Registers the app with a remote registration service and keeps the returned credentials and
 * server address on the device. requestGuid builds or receives a JSON request, adds the cached
 * token history, and sends it through a RequestProxy or over HTTP to a URL whose host has first
 * been resolved to an IP. It then decodes the reply, which may carry a Base64, RC4-encrypted data
 * field, and persists the results. getGuidInfo and getGuidInfoByMode use needRegister,
 * isServerDestroyed and isResolveExpired to choose between a new request and stored values, then
 * resolve the returned server host to IPs. Static fields hold the cached server IP, server URL,
 * resolve time and token, plus one-shot flags that limit some checks and error reports to once per
 * process.
 */
package com.tencent.tpns.baseapi.core.guid;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.SigL360;
import com.tencent.tpns.baseapi.XGApiConfig;
import com.tencent.tpns.baseapi.base.DNSResolver;
import com.tencent.tpns.baseapi.base.PushPreferences;
import com.tencent.tpns.baseapi.base.device.GUIDInfo;
import com.tencent.tpns.baseapi.base.device.GuidInfoManager;
import com.tencent.tpns.baseapi.base.device.RequestProxy;
import com.tencent.tpns.baseapi.base.logger.TBaseLogger;
import com.tencent.tpns.baseapi.base.util.CloudManager;
import com.tencent.tpns.baseapi.base.util.CommonHelper;
import com.tencent.tpns.baseapi.base.util.Logger;
import com.tencent.tpns.baseapi.base.util.NetworkUtil;
import com.tencent.tpns.baseapi.base.util.RC4;
import com.tencent.tpns.baseapi.base.util.StatHelper;
import com.tencent.tpns.baseapi.base.util.Util;
import com.tencent.tpns.baseapi.core.PushConfig;
import com.tencent.tpns.baseapi.core.net.HttpManager;
import com.tencent.tpns.baseapi.core.net.HttpRequestCallback;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * guid申请的实际实现
 */
public class GuidRegister {

	/**
	 * 上一次解析服务器地址的时间
	 */
	private static long lastResolveTime;
	// 缓存的服务器IP
	private static String guidServerIp;
	/**
	 * In-memory copy of the server URL, loaded lazily by getGuidServerUrl and updated by
	 * setGuidServerUrl, both under the class lock.
	 */
	private static String guidServerUrl;
	/**
	 * 本进程内是否已检查过版本变化
	 */
	private static boolean serverDestroyChecked;
	private static long lastRegisterTime;
	/**
	 * Set by the first needRegister call, so the access-id comparison and the cache reset it may
	 * trigger happen at most once per process.
	 */
	private static boolean accessIdChecked;
	/**
	 * Set once the HTTP failure callback in requestGuid has reported an error; every later failure
	 * in this process then returns early, skipping both the report and clearGuid.
	 */
	private static boolean errorReported;
	/**
	 * Set once resolveUrlToIp has reported a host resolution failure; the HTTP failure callback
	 * then stops reporting code -506 but still reports other codes.
	 */
	private static boolean resolveErrorReported;
	/**
	 * Memory copy of the token served by getCachedToken; an empty or null value forces a read from
	 * PushPreferences.
	 */
	private static String cachedToken;

	/**
	 * 构造SharedPreferences中的key
	 *
	 * @param key 原始key
	 * @return 构造后的字符串
	 */
	private static String getPrefKey(String key) {
		// Only keys stored in the SharedPreferences file pass through Util.getKey; the
		// PushPreferences calls in this class use their keys unchanged.
		return Util.getKey(key);
	}

	public static void setCachedToken(String token) {
		cachedToken = token;
	}

	/**
	 * 优先读取PushPreferences中保存的token，为空时读取SharedPreferences。
	 */
	private static Pair<String, String> loadCachedTokenPair(Context context) {
		// The token comes from memory or PushPreferences first and from SharedPreferences only
		// when that yields null; the list is resolved the same way. If a non-empty token is not
		// found as a substring of the list JSON, updateTokenList puts it at the front, so a stored
		// list normally includes the current token.
		SharedPreferences sp = context.getSharedPreferences(SigL360.decode(31433), Context.MODE_PRIVATE);
		String token = getCachedToken(context, false);
		String tokenArrayJson = getCachedTokenList(context);
		//从SharedPreferences获取，若非空则检查tokenArrayJson是否包含该token
		if (token == null) {
			token = sp.getString(getPrefKey(SigL360.decode(31061)), null);
		}
		if (tokenArrayJson == null) {
			tokenArrayJson = sp.getString(getPrefKey(SigL360.decode(31062)), null);
		}
		if (!Util.isNullOrEmptyString(token)) {
			if (tokenArrayJson != null) {
				if (!tokenArrayJson.contains(token)) {
					tokenArrayJson = updateTokenList(token, tokenArrayJson);
				}
			} else {
				tokenArrayJson = updateTokenList(token, tokenArrayJson);
			}
		}
		return new Pair<>(token, tokenArrayJson);
	}

	// 保存Token相关数据到SharedPreferences
	private static void saveTokenPrefs(Context context, String token, String tokenList) {
		SharedPreferences sp2 = context.getSharedPreferences(SigL360.decode(31433), Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp2.edit();
		edit.putString(getPrefKey(SigL360.decode(31061)), token);
		edit.putString(getPrefKey(SigL360.decode(31062)), tokenList);
		// commit writes synchronously, so both values are on disk before the caller continues.
		edit.commit();
	}

	// 构造注册请求的参数
	private static JSONObject buildRegisterRequest(Context context, long now) throws JSONException {
		JSONObject postJson = new JSONObject();
		long accessId = XGApiConfig.getAccessId(context);
		String accessKey = XGApiConfig.getAccessKey(context);
		// Two timestamps go into the request: now, the start time passed in by requestGuid, and
		// currentTime, taken here when the body is built.
		long currentTime = System.currentTimeMillis();
		postJson.put(SigL360.decode(11561), accessId);
		postJson.put(SigL360.decode(31427), accessKey);
		postJson.put(SigL360.decode(2367), 0);
		postJson.put(SigL360.decode(1380), SigL360.decode(31428));
		postJson.put(SigL360.decode(30197), now);
		long cloudVersion = CloudManager.getInstance(context).getCloudVersion();
		postJson.put(SigL360.decode(31175), cloudVersion);
		ClientInfo clientInfo = new ClientInfo();
		clientInfo.appVersion = Util.getCurAppVersion(context);
		clientInfo.platform = SigL360.decode(669);
		clientInfo.packageName = context.getPackageName();
		clientInfo.osVersion = Build.VERSION.RELEASE;
		// The app version and package name are added only when non-empty, while the encoded client
		// info object is always added.
		if (!Util.isNullOrEmptyString(clientInfo.appVersion)) {
			postJson.put(SigL360.decode(26232), clientInfo.appVersion);
		}
		if (!Util.isNullOrEmptyString(clientInfo.packageName)) {
			postJson.put(SigL360.decode(31429), clientInfo.packageName);
		}
		postJson.put(SigL360.decode(13790), clientInfo.encode());
		postJson.put(SigL360.decode(19178), 2);
		postJson.put(SigL360.decode(715), currentTime);
		return postJson;
	}

	/**
	 * Failures come back as a GUIDInfo errCode rather than an exception: -1 for a null context,
	 * 10030006 while the destroy flag is active, -501 for an invalid access id or key, -502 for an
	 * empty or incomplete reply, -504 when the proxy throws, -503 when parsing fails, or the
	 * server's own errcode otherwise.
	 */
	public static GUIDInfo requestGuid(Context context, int type, JSONObject postJson,
									   RequestProxy requestProxy) {
		GUIDInfo guidInfo = new GUIDInfo();
		if (context == null) {
			Logger.e(SigL360.decode(31348), SigL360.decode(31351));
			guidInfo.errCode = -1;
			return guidInfo;
		}

		// The destroy check runs before any token loading or network work, so no request is sent
		// while it is active.
		if (GuidInfoManager.isServerDestroy(context)) {
			Logger.e(SigL360.decode(31348), SigL360.decode(31352));
			guidInfo.errCode = 10030006;
			return guidInfo;
		}

		Logger.d(SigL360.decode(31348), SigL360.decode(31353));
		long accessId = XGApiConfig.getAccessId(context);
		String accessKey = XGApiConfig.getAccessKey(context);
		if (!Util.checkAccessId(accessId) || !Util.checkAccessKey(accessKey)) {
			guidInfo.errCode = -501;
			return guidInfo;
		}
		long now = System.currentTimeMillis();
		Logger.i(SigL360.decode(31348), SigL360.decode(31354) + now);
		// The cached token and token list are loaded before the request body is chosen, so they
		// are added whether the body was built here or passed in by the caller.
		Pair<String, String> tokenPair = loadCachedTokenPair(context);
		String cachedToken = tokenPair.first;
		String cachedTokenArrayJson = tokenPair.second;

		// A caller-supplied body, as from getGuidInfoByMode, is used as is; only the token fields
		// and the server URL field below are added to it.
		if (postJson == null) {
			try {
				postJson = buildRegisterRequest(context, now);
			} catch (Throwable e) {
				TBaseLogger.ee(SigL360.decode(31348), SigL360.decode(31355), e);
				guidInfo.errCode = -101;
			}
		}
		try {
			if (cachedToken != null) {
				postJson.put(SigL360.decode(8280), cachedToken);
			}
			// The token-list field is always present; an empty JSON array is sent when nothing is
			// cached.
			if (!Util.isNullOrEmptyString(cachedTokenArrayJson)) {
				JSONArray tokenArray = new JSONArray(cachedTokenArrayJson);
				postJson.put(SigL360.decode(31356), tokenArray);
			} else {
				JSONArray tokenArray = new JSONArray();
				postJson.put(SigL360.decode(31356), tokenArray);
			}
		} catch (Throwable e) {
			TBaseLogger.ee(SigL360.decode(31348), SigL360.decode(31355), e);
			guidInfo.errCode = -101;
		}
		try {
			// A meta-data value read through CommonHelper overrides the default server value; a
			// missing, empty or whitespace-only value falls back to that default.
			Object appEServerEnv = CommonHelper.getMetaData(context, SigL360.decode(31357), "");
			String appServerUrlStr = SigL360.decode(1625);
			if (appEServerEnv != null) {
				appServerUrlStr = String.valueOf(appEServerEnv);
			}
			String appServerUrl = TextUtils.isEmpty(appServerUrlStr.trim()) ? SigL360.decode(1625) : appServerUrlStr;
			postJson.put(SigL360.decode(31358), appServerUrl);
		} catch (Throwable e) {
			TBaseLogger.ee(SigL360.decode(31348), SigL360.decode(31359), e);
		}

		String cachedGuidJson = "";
		TBaseLogger.ii(SigL360.decode(31348), SigL360.decode(31360) + cachedToken);
		TBaseLogger.i(SigL360.decode(31348), SigL360.decode(31361) + postJson.toString());
		// Proxy path: the request goes to requestProxy.onRegister instead of the network. A null
		// reply gives -502, and an exception gives -504 with the partial reply and the stack text
		// in result.
		if (requestProxy != null && requestProxy.hasProxy()) {
			Logger.i(SigL360.decode(31348), SigL360.decode(31363));
			try {
				JSONObject cachedGuidObject = requestProxy.onRegister(postJson);
				if (cachedGuidObject == null) {
					guidInfo.errCode = -502;
					return guidInfo;
				}
				cachedGuidJson = cachedGuidObject.toString();
				TBaseLogger.ii(SigL360.decode(31348), SigL360.decode(31364) + cachedGuidJson);
			} catch (Throwable e) {
				Logger.e(SigL360.decode(31348), SigL360.decode(31365), e);
				guidInfo.errCode = -504;
				guidInfo.result = cachedGuidJson + SigL360.decode(2840) + Util.getThrowableToString(e);
				return guidInfo;
			}

		} else {
			// HTTP path: the register URL comes from PushConfig, and the post call receives the
			// IP-based URL together with the original URL and its host name. The returned body
			// string becomes cachedGuidJson.
			String downloadUrl = PushConfig.getRegisterKey(context);
			String regHost = HttpManager.getHost(downloadUrl);
			String ipUrl = resolveUrlToIp(context, downloadUrl);
			Logger.i(SigL360.decode(31348), SigL360.decode(31366) + ipUrl);
			cachedGuidJson = HttpManager.getInstance(context).post(ipUrl, downloadUrl, regHost,
					postJson.toString(), new HttpRequestCallback() {

						@Override
						public void onSuccess(String response) {
						}

						@Override
						public void onFailure(int errCode, String errMsg) {
							if (errorReported) {
								return;
							}
							CloudManager.getInstance(context).clearGuid();
							if (NetworkUtil.isNetworkConnected(context)) {
								// With a network connection, the first failure is reported unless
								// resolution already failed and this code is -506. Without a
								// connection, the failure is only logged and errorReported stays
								// false, so a later failure can still be reported.
								if (!resolveErrorReported) {
									StatHelper.reportErrCode(context, errCode, errMsg, now, "");
									errorReported = true;
								} else {
									if (errCode != -506) {
										StatHelper.reportErrCode(context, errCode, errMsg, now, "");
										errorReported = true;
									}
								}
							} else {
								Logger.w(SigL360.decode(31348), SigL360.decode(31349));
							}
						}
					}, true);
			TBaseLogger.ii(SigL360.decode(31348), SigL360.decode(31362) + cachedGuidJson);
		}
		if (Util.isNullOrEmptyString(cachedGuidJson)) {
			guidInfo.errCode = -502;
			return guidInfo;
		}
		try {
			// The decryption key is a fixed decoded prefix followed by the access id and access
			// key. For example, access id 1500 and key "AK" append "1500AK" to the prefix.
			String aesKey = SigL360.decode(31367) + accessId + accessKey;

			JSONObject rootObj = new JSONObject(cachedGuidJson);
			// A non-empty data field in the root object is Base64-decoded, RC4-decrypted and
			// replaces cachedGuidJson; without it, the root JSON itself serves as the data object.
			// errcode, msg and the token are always read from rootObj, and the other fields from
			// dataObj.
			String rootData = rootObj.optString(SigL360.decode(1522), "");
			if (!Util.isNullOrEmptyString(rootData)) {
				byte[] decrypt = RC4.decrypt(Base64.decode(rootData, Base64.DEFAULT), aesKey.getBytes(SigL360.decode(3)));
				cachedGuidJson = new String(decrypt, SigL360.decode(3));
				TBaseLogger.d(SigL360.decode(31348), SigL360.decode(31368) + cachedGuidJson);
			}
			guidInfo.result = cachedGuidJson;
			JSONObject dataObj = new JSONObject(cachedGuidJson);
			TBaseLogger.d(SigL360.decode(31348), SigL360.decode(31362) + cachedGuidJson);
			int errcode = rootObj.optInt(SigL360.decode(31369), -1);
			String msg = rootObj.optString(SigL360.decode(5389), "");
			// A reply with no errcode field gets the default -1 here and is treated as an unusable
			// reply (-502).
			if (errcode == -1) {
				Logger.e(SigL360.decode(31348), SigL360.decode(31371) + errcode
						+ SigL360.decode(31370) + msg);
				guidInfo.errCode = -502;
				return guidInfo;
			} else if (errcode == 10030006) {
				// The response value is in seconds and is stored as an absolute millisecond
				// deadline under the same key isServerDestroyed compares against. For example,
				// 3600 stores now plus 3,600,000 ms, and 0 clears the flag.
				long delConfigTime = dataObj.optLong(SigL360.decode(31372), 0L);
				if (delConfigTime == 0) {
					PushPreferences.putLong(context, SigL360.decode(31373), 0L);
				} else {
					TBaseLogger.ww(SigL360.decode(31348), SigL360.decode(31374) + delConfigTime);
					PushPreferences.putLong(context, SigL360.decode(31373),
							System.currentTimeMillis() + (delConfigTime * 1000L));
				}
				TBaseLogger.ww(SigL360.decode(31348), SigL360.decode(31375));
				guidInfo.errCode = errcode;
				return guidInfo;
			} else if (errcode == 0 || errcode == 10030007) {

				// 保存cloudConfig
				CloudManager cm = CloudManager.getInstance(context);
				// Cloud config is parsed before the credential fields are checked, so even a reply
				// rejected below with -502 still updates it.
				cm.parseCloudConfig(dataObj.optString(SigL360.decode(31376), null), now);

				String token = rootObj.optString(SigL360.decode(8280), null);
				String mqttServer = dataObj.optString(SigL360.decode(31377), null);
				String userName = dataObj.optString(SigL360.decode(7677), null);
				// The user name and password each fall back to a second field when the first is
				// empty. If that second field is absent, optString returns null and the check
				// below rejects the reply with -502.
				if (Util.isNullOrEmptyString(userName)) {
					userName = dataObj.optString(SigL360.decode(31378), null);
				}
				String passWord = dataObj.optString(SigL360.decode(31379), null);
				if (Util.isNullOrEmptyString(passWord)) {
					passWord = dataObj.optString(SigL360.decode(31380), null);
				}
				if (token == null || mqttServer == null || userName == null || passWord == null) {
					Logger.e(SigL360.decode(31348), SigL360.decode(31390) + cachedGuidJson);
					guidInfo.errCode = -502;
					return guidInfo;
				}
				long guid = dataObj.optLong(SigL360.decode(30001), 0L);
				long expiredSeconds = dataObj.optLong(SigL360.decode(31381), 0L);
				int encrypt = dataObj.optInt(SigL360.decode(20280), 0);

				guidInfo.token = token;
				JSONArray tokenArray = null;
				// Tokens that the server lists are removed from the local history first, then the
				// new token is moved to the front by updateTokenList.
				if ((tokenArray = dataObj.optJSONArray(SigL360.decode(31382))) != null) {
					Logger.i(SigL360.decode(31348), SigL360.decode(31383) + tokenArray);
					cachedTokenArrayJson = removeItems(tokenArray, cachedTokenArrayJson);
				}
				cachedTokenArrayJson = updateTokenList(token, cachedTokenArrayJson);

				JSONArray mqttPortList = null;
				if ((mqttPortList = dataObj.optJSONArray(SigL360.decode(31384))) != null) {
					guidInfo.mqttPortList = mqttPortList.toString();
				}
				guidInfo.tokenList = cachedTokenArrayJson;

				// An explicit IP field in the reply takes precedence over the server host name for
				// mqttServer.
				String mqttServerIp = dataObj.optString(SigL360.decode(31385), null);
				if (!Util.isNullOrEmptyString(mqttServerIp)) {
					guidInfo.mqttServer = mqttServerIp;
				}else {
					guidInfo.mqttServer = mqttServer;
				}
				guidInfo.passWord = passWord;
				guidInfo.userName = userName;
				guidInfo.refreshTime = now;
				guidInfo.guid = guid;
				guidInfo.expiredSeconds = expiredSeconds;
				guidInfo.guidLastAccessid = accessId;
				guidInfo.encrypt = encrypt;
				// Only code 10030007 sets a refuse rate and a refuse deadline, computed like the
				// destroy deadline; code 0 leaves the stored deadline untouched and sets
				// refuseRate to 0.
				if (errcode == 10030007) {
					guidInfo.refuseRate = dataObj.optInt(SigL360.decode(31386), 0);
					long refuseExpireTime = dataObj.optLong(SigL360.decode(31372), 0L);
					if (refuseExpireTime == 0) {
						PushPreferences.putLong(context, SigL360.decode(31387), 0L);
					} else {
						TBaseLogger.ww(SigL360.decode(31348), SigL360.decode(31388) + refuseExpireTime);
						PushPreferences.putLong(context, SigL360.decode(31387),
								System.currentTimeMillis() + (refuseExpireTime * 1000L));
					}
				} else {
					guidInfo.refuseRate = 0;
				}

				Logger.d(SigL360.decode(31348), SigL360.decode(31389) + cachedGuidJson);
				// Results are persisted in three places: GUIDInfo's own store, the token cache in
				// GuidInfoManager, and the SharedPreferences copy of the token and token list.
				guidInfo.saveGuidToSha(context);
				GuidInfoManager.updateTokenCache(token);
				saveTokenPrefs(context, token, cachedTokenArrayJson);
				return guidInfo;
			} else {
				TBaseLogger.ee(SigL360.decode(31348), new StringBuilder().append(SigL360.decode(31350)).append(errcode
						+ SigL360.decode(31370)).append(msg).toString());
				guidInfo.errCode = errcode;
				return guidInfo;
			}
		} catch (
				Throwable e) {
			Logger.e(SigL360.decode(31348), SigL360.decode(31350), e);
			guidInfo.errCode = -503;
			guidInfo.result = cachedGuidJson + SigL360.decode(2840) + Util.getThrowableToString(e);
			return guidInfo;
		}
	}

	//获取guid信息，有效期内使用缓存中的server
	public static GUIDInfo getGuidInfo(Context context, RequestProxy requestProxy) {
		GUIDInfo result = new GUIDInfo();
		if (isServerDestroyed(context)) {
			Logger.e(SigL360.decode(31348), SigL360.decode(31391));
			result.errCode = 10030006;
			return result;
		}
		if (needRegister(context)) {
			Logger.ii(SigL360.decode(31348), SigL360.decode(31394));
			GUIDInfo guidInfoRegister = requestGuid(context, 0, null, requestProxy);
			if (guidInfoRegister.isError()) {
				if (guidInfoRegister.errCode == 10030006) {
					Logger.d(SigL360.decode(31348), SigL360.decode(31395));
					return guidInfoRegister;
				}

				// A failed registration falls back to the stored info when that is valid;
				// otherwise the error result is returned. In both cases mqttServerIP is set to the
				// cached server IP.
				Logger.i(SigL360.decode(31348), SigL360.decode(31396));
				// 申请GUID失败，且有缓存，返回缓存。
				GUIDInfo oldGuid = GUIDInfo.getGuidInfoFromShar(context);
				if (!oldGuid.isError()) {
					guidInfoRegister = oldGuid;
				}
				guidInfoRegister.mqttServerIP = getGuidServerIp(context);
				return guidInfoRegister;

			} else {
				// After a successful registration the new host is resolved with its port list. On
				// success the IP and the resolve time are saved; on failure the cached IP is used
				// without updating the resolve time.
				String ips = DNSResolver.hostToIp(guidInfoRegister.mqttServer, guidInfoRegister.mqttPortList);
				if (Util.isNullOrEmptyString(ips)) {
					ips = getGuidServerIp(context);
					Logger.i(SigL360.decode(31348), SigL360.decode(31397) + ips);
				} else {
					Logger.i(SigL360.decode(31348), SigL360.decode(31393) + guidInfoRegister.mqttServer + SigL360.decode(31392) + ips);
					setGuidServerIp(context, ips);
					setLastResolveTime(context, System.currentTimeMillis());
				}
				guidInfoRegister.mqttServerIP = ips;
				return guidInfoRegister;
			}
		}else {
			Logger.i(SigL360.decode(31348), SigL360.decode(31398));
			String serverIp = getGuidServerIp(context);
			GUIDInfo guidInfo = null;
			// No registration is due, but resolution is older than 1800 s, so the stored host is
			// resolved again. If the host is empty, the stored info is returned without a fresh
			// IP.
			if (isResolveExpired(context)) {
				Logger.i(SigL360.decode(31348), SigL360.decode(31399) + serverIp);

				guidInfo = GUIDInfo.getGuidInfoFromShar(context);
				if (!Util.isNullOrEmptyString(guidInfo.mqttServer)) {
					String ips = DNSResolver.hostToIp(guidInfo.mqttServer, guidInfo.mqttPortList);
					if (Util.isNullOrEmptyString(ips)) {
						guidInfo.mqttServerIP = serverIp;
						return guidInfo;
					}
					if (serverIp != null){
						// Only the part before the last occurrence of the separator is compared,
						// or the whole string when the separator is missing or at index 0. A
						// differing prefix means the server address changed, which forces a new
						// registration.
						int i = serverIp.lastIndexOf(SigL360.decode(34));
						int j = ips.lastIndexOf(SigL360.decode(34));
						String serviceIp1 = i > 0 ? serverIp.substring(0, i) : serverIp;
						String serviceIp2 = j > 0 ? ips.substring(0, j) : ips;

						if (!(serviceIp1).equals(serviceIp2)) {
							Logger.w(SigL360.decode(31348), SigL360.decode(31400));
							GUIDInfo guidInfoRegister = requestGuid(context, 1, null, requestProxy);
							// The destroy check is repeated after the forced request because that
							// request may itself have set the destroy deadline.
							if (GuidInfoManager.isServerDestroy(context)) {
								Logger.e(SigL360.decode(31348),
										SigL360.decode(31401));
								guidInfo.errCode = 10030006;
								return guidInfo;
							}

							// If the forced request fails, the stored info is returned with the
							// old IP.
							if (guidInfoRegister == null || guidInfoRegister.isError()) {
								Logger.i(SigL360.decode(31348), SigL360.decode(31403));
								guidInfo.mqttServerIP = serverIp;
								return guidInfo;
							}
							if(!Util.isNullOrEmptyString(guidInfoRegister.mqttServer)){
								guidInfo = guidInfoRegister;
								String resolveIp = DNSResolver.hostToIp(guidInfoRegister.mqttServer, guidInfoRegister.mqttPortList);
								if (!Util.isNullOrEmptyString(resolveIp)) {
									Logger.i(SigL360.decode(31348), SigL360.decode(31393) + guidInfoRegister.mqttServer + SigL360.decode(31392) + resolveIp);
									setGuidServerIp(context, resolveIp);
									setLastResolveTime(context, System.currentTimeMillis());
									serverIp = resolveIp;
								}
							}else{
								Logger.e(SigL360.decode(31348), SigL360.decode(31402));
							}
							ips = serverIp;
						}
					}
					// When the prefixes match, the newly resolved IPs are used for this result
					// only; neither setGuidServerIp nor setLastResolveTime is called on this path.
					serverIp = ips;
				} else {
					Logger.e(SigL360.decode(31348), SigL360.decode(31404));
				}
			} else {
				Logger.i(SigL360.decode(31348), SigL360.decode(31405));
				guidInfo = GUIDInfo.getGuidInfoFromShar(context);

			}
			// An error result from storage is returned unchanged; a valid one gets the IP when
			// known, otherwise the host name.
			if (guidInfo != null && !guidInfo.isError()) {
				if (!Util.isNullOrEmptyString(serverIp)) {
					guidInfo.mqttServerIP = serverIp;
				} else if (!Util.isNullOrEmptyString(guidInfo.mqttServer)) {
					guidInfo.mqttServerIP = guidInfo.mqttServer;
				}
			}
			Logger.i(SigL360.decode(31348), SigL360.decode(31406)
					+ guidInfo);
			return guidInfo;
		}
	}

	/**
	 * When appKeyCheckEnable is true, the caller's JSON is parsed, two fields set to 1 are added,
	 * and requestGuid is called directly, bypassing needRegister and the cached-IP logic.
	 * mqttServerIP is assigned even when resolution returns empty, and a JSON parse error gives
	 * -101. When the flag is false, the call goes to getGuidInfo.
	 */
	public static GUIDInfo getGuidInfoByMode(Context context, boolean appKeyCheckEnable, String jsonStr, RequestProxy requestProxy) {
		Logger.d(SigL360.decode(31348), SigL360.decode(31407));
		if (appKeyCheckEnable) {
			GUIDInfo info = new GUIDInfo();
			try {
				JSONObject postJson = new JSONObject(jsonStr);
				postJson.put(SigL360.decode(11040), 1);
				postJson.put(SigL360.decode(16094), 1);

				info = requestGuid(context, 0, postJson, requestProxy);
				if (!info.isError()) {
					String ips = DNSResolver.hostToIp(info.mqttServer, info.mqttPortList);
					if (!Util.isNullOrEmptyString(ips)) {
						Logger.i(SigL360.decode(31348), SigL360.decode(31393) + info.mqttServer + SigL360.decode(31392) + ips);
						setGuidServerIp(context, ips);
						setLastResolveTime(context, System.currentTimeMillis());
					}
					info.mqttServerIP = ips;
				}
			} catch (Throwable e) {
				info.errCode = -101;
			}
			return info;
		} else {
			return getGuidInfo(context, requestProxy);
		}
	}

	/**
	 * 获取上一次存储的token列表
	 */
	public static String getCachedTokenList(Context context) {
		// Returns null when the key is missing, because that is the default passed to
		// PushPreferences, and "" only when reading throws.
		String res = "";
		try {
			res = PushPreferences.getString(context.getApplicationContext(),
					SigL360.decode(31062), null);
		} catch (Throwable e) {
			Logger.e(SigL360.decode(31348),
					SigL360.decode(31408), e);
		}
		return res;
	}

	/**
	 * 根据accessId变化及cache过期情况判断是否需要重新请求GUID服务
	 */
	public static boolean needRegister(Context context) {
		// On the first call per process, a configured access id that differs from the stored one
		// clears all cached registration data and forces registration. Otherwise registration is
		// due when the seconds since the last refresh exceed the expiry time. For example, a
		// refresh 10 hours ago gives 36000 s, which does not exceed the default 43200, so the
		// result is false.
		long refreshTime = getLastRefreshTime(context.getApplicationContext());

		if (!accessIdChecked) {
			accessIdChecked = true;
			long accessId = XGApiConfig.getAccessId(context);
			long preAccessId = PushPreferences.getLong(context, SigL360.decode(31066), 0L);
			// 第一次，accessid变化，重新注册
			if (accessId != preAccessId) {
				Logger.d(SigL360.decode(31348),
						SigL360.decode(31442));
				resetGuidCache(context);
				return true;
			}
		}
		long expired = (System.currentTimeMillis() - refreshTime) / 1000;

		Logger.i(SigL360.decode(31348), SigL360.decode(31443)
				+ expired + SigL360.decode(31444) + getGuidExpireTime(context.getApplicationContext()));
		return expired > getGuidExpireTime(context.getApplicationContext());
	}

	public static long getGuidExpireTime(Context context) {
		// 43200 s is used only when nothing is stored; resetGuidCache and saveGuidCache both write
		// 172800.
		return PushPreferences.getLong(context.getApplicationContext(),
				SigL360.decode(31059), 43200L);
	}

	public static long getLastRefreshTime(Context context) {
		return PushPreferences.getLong(context.getApplicationContext(),
				SigL360.decode(31060), 0L);
	}

	/**
	 * 重置注册服务器的时间
	 */
	public static void resetRefreshTime(Context context) {
		TBaseLogger.ii(SigL360.decode(31348),
				SigL360.decode(31449));
		// A refresh time of 0 makes the elapsed time in needRegister equal to the time since the
		// epoch, so the next call returns true.
		PushPreferences.putLong(context, SigL360.decode(31060), 0L);
	}

	/**
	 * 重置所有guid缓存
	 */
	public static void resetGuidCache(Context context) {
		// Clears the memory token and the SharedPreferences pair, then collects all
		// PushPreferences resets and the cloud values from CloudManager.reset into one
		// ContentValues. They are written in a single putContentValues call: credential fields
		// blanked, expiry set to 172800 s, and the refresh, destroy and refuse times set to 0.
		clearCachedToken();
		Logger.d(SigL360.decode(31348),
				SigL360.decode(31450));

		saveTokenPrefs(context, "", "");
		ContentValues cv = new ContentValues();
		cv.put(SigL360.decode(31061), "");
		cv.put(SigL360.decode(31062), (String) null);
		cv.put(SigL360.decode(31063), "");
		cv.put(SigL360.decode(31064), "");
		cv.put(SigL360.decode(31065), "");
		cv.put(SigL360.decode(31059), 172800);
		cv.put(SigL360.decode(31060), 0L);
		cv.put(SigL360.decode(31373), 0L);
		cv.put(SigL360.decode(31387), 0L);
		ContentValues cloudCv = CloudManager.getInstance(context).reset();
		if (cloudCv != null) {
			cv.putAll(cloudCv);
		}
		PushPreferences.putContentValues(context, cv);
	}

	/**
	 * 检查服务器是否处于删除状态，版本升级后清除删除标识
	 */
	public static boolean isServerDestroyed(Context context) {

		// On the first call per process, a higher app version code clears the destroy deadline and
		// returns false. Otherwise the flag holds while the stored deadline is still in the
		// future.
		if (!serverDestroyChecked) {
			serverDestroyChecked = true;
			if (GuidRegister.checkVersionChanged(context)) {
				PushPreferences.putLong(context, SigL360.decode(31373), 0L);
				return false;
			}
		}
		long destroyTime = PushPreferences.getLong(context,
				SigL360.decode(31373), 0L);

		return destroyTime > System.currentTimeMillis();
	}

	public static int getRefuseRate(Context context) {
		// An expired or zero refuse deadline is reset to 0 and yields rate 0. Only an unexpired
		// deadline lets the stored rate through, and that rate is read from a separate key.
		long refuseTime = PushPreferences.getLong(context, SigL360.decode(31387),
				0L);
		if (refuseTime <= System.currentTimeMillis()) {
			PushPreferences.putLong(context,
					SigL360.decode(31387), 0L);
			return 0;
		}
		return PushPreferences.getInt(context.getApplicationContext(), SigL360.decode(31068), 0);
	}

	public static String getCachedToken(Context context, boolean force) {
		String token = "";
		try {
			// force or an empty memory copy triggers a PushPreferences read that overwrites the
			// memory copy, even with null. If the read throws, "" is returned and the memory copy
			// is left unchanged.
			if (force || TextUtils.isEmpty(cachedToken)) {
				token = PushPreferences.getString(context.getApplicationContext(),
						SigL360.decode(31061), null);
				cachedToken = token;
			}else {
				token = cachedToken;
			}
		} catch (Throwable e) {
			Logger.e(SigL360.decode(31348),
					SigL360.decode(31416), e);
		}
		return token;
	}

	public static long getCachedAccessId(Context context) {
		return PushPreferences.getLong(context.getApplicationContext(), SigL360.decode(31058), 0L);
	}

	public static int getCachedEncrypt(Context context) {
		return PushPreferences.getInt(context.getApplicationContext(), SigL360.decode(31070), 0);
	}

	public static String getCachedMqttServer(Context context) {
		return PushPreferences.getString(context.getApplicationContext(),
				SigL360.decode(31063), (String) null);
	}

	public static String getCachedPassWord(Context context) {
		return PushPreferences.getString(context.getApplicationContext(),
				SigL360.decode(31065), (String) null);
	}

	public static String getCachedUserName(Context context) {
		return PushPreferences.getString(context.getApplicationContext(),
				SigL360.decode(31064), (String) null);
	}

	/**
	 * jsonStr is stored under the key that getCachedMqttServer reads, and the user name and
	 * password are fixed decoded values. Because the refresh time is set to now and the expiry to
	 * 172800 s, needRegister returns false for the next 48 hours unless the access id differs.
	 */
	public static void saveGuidCache(Context context, String jsonStr, String token) {
		long saveTime = System.currentTimeMillis();

		PushPreferences.putString(context, SigL360.decode(31061), token);
		PushPreferences.putString(context, SigL360.decode(31063), jsonStr);
		PushPreferences.putString(context, SigL360.decode(31064), SigL360.decode(31425));
		PushPreferences.putString(context, SigL360.decode(31065), SigL360.decode(31426));

		PushPreferences.putLong(context, SigL360.decode(31059), 172800L);

		PushPreferences.putLong(context, SigL360.decode(31060), saveTime);
	}

	//从token列表中移除服务器返回的token
	private static String removeItems(JSONArray removeArray, String tokenArray) {
		try {
			JSONArray tokenJSONArray;
			// 原有的token列表
			if (tokenArray != null && !tokenArray.isEmpty()) {
				tokenJSONArray = new JSONArray(tokenArray);
			} else {
				tokenJSONArray = new JSONArray();
			}
			//1. 把原有的token列表换成ArrayList
			List<String> tokenList = new ArrayList<>();
			for (int i = 0; i < tokenJSONArray.length(); i++) {
				tokenList.add(tokenJSONArray.getString(i));
			}
			//2. 将guid注册返回的token从列表中删除
			for (int i = 0; i < removeArray.length(); i++) {
				tokenList.remove(removeArray.getString(i));
			}
			// 3. 最后生成最新的Token列表JsonStr
			JSONArray newTokenList = new JSONArray(tokenList);
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31421) + newTokenList.toString());
			return newTokenList.toString();
		} catch (Throwable ex) {
			return null;
		}
	}

	//更新token列表
	private static String updateTokenList(String token, String tokenArray) {
		try {
			JSONArray tokenJSONArray;
			if (tokenArray != null && !tokenArray.isEmpty()) {
				tokenJSONArray = new JSONArray(tokenArray);
			} else {
				tokenJSONArray = new JSONArray();
			}
			List<String> tokenList = new ArrayList<>();
			for (int i = 0; i < tokenJSONArray.length(); i++) {
				tokenList.add(tokenJSONArray.getString(i));
			}
			if (tokenList.contains(token)) {
				tokenList.remove(token);
			}
			tokenList.add(0, token);
			while (tokenList.size() > 10) {
				tokenList.remove(tokenList.size() - 1);
			}
			JSONArray newTokenList = new JSONArray(tokenList);
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31421) + newTokenList.toString());
			return newTokenList.toString();
		} catch (Throwable ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * A null context returns the URL unchanged. Otherwise the host is resolved through
	 * InetAddress, an IPv6 address is wrapped in two decoded delimiter strings, the IP is
	 * remembered in GuidInfoManager, and replaceHost swaps it in. Failure codes are -506 for an
	 * unknown host and -505 for anything else.
	 */
	public static String resolveUrlToIp(Context context, String originUrl) {
		Logger.d(SigL360.decode(31348),
				SigL360.decode(31409) + originUrl);
		if (context == null) {
			return originUrl;
		}
		String ipUrl = "";
		Throwable ee = null;
		int failCode = -505;
		try {
			URL url = new URL(originUrl);
			InetAddress ipAddress = InetAddress.getByName(url.getHost());
			if (ipAddress instanceof Inet6Address) {
				ipUrl = ipAddress != null ? SigL360.decode(27) + ipAddress.getHostAddress() + SigL360.decode(869) : "";
			} else {
				ipUrl = ipAddress != null ? ipAddress.getHostAddress() : "";
			}
			Logger.d(SigL360.decode(31348),
					SigL360.decode(31410) + SigL360.decode(31411) + ipUrl);
			if (!TextUtils.isEmpty(ipUrl)) {
				GuidInfoManager.setLastResolvedGuidServerIP(context, ipUrl);
			}
			ipUrl = replaceHost(originUrl, ipUrl);
			failCode = 0;
		} catch (
				UnknownHostException e) {
			ee = e;
			failCode = -506;
		} catch (Throwable e) {
			ee = e;
		}
		// On failure the last remembered IP is substituted. The error is reported at most once per
		// process and only while a network is connected, so an offline failure leaves a later
		// report possible.
		if (ee != null) {
			ipUrl = resolveWithFallback(context, originUrl);
			TBaseLogger.ee(SigL360.decode(31348),
					SigL360.decode(31412) + ee.toString(), ee);
			if (!resolveErrorReported) {
				if (NetworkUtil.isNetworkConnected(context)) {
					StatHelper.reportErrCode(context, failCode, SigL360.decode(31413) + ee.getMessage(), 0L, "");
					resolveErrorReported = true;
				} else {
					Logger.w(SigL360.decode(31348),
							SigL360.decode(31414));
				}
			}

		}
		Logger.d(SigL360.decode(31348),
				SigL360.decode(31415) + ipUrl);
		return ipUrl;
	}

	/**
	 * The first regex match in the URL is taken as the host, and String.replace substitutes every
	 * occurrence of that text. An empty input or any exception returns the original URL.
	 */
	private static String replaceHost(String originUrl, String ipUrl) {
		String targetUrl = originUrl;
		if (TextUtils.isEmpty(originUrl) || TextUtils.isEmpty(ipUrl)) {
			return targetUrl;
		}
		try {
			Pattern p = Pattern.compile(SigL360.decode(31417));
			Matcher m = p.matcher(originUrl);
			String host = "";
			if (m.find()) {
				host = m.group();
			}
			targetUrl = originUrl.replace(host, ipUrl);
			Logger.d(SigL360.decode(31348),
					SigL360.decode(31418) + host + SigL360.decode(31419) + targetUrl);
		} catch (Throwable e) {
			TBaseLogger.ee(SigL360.decode(31348),
					SigL360.decode(31420), e);
		}
		return targetUrl;
	}

	/**
	 * Empty values are ignored, and the case-insensitive comparison avoids a storage write when
	 * the URL is unchanged.
	 */
	public static void setGuidServerUrl(Context context, String url) {
		synchronized (GuidRegister.class) {
			if (Util.isNullOrEmptyString(url)) {
				return;
			}
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31430) + guidServerUrl + SigL360.decode(31431) + url);
			if (!url.equalsIgnoreCase(guidServerUrl)) {
				guidServerUrl = url;
				PushPreferences
						.putString(context.getApplicationContext(), SigL360.decode(31432), url);
			}
		}
	}

	/**
	 * The stored default is "", so the field becomes non-null after the first call and storage is
	 * read only once per process.
	 */
	public static String getGuidServerUrl(Context context) {
		synchronized (GuidRegister.class) {
			if (guidServerUrl == null) {
				guidServerUrl = PushPreferences.getString(context.getApplicationContext(),
						SigL360.decode(31432), "");
				Logger.i(SigL360.decode(31348),
						SigL360.decode(31436));
			}
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31437)
							+ guidServerUrl);
			return guidServerUrl;
		}
	}

	/**
	 * Empty values are ignored; storage is written only when the exact string differs from the
	 * memory copy.
	 */
	public static void setGuidServerIp(Context context, String serverIp) {
		synchronized (GuidRegister.class) {
			if (Util.isNullOrEmptyString(serverIp)) {
				return;
			}
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31434) + serverIp);
			if (!serverIp.equals(guidServerIp)) {
				guidServerIp = serverIp;
				PushPreferences
						.putString(context.getApplicationContext(), SigL360.decode(31435), guidServerIp);
			}
		}
	}

	/**
	 * Loads lazily like getGuidServerUrl; "" means no IP has been stored.
	 */
	public static String getGuidServerIp(Context context) {
		synchronized (GuidRegister.class) {
			if (guidServerIp == null) {
				Logger.i(SigL360.decode(31348),
						SigL360.decode(31440));
				guidServerIp = PushPreferences.getString(context.getApplicationContext(),
						SigL360.decode(31435), "");
			}
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31441)
							+ guidServerIp);
			return guidServerIp;
		}
	}

	/**
	 * Unlike the server IP and URL setters this method is not synchronized; it writes to storage
	 * only when the value changes.
	 */
	public static void setLastResolveTime(Context context, long resolveTime) {
		Logger.i(SigL360.decode(31348),
				SigL360.decode(31422) + lastResolveTime + SigL360.decode(31423) + resolveTime);
		if (lastResolveTime != resolveTime) {
			lastResolveTime = resolveTime;
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31424) + resolveTime);
			PushPreferences.putLong(context.getApplicationContext(),
					SigL360.decode(31067), resolveTime);
		}
	}

	/**
	 * Resolution counts as stale after more than 1800 s (30 minutes); a never-set time of 0 is
	 * always stale.
	 */
	public static boolean isResolveExpired(Context context) {
		Logger.d(SigL360.decode(31348),
				SigL360.decode(31447));
		long lastResolveTime = getLastResolveTime(context);
		long expired = (System.currentTimeMillis() - lastResolveTime) / 1000;
		Logger.i(SigL360.decode(31348),
				SigL360.decode(31448) + expired +
						SigL360.decode(793) + "1800");
		return expired > 1800L;
	}

	public static long getLastResolveTime(Context context) {
		// 0 means not loaded, so when the stored value is also 0, storage is read again on every
		// call.
		if (lastResolveTime == 0) {
			Logger.i(SigL360.decode(31348),
					SigL360.decode(31445));
			lastResolveTime = PushPreferences.getLong(context.getApplicationContext(),
					SigL360.decode(31067), 0L);
		}
		Logger.i(SigL360.decode(31348),
				SigL360.decode(31446) + lastResolveTime);
		return lastResolveTime;
	}

	//解析失败时用上一次解析到的IP替换域名，否则返回原来的url
	private static String resolveWithFallback(Context context, String originUrl) {
		// Empty or null input returns "". Without a remembered IP the original URL is returned, so
		// the request still goes to the host name.
		if (context == null || TextUtils.isEmpty(originUrl)) {
			// 传入的参数有问题时，直接返回
			return "";
		}

		String ipUrl;
		// 解析失败时，使用上一次解析到的ip
		String lastResolvedGuidServerIP = GuidInfoManager.getLastResolvedGuidServerIP(context);
		if (TextUtils.isEmpty(lastResolvedGuidServerIP)) {
			ipUrl = originUrl;
		} else {
			ipUrl = replaceHost(originUrl, lastResolvedGuidServerIP);
			String tips = SigL360.decode(31438) + lastResolvedGuidServerIP +
					SigL360.decode(31439) + originUrl + SigL360.decode(31419) + ipUrl;
			Logger.d(SigL360.decode(31348), tips);
		}
		return ipUrl;
	}

	public static void clearCachedToken() {
		cachedToken = null;
	}

	// 应用版本升级时返回true
	private static boolean checkVersionChanged(Context context) {
		// The stored version code is updated on any change, but true is returned only for an
		// increase. A first run (stored 0) counts as an increase, while a downgrade is recorded
		// and returns false.
		String versionKey = SigL360.decode(31451);
		long lastVersionCode = PushPreferences.getLong(context, versionKey, 0L);
		long curVersionCode = Util.getCurVersionCode(context);
		if (lastVersionCode != curVersionCode) {
			PushPreferences.putLong(context, versionKey, curVersionCode);
			if (curVersionCode > lastVersionCode) {
				Logger.i(SigL360.decode(31348), SigL360.decode(31452));
				return true;
			}
		}
		return false;
	}

}
