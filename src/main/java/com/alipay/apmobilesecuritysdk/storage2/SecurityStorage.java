/*
 * Keeps encrypted string values under a name and key in two stores: a JSON object of per-key
 * ciphertexts, read through ContentReader and written with System.setProperty, and a KeyValueStore
 * reached through a Context. Each value is encrypted with the key from CipherUtils.buildKey() on
 * write and decrypted with the same key on read. getValue and putValue lock on the class object,
 * while the preference pair takes no lock. Each method swallows failures and reports them as null
 * or as a silent no-op.
 */
package com.alipay.apmobilesecuritysdk.storage2;

import android.content.Context;
import android.os.Environment;

import com.SigL360;

import crypto.CipherUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import store.ContentReader;
import store.KeyValueStore;
import store.StorageState;
import util.StringUtils;

public class SecurityStorage {
    /**
     * Returns null for an empty name or key, for no stored content, for an empty entry and for any
     * parse or decrypt failure; getString throws on a missing key, and the catch turns that into
     * null as well.
     */
    public static String getValue(String name, String key) {
        // Shares the class lock with putValue, so a read never lands between putValue's read and
        // its write.
        synchronized (SecurityStorage.class) {
            if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(key)) {
                try {
                    String read = ContentReader.read(name);
                    if (StringUtils.isEmpty(read)) {
                        return null;
                    }
                    String string = new JSONObject(read).getString(key);
                    if (StringUtils.isEmpty(string)) {
                        return null;
                    }
                    return CipherUtils.decrypt(CipherUtils.buildKey(), string);
                } catch (Throwable ignored) {
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * Works as read-modify-write: the JSON already stored under name is loaded and only key is
     * replaced, so other keys under the same name survive.
     */
    public static void putValue(String name, String key, String value) {
        synchronized (SecurityStorage.class) {
            if (!(StringUtils.isEmpty(name) || StringUtils.isEmpty(key))) {
                try {
                    String read = ContentReader.read(name);
                    JSONObject json = new JSONObject();
                    if (StringUtils.isNotEmpty(read)) {
                        try {
                            json = new JSONObject(read);
                        } catch (Exception ignored) {
                            // Unparseable content is replaced by an empty object, so every other
                            // key under this name is dropped on this write.
                            json = new JSONObject();
                        }
                    }
                    json.put(key, CipherUtils.encrypt(CipherUtils.buildKey(), value));
                    try {
                        // A failure here is ignored on purpose, so the external-storage cleanup
                        // below still runs.
                        System.setProperty(name, json.toString());
                    } catch (Throwable ignored) {
                    }
                    // Removes the copy kept on external storage
                    if (StorageState.isMounted()) {
                        // The path is relative to the external storage root: the directory from
                        // SigL360.d(23), then name.
                        String path = SigL360.d(23) + File.separator + name;
                        try {
                            if (StorageState.isMounted()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists()) {
                                    // Only a plain file is deleted; a directory with the same name
                                    // is left in place.
                                    if (file.isFile()) {
                                        file.delete();
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Stores the ciphertext as a one-entry map; there is no lock here, and a null context or empty
     * name or key makes it do nothing.
     */
    public static void savePreference(Context context, String name, String key, String value) {
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(key) && context != null) {
            try {
                value = CipherUtils.encrypt(CipherUtils.buildKey(), value);
                Map hashMap = new HashMap();
                hashMap.put(key, value);
                KeyValueStore.put(context, name, hashMap);
            } catch (Throwable ignored) {
            }
        }
    }

    public static String getPreference(Context context, String name, String key) {
        if (context != null && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(key)) {
            try {
                // The default "" means a missing key comes back empty and yields null, just like
                // an empty stored value.
                String stored = KeyValueStore.get(context, name, key, "");
                if (StringUtils.isEmpty(stored)) {
                    return null;
                }
                return CipherUtils.decrypt(CipherUtils.buildKey(), stored);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
