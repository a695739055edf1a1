/*
 * Singleton wrapper over the Storage taken from the first ApiClient passed to getInstance; later
 * arguments are ignored. setValueIfChanged skips the write when the stored value equals the new
 * one, so a write happens only on a change or when nothing is stored yet.
 */
package io.openinstall.sdk.global;

public class KeyValueStore {
    private final static Object lock = new Object();
    private static KeyValueStore instance = null;
    private final Storage storage;

    public static KeyValueStore getInstance(ApiClient context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new KeyValueStore(context);
            }
        }
        return instance;
    }

    public void setValueIfChanged(String name, String value) {
        String data = getValue(name);
        if (data != null && data.equals(value)) {
            return;
        }

        setValue(name, value);
    }

    public String getValue(String name) {
        return storage.get(name);
    }

    public void setValue(String name, String value) {
        storage.put(name, value);
    }

    private KeyValueStore(ApiClient context) {
        storage = context.getStorage();
    }
}
