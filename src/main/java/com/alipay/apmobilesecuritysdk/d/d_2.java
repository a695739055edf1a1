/*
 * Provides two map collectors for e_2. a() checks whether c.b_2 can be constructed, and a(Context)
 * reads system state from the module's e_2 class into keys d(1174) through d(1190). Each call
 * returns a new HashMap.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

import com.SigL360;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统状态信息采集
 * 
 */
public final class d_2 {
	/**
	 * 获取运行时环境相关信息
	 */
	public synchronized static Map<String, String> a() {
		Map<String, String> info = new HashMap<String, String>();
		// The d(1173) entry is put only when constructing c.b_2 completes. Any Throwable leaves
		// the map empty, so callers learn the result from whether the key is present, not from its
		// value.
		try
		{
			String key = SigL360.d(1173);
			new com.alipay.apmobilesecuritysdk.c.b_2();
			info.put(key, "");
		}catch (Throwable t){
		}
		
		return info;
	}
	
	/**
	 * 采集系统状态信息
	 * 
	 * @param context
	 *            上下文，用于获取相关信息
	 */
	public synchronized static Map<String, String> a(Context context) {
		// Called before any e_2 getter below reads state; its result is not kept.
		com.alipay.security.mobile.module.b.e_2.a();
		com.alipay.security.mobile.module.b.c_2 deviceInfo = com.alipay.security.mobile.module.b.c_2.a();
		Map<String, String> info = new HashMap<String, String>();

		// 系统信息
		info.put(SigL360.d(1174), com.alipay.security.mobile.module.b.e_2.d());
		// A boolean becomes one of two fixed strings: d(1176) for true and d(286) for false. The
		// trailing + "" leaves that String unchanged.
		info.put(SigL360.d(1175), (com.alipay.security.mobile.module.b.e_2.e() ? SigL360.d(1176) : SigL360.d(286)) + "");
		info.put(SigL360.d(1177), (com.alipay.security.mobile.module.b.e_2.c(context) ? SigL360.d(1176) : SigL360.d(286)) + "");
		info.put(SigL360.d(1178), com.alipay.security.mobile.module.b.e_2.f());
		info.put(SigL360.d(1179), com.alipay.security.mobile.module.b.e_2.g());
		info.put(SigL360.d(1180), com.alipay.security.mobile.module.b.e_2.h());
		info.put(SigL360.d(1181), com.alipay.security.mobile.module.b.e_2.i());
		info.put(SigL360.d(1182), com.alipay.security.mobile.module.b.e_2.j());
		info.put(SigL360.d(1183), com.alipay.security.mobile.module.b.e_2.k());
		info.put(SigL360.d(1184), com.alipay.security.mobile.module.b.e_2.l());
		info.put(SigL360.d(1185), com.alipay.security.mobile.module.b.e_2.m());
		info.put(SigL360.d(1186), com.alipay.security.mobile.module.b.e_2.n());
		info.put(SigL360.d(1187), com.alipay.security.mobile.module.b.e_2.o());
		info.put(SigL360.d(1188), com.alipay.security.mobile.module.b.e_2.p());
		info.put(SigL360.d(1189), com.alipay.security.mobile.module.b.e_2.q());
		info.put(SigL360.d(1190), deviceInfo.n());

		return info;
	}
}
