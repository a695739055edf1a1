// Stand-in for PictureSelector's SpUtils (the library is not served): stores a string in the
// app's shared preferences.
package com.luck.picture.lib.utils;

import android.content.Context;

public class SpUtils {
    private static final String PREFS = "PictureSpUtils";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
