/*
 * Keeps string values encrypted in one SharedPreferences file named by SigL360.decode(1201),
 * storing each value under SigL360.decode(1202) followed by the caller's key. Writes encrypt with
 * a key from CipherUtils.buildKey and commit synchronously, reads decrypt with a key built the
 * same way, and every method is static and synchronized on the class, so reads, writes and
 * clearing never interleave.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.SigL360;

import crypto.CipherUtils;

import prefs.KeyValueStore;

import util.StringUtils;

/**
 * Lightweight encrypted key/value store backed by SharedPreferences.
 */
public final class EncryptedPrefs {

    public static synchronized void init() {
    }

    /**
     * Retrieves and decrypts the stored value for the given key.
     */
    public static synchronized String getEncryptedValue(Context context, String key) {
        // A missing entry comes back as the "" default, which the next check returns at once
        // without building a key or decrypting.
        String payload = KeyValueStore.getString(context, SigL360.decode(1201), new StringBuilder(SigL360.decode(1202)).append(key).toString(), "");
        if (StringUtils.isEmpty(payload)) {
            return "";
        }
        String secret = CipherUtils.buildKey();
        String clear = CipherUtils.decrypt(secret, payload);
        // An empty or failed decryption also yields "", so a caller cannot tell a missing key from
        // an unreadable one.
        return StringUtils.isEmpty(clear) ? "" : clear;
    }

    /**
     * Clears the encrypted preference file.
     */
    public static synchronized void clearPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SigL360.decode(1201), 0);
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            // clear removes every key in the file, not only the ones carrying the
            // SigL360.decode(1202) prefix.
            editor.clear();
            editor.commit();
        }
    }

    /**
     * Encrypts and stores the provided value for the given key.
     */
    public static synchronized void putEncryptedValue(Context context, String key, String value) {
        // Any failure while building the key, encrypting or committing is swallowed, so a write
        // can be lost with no signal to the caller.
        try {
            SharedPreferences prefs = context.getSharedPreferences(SigL360.decode(1201), 0);
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                String secret = CipherUtils.buildKey();
                String payload = CipherUtils.encrypt(secret, value);
                editor.putString(new StringBuilder(SigL360.decode(1202)).append(key).toString(), payload);
                editor.commit();
            }
        } catch (Throwable ignored) {
        }
    }
}
