/*
 * Reads three entries from the application's manifest meta-data bundle: one as a string and two as
 * booleans. A missing package, bundle or key makes extractMetaData return null, which becomes an
 * empty string for the string reader and true for both flags.
 */
package io.openinstall.sdk.global;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.SigL360;

/**
 * \u4ecemanifest\u7684meta-data\u4e2d\u8bfb\u53d6\u5173\u952e\u4fe1\u606f
 */
public class MetaDataReader {

	private static Object extractMetaData(Context context, String field) {
		try {
			final ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			final Bundle data = appInfo.metaData;
			if (data != null) {
				return data.get(field);
			}
		} catch (PackageManager.NameNotFoundException ignored) {}
		return null;
	}

	public static String getMetaString(Context context) {
		Object obj = extractMetaData(context, SigL360.d(15650));
		if (obj != null) {
			try {
				return String.valueOf(obj);
			} catch (Exception e) {
				return "";
			}
		}
		return "";
	}

	public static boolean isMetaFlagOne(Context context) {
		Object obj = extractMetaData(context, SigL360.d(15651));
		if (obj != null) {
			try {
				// Boolean.parseBoolean on the string form means any value other than a
				// case-insensitive true, such as 1 or yes, gives false, while an absent key gives
				// true.
				return Boolean.parseBoolean(String.valueOf(obj));
			} catch (Exception e) {
				return true;
			}
		}
		return true;
	}

	public static boolean isMetaFlagTwo(Context context) {
		Object obj = extractMetaData(context, SigL360.d(15652));
		if (obj != null) {
			try {
				return Boolean.parseBoolean(String.valueOf(obj));
			} catch (Exception e) {
				return true;
			}
		}
		return true;
	}

}
