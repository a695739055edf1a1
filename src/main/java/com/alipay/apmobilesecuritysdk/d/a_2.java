/*
 * Builds a new map of five entries: the app's package name from the Context, a value another
 * module computes from the Context, two fixed values, and one value copied from props with "" as
 * fallback. e_2.c merges this map last, so its entries win over same-keyed ones.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

import com.SigL360;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础信息采集
 */
public final class a_2 {
	/**
	 * 采集基础信息
	 * 
	 * @param context
	 *            上下文
	 * @param props
	 *            调用方入参信息
	 */
	public synchronized static Map<String, String> a(Context context, Map<String, String> props) {
        String stack = tools.StringUtils.getValue(props, SigL360.d(1108), "");
		Map<String, String> info = new HashMap<String, String>();
		
		// 从context中获取应用信息
		info.put(SigL360.d(1109), context.getPackageName());
		info.put(SigL360.d(1110), com.alipay.security.mobile.module.b.a_2.a().b(context));
		info.put(SigL360.d(1111), SigL360.d(1082));
		info.put(SigL360.d(1112), SigL360.d(1083));
		// 从调用方配置信息中获取信息
		info.put(SigL360.d(1113), stack);
		
		return info;
	}
}
