/*
 * Keeps a process-wide cache of per-host settings (a ttl in seconds, an allowed flag and an expiry
 * in epoch seconds), restoring it from shared preferences when the single instance is built and
 * writing it back after each network refresh. Callers read it through getTtl and isAllowed, which
 * fall back to 60 and false when no unexpired entry matches the host. refresh starts a background
 * thread that runs fetchConfig and then saveConfig. fetchConfig parses the HTTPS reply and passes
 * it to storeEntries, which replaces that host's entry list. After construction, mHostEntries and
 * mBlockHosts are read and written only while holding the instance lock, because the refresh
 * thread shares them.
 */
package com.tencent.liteav.txcvodplayer.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.StringDecoder;
import com.tencent.liteav.base.util.CommonUtil;
import com.tencent.liteav.base.util.LiteavLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCache {

    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an activity alive.
     */
    private Context mContext;
    /**
     * Maps a host key to its entries; storeEntries keys it by the decimal text of the response's
     * area number, and load keys it by the host stored in the first restored entry.
     */
    private Map<String, List<CacheEntry>> mHostEntries;
    /**
     * Host to epoch seconds before which refresh must not fetch again; storeEntries clears a
     * host's value once fresh entries arrive.
     */
    private Map<String, Long> mBlockHosts;
    private static volatile ConfigCache sInstance;

    private ConfigCache(Context context) {
        mContext = context.getApplicationContext();
        mHostEntries = new HashMap<>();
        mBlockHosts = new HashMap<>();
        load();
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check stops two racing first callers from each building one.
     * The context passed on later calls is ignored.
     */
    public static ConfigCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConfigCache.class) {
                if (sInstance == null) {
                    sInstance = new ConfigCache(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Base record tagged by type; code elsewhere casts an entry to ExpiringCacheEntry only after
     * its type equals the decoded tag that ExpiringCacheEntry sets.
     */
    static class CacheEntry {
        protected String host;
        protected String type;

        public CacheEntry(String host, String type) {
            this.host = host;
            this.type = type;
        }

        public CacheEntry() {
            this.host = "";
            this.type = "";
        }
    }

    static final class ExpiringCacheEntry extends CacheEntry {
        int       ttl;
        boolean   allowed;
        long      expiry;

        /**
         * Built from a server response; the type is fixed to the expiring tag, so the lookups
         * below treat it as castable.
         */
        public ExpiringCacheEntry(int ttl, boolean allowed, long expiry, String domain) {
            super(domain, StringDecoder.decode(38030));
            this.ttl = ttl;
            this.allowed = allowed;
            this.expiry = expiry;
        }

        /**
         * Restores an entry from the JSON made by toJson. A missing ttl becomes 60 and a missing
         * expiry becomes now plus 3600 seconds. Unparsable text still yields an entry of the
         * expiring type, with expiry 0, so every lookup treats it as already expired.
         */
        public ExpiringCacheEntry(String entryJson) {
            this.ttl = 60;
            this.allowed = false;
            this.expiry = 0;
            try {
                JSONObject jsonObject = new JSONObject(entryJson);
                this.ttl = jsonObject.optInt(StringDecoder.decode(38031), 60);
                this.allowed = jsonObject.optBoolean(StringDecoder.decode(38032), false);
                this.expiry = jsonObject.optLong(StringDecoder.decode(38033),
                        System.currentTimeMillis() / 1000 + 3600);
                this.host = jsonObject.optString(StringDecoder.decode(2129), "");
                this.type = jsonObject.optString(StringDecoder.decode(38034), "");
            } catch (JSONException e) {
                LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38035) + e.toString());
                this.ttl = 60;
                this.allowed = false;
                this.expiry = 0;
                this.host = "";
                this.type = StringDecoder.decode(38030);
            }
        }

        /**
         * Writes the same five keys that the String constructor reads back, so a saved entry
         * round-trips.
         */
        private JSONObject toJson() {
            JSONObject entryJson = new JSONObject();
            try {
                entryJson.put(StringDecoder.decode(38031), this.ttl);
                entryJson.put(StringDecoder.decode(38032), this.allowed);
                entryJson.put(StringDecoder.decode(38033), this.expiry);
                entryJson.put(StringDecoder.decode(2129), this.host);
                entryJson.put(StringDecoder.decode(38034), this.type);
            } catch (JSONException e) {
                LiteavLog.e(StringDecoder.decode(38036), StringDecoder.decode(38037) + e.toString());
            }
            return entryJson;
        }

        @Override
        public String toString() {
            return toJson().toString();
        }
    }

    /**
     * Serializes one host's list as a JSON array. Only expiring entries get fields: the host, the
     * type tag, and the entry's own JSON text nested under the tag key. Any other entry becomes an
     * empty object, which parseEntries later skips. A null list gives an empty string.
     */
    private static String toJson(List<CacheEntry> entryList) {
        if (entryList == null) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        int i = 0;
        for (CacheEntry entry : entryList) {
            JSONObject jsonObject = new JSONObject();
            if (StringDecoder.decode(38030).equals(entry.type)) {
                ExpiringCacheEntry ee = (ExpiringCacheEntry) entry;
                try {
                    jsonObject.put(StringDecoder.decode(2129), ee.host);
                    jsonObject.put(StringDecoder.decode(38034), StringDecoder.decode(38030));
                    jsonObject.put(StringDecoder.decode(38030), ee.toString());
                } catch (JSONException e) {
                    LiteavLog.e(StringDecoder.decode(38036), StringDecoder.decode(38038) + e.toString());
                    // Skips the array slot for an entry that failed to serialize, so the index i
                    // stays dense.
                    continue;
                }
            }
            try {
                jsonArray.put(i++, jsonObject);
            } catch (JSONException e) {
                LiteavLog.e(StringDecoder.decode(38036), StringDecoder.decode(38039) + e.toString());
            }
        }
        return jsonArray.toString();
    }

    // Loads the cached entries from shared preferences.
    private void load() {
        SharedPreferences preferences = mContext.getSharedPreferences(StringDecoder.decode(38040), 0);
        if (preferences == null)
            return;
        String stringCache = preferences.getString(StringDecoder.decode(142), "");
        if (stringCache.isEmpty())
            return;

        try {
            synchronized (this) {
                JSONArray jsonArray = new JSONArray(stringCache);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String entryJson = jsonArray.optString(i);
                    List<CacheEntry> entries = parseEntries(entryJson);
                    // A host whose entries all failed to parse is left out of the map rather than
                    // stored with an empty list.
                    if (entries.size() > 0) {
                        String host = entries.get(0).host;
                        mHostEntries.put(host, entries);
                    }
                }
            }
        } catch (JSONException e) {
            LiteavLog.e(StringDecoder.decode(38036), "" + e.toString());
        }
    }

    /**
     * Turns a fetched response body into a fresh list for one host. A missing or zero area gives 0
     * and drops the whole response. Only expiring entries whose expiry, in epoch seconds, is still
     * ahead of now are kept.
     */
    private void storeEntries(JSONObject jsonObject) {
        JSONArray jsEntries = jsonObject.optJSONArray(StringDecoder.decode(38056));
        int area = jsonObject.optInt(StringDecoder.decode(1379));
        if (area == 0) {
            LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38057));
            return;
        }
        if (jsEntries == null || jsEntries.length() == 0) {
            // Ignore
            return;
        }

        List<CacheEntry> entries = new ArrayList<>();
        for (int i = 0; i < jsEntries.length(); i++) {
            JSONObject jsEntry = jsEntries.optJSONObject(i);
            if (jsEntry == null) {
                continue;
            }

            String type = jsEntry.optString(StringDecoder.decode(24520));
            if (StringDecoder.decode(38030).equals(type)) {
                long expiry = jsEntry.optLong(StringDecoder.decode(38058), 0);
                if (expiry > System.currentTimeMillis() / 1000) {
                    String host = jsEntry.optString(StringDecoder.decode(3941));
                    int ttl = jsEntry.optInt(StringDecoder.decode(38059), 60);
                    // Clamps the ttl to a floor of 60 seconds, so a server value of 30 is stored
                    // as 60.
                    if (ttl < 60) {
                        ttl = 60;
                    }
                    // The entry's host field only sets the allowed flag; the entry itself is keyed
                    // by area, so for area 12 it is filed under "12".
                    boolean allowed = StringDecoder.decode(38060).equalsIgnoreCase(host);
                    ExpiringCacheEntry entry = new ExpiringCacheEntry(ttl, allowed, expiry, String.valueOf(area));
                    entries.add(entry);
                }
            }
        }

        // An empty list leaves the previous entries and the block time untouched. Replacing them
        // clears the block, so later lookups fall back to the new entries' expiry.
        synchronized (this) {
            if (entries.size() != 0) {
                mHostEntries.put(String.valueOf(area), entries);
                mBlockHosts.remove(String.valueOf(area));
            }
        }
    }

    private void setBlockedUntil(String domain, long blockedUntil) {
        synchronized (this) {
            mBlockHosts.put(domain, blockedUntil);
            LiteavLog.i(StringDecoder.decode(38036),
                    StringDecoder.decode(38054) + domain + StringDecoder.decode(38055) + blockedUntil);
        }
    }

    /**
     * Returns the time until which refresh must wait: an explicit block if present, otherwise the
     * expiry of the first matching expiring entry, otherwise 0, which means fetch now. An empty
     * host returns now plus 3600 seconds, so it is never fetched.
     */
    private long getBlockedUntil(String domain) {
        if (domain == null || domain.isEmpty())
            return System.currentTimeMillis() / 1000 + 3600;

        synchronized (this) {
            if (mBlockHosts.containsKey(domain)) {
                return mBlockHosts.get(domain);
            }

            List<CacheEntry> entries = mHostEntries.get(domain);
            if (entries != null) {
                for (CacheEntry entry : entries) {
                    if (StringDecoder.decode(38030).equals(entry.type) && domain.equalsIgnoreCase(entry.host)) {
                        return ((ExpiringCacheEntry) entry).expiry;
                    }
                }
            }

            return 0;
        }
    }

    /**
     * Parses one host's array. Elements whose type does not match the expiring tag, ignoring case,
     * are skipped, as are those with an empty nested string. A parse error keeps the entries read
     * before it.
     */
    private static List<CacheEntry> parseEntries(String json) {
        String typeEn = StringDecoder.decode(38030);
        List<CacheEntry> resultCache = new ArrayList<>();
        try {
            JSONArray params = new JSONArray(json);
            for (int i = 0; i < params.length(); i++) {
                JSONObject jsonObject = params.optJSONObject(i);
                if (jsonObject == null)
                    continue;

                String host = jsonObject.optString(StringDecoder.decode(2129), "");
                String type = jsonObject.optString(StringDecoder.decode(38034), "");
                if (!type.equalsIgnoreCase(typeEn))
                    continue;
                String entryJson = jsonObject.optString(typeEn, "");
                if (!entryJson.isEmpty()) {
                    resultCache.add(new ExpiringCacheEntry(entryJson));
                }
            }
        } catch (JSONException e) {
            LiteavLog.e(StringDecoder.decode(38036), StringDecoder.decode(38061) + e.toString());
        }
        return resultCache;
    }

    /**
     * Returns the ttl of the first matching entry whose expiry is still in the future, or 60. For
     * example, an entry with expiry now+10 and ttl 120 gives 120, and once those 10 seconds pass
     * the result is 60.
     */
    public final int getTtl(String domain) {
        if (domain == null || domain.isEmpty())
            return 60;

        synchronized (this) {
            List<CacheEntry> entries = mHostEntries.get(domain);
            if (entries != null) {
                for (CacheEntry entry : entries) {
                    if (entry == null)
                        continue;
                    if (StringDecoder.decode(38030).equals(entry.type) && domain.equalsIgnoreCase(entry.host)) {
                        ExpiringCacheEntry e = (ExpiringCacheEntry) entry;
                        if (e.expiry > System.currentTimeMillis() / 1000) {
                            return e.ttl;
                        }
                    }
                }
            }
            return 60;
        }
    }

    /**
     * Uses the same matching and expiry rules as getTtl, but defaults to false for an unknown,
     * expired or empty host.
     */
    public final boolean isAllowed(String domain) {
        if (domain == null || domain.isEmpty())
            return false;

        synchronized (this) {
            List<CacheEntry> entries = mHostEntries.get(domain);
            if (entries != null) {
                for (CacheEntry entry : entries) {
                    if (entry == null)
                        continue;
                    if (StringDecoder.decode(38030).equals(entry.type) && domain.equalsIgnoreCase(entry.host)) {
                        ExpiringCacheEntry e = (ExpiringCacheEntry) entry;
                        if (e.expiry > System.currentTimeMillis() / 1000) {
                            return e.allowed;
                        }
                    }
                }
            }
            return false;
        }
    }

    public final void refresh(final String host) {
        if (host == null || host.isEmpty())
            return;

        // The check and the block are made under one lock, so concurrent calls for the same host
        // start at most one fetch thread. If a host's entry expires at now+500, refresh does
        // nothing until then.
        synchronized (this) {
            if (getBlockedUntil(host) < System.currentTimeMillis() / 1000) {
                LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38062));
                // 1小时内不再重复请求。
                setBlockedUntil(host, System.currentTimeMillis() / 1000 + 3600);
                // The network call and the save run off the caller's thread. saveConfig runs after
                // fetchConfig even when the fetch fails.
                Thread thread = new Thread(() -> {
                    fetchConfig(host);
                    saveConfig();
                }, StringDecoder.decode(38063));
                thread.start();
            }
        }
    }

    /**
     * Builds the request URL from the host and the SDK version string. The method returns quietly
     * on a bad URL or a failed connection open. Only an HTTP 200 body is read and parsed.
     */
    private void fetchConfig(String host) {
        URL url = null;
        try {
            String os = CommonUtil.getSDKVersionStr();
            String urlString = StringDecoder.decode(38041) + host + StringDecoder.decode(38042) + os;
            LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38043) + urlString);
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38044) + e.toString());
        }
        if (url == null)
            return;

        HttpsURLConnection conn = null;
        try {
            conn = (HttpsURLConnection) url.openConnection();
        } catch (IOException e) {
            LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38045) + e.toString());
        }

        if (conn == null)
            return;

        BufferedReader rd = null;
        try {
            // Connecting and reading are each limited to 8000 ms, so a stalled server ends the
            // thread with a logged IOException.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setRequestProperty(StringDecoder.decode(1018), StringDecoder.decode(4656));
            conn.setInstanceFollowRedirects(true);
            conn.connect();
            int resultCode = conn.getResponseCode();
            LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38046) + resultCode);
            if (HttpURLConnection.HTTP_OK == resultCode) {
                InputStream inputStream = conn.getInputStream();
                rd = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }
                String responseBody = sb.toString();
                if (responseBody != null && !responseBody.isEmpty()) {
                    try {
                        JSONObject body = new JSONObject(responseBody);
                        // getInt throws when the status key is missing, and that case is logged by
                        // the JSONException handler below.
                        int rc = body.getInt(StringDecoder.decode(3057));
                        String rm = body.optString(StringDecoder.decode(714));
                        String data = body.optString(StringDecoder.decode(38047));
                        LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38048) + rc + StringDecoder.decode(38049) + rm + StringDecoder.decode(38050) + data);
                        // The body is stored only when the status is 0 and the retry flag is
                        // exactly 1.
                        if (rc == 0) {
                            int needRetry = body.getInt(StringDecoder.decode(1252));
                            if (needRetry == 1) {
                                storeEntries(body);
                            }
                        }
                    } catch (JSONException e) {
                        LiteavLog.e(StringDecoder.decode(38036), StringDecoder.decode(38051) + e.toString());
                    }
                } else {
                    LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38052));
                }
            }
        } catch (IOException e) {
            LiteavLog.i(StringDecoder.decode(38036), StringDecoder.decode(38053) + e.toString());
        } finally {
            conn.disconnect();
            if (rd!= null) {
                try {
                    rd.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Writes every host's list as one string array under the same key that load reads. apply
     * commits asynchronously. When the map is empty nothing is written, so the last saved value
     * stays.
     */
    private void saveConfig() {
        synchronized (this) {
            SharedPreferences preferences = mContext.getSharedPreferences(StringDecoder.decode(38040), 0);
            if (preferences == null)
                return;
            SharedPreferences.Editor editor = preferences.edit();
            if (editor == null)
                return;
            if (mHostEntries.size() > 0) {
                int i = 0;
                JSONArray params = new JSONArray();
                for (Map.Entry<String, List<CacheEntry>> child : mHostEntries.entrySet()) {
                    try {
                        params.put(i++, toJson(child.getValue()));
                    } catch (JSONException e) {
                        LiteavLog.e(StringDecoder.decode(38036), "" + e.toString());
                    }
                }
                editor.putString(StringDecoder.decode(142), params.toString());
                editor.apply();
            }
        }
    }
}
