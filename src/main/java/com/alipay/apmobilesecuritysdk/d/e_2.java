/*
 * Caches one merged map of collected values and derives a hex digest from a chosen subset of it.
 * The first a(context, props) call fills the cache through c, every call then merges d_2.a(), and
 * a() clears the cache so the next call rebuilds it. All public methods are static synchronized,
 * so they share one lock.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

import com.SigL360;

import crypto.HashUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class e_2 {
	/**
	 * Null until first built. Once it is set, props passed to later calls are ignored until a()
	 * resets it. Callers receive this instance itself, not a copy.
	 */
	private static Map<String, String> a = null;

	// 参与摘要计算的信息项
	private static final String[] b = {
            SigL360.d(1134), SigL360.d(1135), SigL360.d(1136), SigL360.d(1140),
            SigL360.d(1141), SigL360.d(1142), SigL360.d(1143), SigL360.d(1144),
            SigL360.d(1146), SigL360.d(1147), SigL360.d(1148), SigL360.d(1191),
            SigL360.d(1151), SigL360.d(1192), SigL360.d(1153), SigL360.d(1154),
            SigL360.d(1155), SigL360.d(1156), SigL360.d(1157), SigL360.d(1158),
            SigL360.d(1159), SigL360.d(1160), SigL360.d(1163), SigL360.d(1109),
            SigL360.d(1110), SigL360.d(1111), SigL360.d(1112), SigL360.d(1120),
            SigL360.d(1126), SigL360.d(1174), SigL360.d(1175), SigL360.d(1177),
            SigL360.d(1178), SigL360.d(1179), SigL360.d(1180), SigL360.d(1181),
            SigL360.d(1182), SigL360.d(1183), SigL360.d(1184), SigL360.d(1185),
            SigL360.d(1186), SigL360.d(1187), SigL360.d(1188), SigL360.d(1189)};

	/**
	 * 获取设备信息
	 *
	 * @param context
	 *            上下文，用于获取相关信息
	 * @param props
	 *            配置参数
	 */
	public static synchronized Map<String, String> a(Context context, Map<String, String> props) {
		if (a == null) {
			c(context, props);
		}
		
		Map<String, String> runtimeInfo = d_2.a();
		// putAll never removes keys, so a d(1173) entry added by one call stays even if a later
		// d_2.a() returns an empty map.
		a.putAll(runtimeInfo);
		
		return a;
	}
	
	public static synchronized void a(){
		a = null;
	}

	// 按key排序后拼接所有键值对
	private static String a(Map<String, String> map) {
		StringBuffer buffer = new StringBuffer();
		List<String> keys = new ArrayList<String>(map.keySet());
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); ++i) {
			String key = keys.get(i);
			String value = map.get(key);
			if (value == null) value = "";
			buffer.append((i == 0 ? "" : SigL360.d(711)) + key + SigL360.d(710) + value);
		}
		
		return buffer.toString();
	}

	// 选取部分设备信息并计算摘要
	public static synchronized String b(Context context, Map<String, String> props) {
		a(context, props);
		Map<String, String> simpleCache = new TreeMap<String, String>();
		for (String key : b) {
			if (a.containsKey(key)) {
				simpleCache.put(key, a.get(key));
			}
		}
		return HashUtils.digestToHex(a(simpleCache));
	}
	
	private synchronized static void c(Context context, Map<String, String> props) {
		// The collectors are merged in this order, and putAll replaces duplicates, so a later
		// collector's value wins for a shared key.
		a = new TreeMap<String, String>();

		Map<String, String> clientInfo = b_2.a(context, props);
		a.putAll(clientInfo);
		Map<String, String> systemInfo = d_2.a(context);
		a.putAll(systemInfo);
		Map<String, String> deviceInfo = c_2.a(context);
		a.putAll(deviceInfo);
		Map<String, String> baseInfo = a_2.a(context, props);
		a.putAll(baseInfo);
	}
}
