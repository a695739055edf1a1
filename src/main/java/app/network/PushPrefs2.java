package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.StringDecoder;

/**
 * Static access to one private preferences file that holds the registration id and the version
 * code.
 */
public class PushPrefs2 {
    public static SharedPreferences prefs = null;

    public static String getRegistrationId(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Gives an empty string when nothing is stored.
        String result = prefs.getString(StringDecoder.decode(16197), "");
        return result;
    }

    public static void setVersionCode(Context context, int versionCode) {
        SharedPreferences prefs = getPrefs(context);
        // commit writes synchronously on the calling thread.
        prefs.edit().putInt(StringDecoder.decode(16198), versionCode).commit();
    }

    public static void setRegistrationId(Context context, String rid) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putString(StringDecoder.decode(16197), rid).commit();
    }

    public static int getVersionCode(Context context) {
        SharedPreferences prefs = getPrefs(context);
        int code = prefs.getInt(StringDecoder.decode(16198), 0);
        return code;
    }

    /**
     * Cached after the first call. The application context is used so the instance keeps no
     * Activity alive.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null){
            prefs = context.getApplicationContext().getSharedPreferences(StringDecoder.decode(16199), Context.MODE_PRIVATE);
        }
        return prefs;
    }

}
