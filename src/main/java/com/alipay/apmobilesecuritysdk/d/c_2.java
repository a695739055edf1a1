/*
 * Gathers device values into a new map keyed d(1134) through d(1172). Four identifiers are read
 * live, and any that come back empty are filled from a stored record that e.e_2.a returns for the
 * Context. The merged five-field set is then written back as a JSON string through two f.a_2.a
 * calls. The remaining entries come straight from getters of the module's c_2 class. A storage
 * failure is logged and does not stop collection.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

import com.SigL360;
import com.alipay.apmobilesecuritysdk.storage.f_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设备相关信息采集
 */
public final class c_2 {
	/**
	 * 采集设备相关信息
	 * 
	 * @param context
	 *            上下文，用于获取相关信息
	 */
	public static Map<String, String> a(Context context) {
		// Only info.j() at d(1144) reads from this instance; every other getter below is called
		// statically.
		com.alipay.security.mobile.module.b.c_2 info = com.alipay.security.mobile.module.b.c_2.a();
		Map<String, String> allInfo = new HashMap<String, String>();
        f_2 pB = com.alipay.apmobilesecuritysdk.e.e_2.a(context);
		String imei = com.alipay.security.mobile.module.b.c_2.b(context); //imei
		String imsi = com.alipay.security.mobile.module.b.c_2.e(context); //imsi
		String mac = com.alipay.security.mobile.module.b.c_2.w(context); //mac
		// Always empty, with no live read and no fallback from the stored record.
		String mac_bluetooth = "";// 蓝牙mac
		String androidid = com.alipay.security.mobile.module.b.c_2.A(context); //androidid
		
		// 如果获取的信息为空，则从storage记录中加载
		if(pB != null) {
			if(tools.StringUtils.isEmpty(imei)) {
				imei = pB.a();
			}
			if(tools.StringUtils.isEmpty(imsi)) {
				imsi = pB.b();
			}
			if(tools.StringUtils.isEmpty(mac)) {
				mac = pB.c();
			}
			if(tools.StringUtils.isEmpty(androidid)) {
				androidid = pB.e();
			}
		}
		
		// Built from the merged values, so the record written below carries any gaps already
		// filled from storage.
		f_2 pB2 = new f_2(imei, imsi, mac, mac_bluetooth, androidid);
		// 采集相关信息，保存到storage中
		try {
			// The JSON record is built and stored only when context is non-null; the map below is
			// filled either way.
			if(context != null) {
				JSONObject o = new JSONObject();
				o.put(SigL360.d(440), pB2.a());
				o.put(SigL360.d(1127), pB2.b());
				o.put(SigL360.d(1128), pB2.c());
				o.put(SigL360.d(1129), pB2.d());
				o.put(SigL360.d(1130), pB2.e());
				String hardwareInfo = o.toString();
				// The same JSON string goes to two f.a_2.a overloads, and the second one also gets
				// the context.
				com.alipay.apmobilesecuritysdk.f.a_2.a(SigL360.d(1065), SigL360.d(1131), hardwareInfo);
				com.alipay.apmobilesecuritysdk.f.a_2.a(context, SigL360.d(1132), SigL360.d(1133), hardwareInfo);
			}
		} catch (Exception ignore) {
			// Any exception from building or storing the JSON is passed to c.a_2.a and swallowed,
			// so allInfo is still filled and returned.
			com.alipay.apmobilesecuritysdk.c.a_2.a(ignore);
		}

		// 设备相关信息
		allInfo.put(SigL360.d(1134), imei);
		allInfo.put(SigL360.d(1135), imsi);
		allInfo.put(SigL360.d(1136), com.alipay.security.mobile.module.b.c_2.m(context));
		allInfo.put(SigL360.d(1137), com.alipay.security.mobile.module.b.c_2.q(context));
		allInfo.put(SigL360.d(1138), com.alipay.security.mobile.module.b.c_2.s(context));
		allInfo.put(SigL360.d(1139), com.alipay.security.mobile.module.b.c_2.u(context));
		allInfo.put(SigL360.d(1140), mac);
		allInfo.put(SigL360.d(1141), com.alipay.security.mobile.module.b.c_2.y(context));
		allInfo.put(SigL360.d(1142), androidid);
		allInfo.put(SigL360.d(1143), com.alipay.security.mobile.module.b.c_2.h());
		allInfo.put(SigL360.d(1144), info.j());
		allInfo.put(SigL360.d(1145), com.alipay.security.mobile.module.b.c_2.l());
		allInfo.put(SigL360.d(1146), com.alipay.security.mobile.module.b.c_2.p());
		allInfo.put(SigL360.d(1147), com.alipay.security.mobile.module.b.c_2.r());
		allInfo.put(SigL360.d(1148), com.alipay.security.mobile.module.b.c_2.t());
		// Fixed empty values keep these keys present in every result.
		allInfo.put(SigL360.d(1149), "");
		allInfo.put(SigL360.d(1150), com.alipay.security.mobile.module.b.c_2.C(context));
		allInfo.put(SigL360.d(1151), com.alipay.security.mobile.module.b.c_2.v());
		allInfo.put(SigL360.d(1152), "");
		allInfo.put(SigL360.d(1153), com.alipay.security.mobile.module.b.c_2.G(context));
		String sensor = com.alipay.security.mobile.module.b.c_2.o(context);
		// The raw sensor string passes through StringUtils.normalize before it is stored.
		sensor = tools.StringUtils.normalize(sensor);
		allInfo.put(SigL360.d(1154), sensor);
		allInfo.put(SigL360.d(1155), com.alipay.security.mobile.module.b.c_2.k(context));
		allInfo.put(SigL360.d(1156), com.alipay.security.mobile.module.b.c_2.F());
		allInfo.put(SigL360.d(1157), com.alipay.security.mobile.module.b.c_2.J());
		allInfo.put(SigL360.d(1158), com.alipay.security.mobile.module.b.c_2.N());
		allInfo.put(SigL360.d(1159), com.alipay.security.mobile.module.b.c_2.H());
		allInfo.put(SigL360.d(1160), com.alipay.security.mobile.module.b.c_2.L());
		allInfo.put(SigL360.d(1161), com.alipay.security.mobile.module.b.c_2.B());
		allInfo.put(SigL360.d(1162), com.alipay.security.mobile.module.b.c_2.D());
		allInfo.put(SigL360.d(1163), com.alipay.security.mobile.module.b.c_2.K(context));
		allInfo.put(SigL360.d(1164), com.alipay.security.mobile.module.b.c_2.M(context));
		allInfo.put(SigL360.d(1165), com.alipay.security.mobile.module.b.c_2.I(context));
		allInfo.put(SigL360.d(1166), com.alipay.security.mobile.module.b.c_2.z());
		allInfo.put(SigL360.d(1167), com.alipay.security.mobile.module.b.c_2.x());
        allInfo.put(SigL360.d(1168), com.alipay.security.mobile.module.b.c_2.g(context));
        allInfo.put(SigL360.d(1169), com.alipay.security.mobile.module.b.c_2.i(context));

        allInfo.put(SigL360.d(1170), com.alipay.security.mobile.module.b.c_2.d());
        allInfo.put(SigL360.d(1171), com.alipay.security.mobile.module.b.c_2.f());
        allInfo.put(SigL360.d(1172), com.alipay.security.mobile.module.b.c_2.E(context));
		return allInfo;
	}
}
