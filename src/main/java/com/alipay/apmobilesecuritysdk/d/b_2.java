/*
 * Turns caller props into a new map of client values. Seven entries are read from props with "" as
 * fallback, one value comes from the Context through h_2.f, and two keys are fixed to empty
 * strings.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

import com.SigL360;
import com.alipay.apmobilesecuritysdk.storage.h_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 相关接口信息采集
 */
public final class b_2 {
	/**
	 * 采集相关接口信息
	 */
	public synchronized static Map<String, String> a(Context context, Map<String, String> props) {
		Map<String, String> props2 = new HashMap<String, String>();

		// 从调用方配置信息中获取信息
        String userId = tools.StringUtils.getValue(props, SigL360.d(1072), "");
        String util = tools.StringUtils.getValue(props, SigL360.d(1071), "");
		String huabeiSdkVersion = tools.StringUtils.getValue(props, SigL360.d(1114), ""); 
		String version = tools.StringUtils.getValue(props, SigL360.d(1062), "");
		String tid          = tools.StringUtils.getValue(props, SigL360.d(1115), "");
		String appName      = tools.StringUtils.getValue(props, SigL360.d(1116), "");
		String deviceId = h_2.f(context);
        String apdid = tools.StringUtils.getValue(props, SigL360.d(1063), "");
		
		props2.put(SigL360.d(1117), userId);
		props2.put(SigL360.d(1118), util);
		// The keys d(1119) and d(1123) are always present with empty values, not left out.
		props2.put(SigL360.d(1119), "");
		props2.put(SigL360.d(1120), deviceId);
		props2.put(SigL360.d(1121), huabeiSdkVersion);
		props2.put(SigL360.d(1122), appName);
		props2.put(SigL360.d(1123), "");
		props2.put(SigL360.d(1124), version);
		props2.put(SigL360.d(1125), tid);
		// The apdid key is added only when it is non-empty. When it is absent, e_2.b skips it
		// instead of hashing an empty value into the digest.
		if(tools.StringUtils.isNotEmpty(apdid))
			props2.put(SigL360.d(1126), apdid);
		return props2;
	}
}
