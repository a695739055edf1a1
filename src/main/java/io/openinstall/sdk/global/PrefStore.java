/*
 * Typed wrapper around a SharedPreferences instance that loads on another thread and is reached
 * through a Future. Every accessor blocks on Future.get until the load finishes. If the load is
 * interrupted or fails, reads return the supplied default, and writes and clearAll do nothing.
 * Named getters and setters pair up over fixed keys from StringDecoder. readInstallType and
 * writeInstallType take the key from the caller and store a TaskState as its int code. Writes use
 * apply, so they reach disk asynchronously but are visible to later reads through the same
 * preferences object.
 */
package io.openinstall.sdk.global;

import android.content.SharedPreferences;

import com.StringDecoder;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PrefStore {

    public PrefStore(Future<SharedPreferences> prefsFuture) {
        this.prefsFuture = prefsFuture;
    }

    /**
     * Only the constructor assigns it, and every accessor waits on it.
     */
    private Future<SharedPreferences> prefsFuture;

    private final String keyPrefix = "";

    public String getSessionToken() {
        // An absent key reads as "", the same as a stored empty token.
        return readString(StringDecoder.decode(15449), "");
    }

    public void setSessionToken(String token) {
        writeString(StringDecoder.decode(15449), token);
    }

    public long getLastTimestamp() {
        // 0 when nothing is stored.
        return readLong(StringDecoder.decode(15450), 0);
    }

    public void setLastTimestamp(long timestamp) {
        writeLong(StringDecoder.decode(15450), timestamp);
    }

    public RemoteConfig getConfig() {
        // An absent entry gives "", which fromJson turns into a default config with null flags and
        // a TTL of 3600.
        return RemoteConfig.fromJson(readString(StringDecoder.decode(15451), ""));
    }

    public void setConfig(RemoteConfig config) {
        // Only the fields toJson writes are stored.
        writeString(StringDecoder.decode(15451), config.toJson());
    }

    public String getStoredAppKey() {
        return readString(StringDecoder.decode(15454), "");
    }

    public void setStoredAppKey(String appKey) {
        writeString(StringDecoder.decode(15454), appKey);
    }

    public ClipPayload getIdentity() {
        // setIdentity stores "" for null, so this parses "" both in that case and when nothing was
        // saved.
        return ClipPayload.fromJson(readString(StringDecoder.decode(15452), ""));
    }

    public void setFirstRun(boolean flag) {
        writeBoolean(StringDecoder.decode(26158), flag);
    }

    public boolean isFirstRun() {
        // Defaults to true, so a fresh install reads as first run until false is written.
        return readBoolean(StringDecoder.decode(26158), true);
    }

    public String getInstallReferrer() {
        // Returns null when unset. DeviceInfo.getDeviceId caches its id under this key.
        return readString(StringDecoder.decode(15457), null);
    }

    public void setIdentity(ClipPayload identity) {
        writeString(StringDecoder.decode(15452), identity == null ? "" : identity.toJson());
    }

    public String getInstallSource() {
        return readString(StringDecoder.decode(26159), null);
    }

    public void setInstallReferrer(String referrer) {
        writeString(StringDecoder.decode(15457), referrer);
    }

    public TaskState readInstallType(String name) {
        // An unset name defaults to STATE_READY's code, which fromCode then maps back to a state.
        int code = readInt(name, TaskState.STATE_READY.getCode());
        return TaskState.fromCode(code);
    }

    public void setInstallSource(String source) {
        writeString(StringDecoder.decode(26159), source);
    }

    public void writeInstallType(String name, TaskState state) {
        // Stored as the int code, the inverse of readInstallType.
        writeInt(name, state.getCode());
    }

    /**
     * 清除全部已保存的偏好设置。
     */
    public void clearAll() {
        try {
            SharedPreferences.Editor editor = prefsFuture.get().edit();
            editor.clear();
            editor.apply();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
    }

    private String readString(String name, String defValue) {
        String value;
        try {
            // The first access on any thread waits here for the background load to finish.
            SharedPreferences preferences = prefsFuture.get();
            value = preferences.getString(name, defValue);
        } catch (InterruptedException e) {
            value = defValue;
        } catch (ExecutionException e) {
            value = defValue;
        }
        return value;
    }

    private void writeString(String name, String value) {
        try {
            SharedPreferences.Editor editor = prefsFuture.get().edit();
            editor.putString(name, value);
            // apply returns without waiting for the disk write.
            editor.apply();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
    }

    private long readLong(String name, long defValue) {
        long value;
        try {
            SharedPreferences preferences = prefsFuture.get();
            value = preferences.getLong(name, defValue);
        } catch (InterruptedException e) {
            value = defValue;
        } catch (ExecutionException e) {
            value = defValue;
        }
        return value;
    }

    private void writeLong(String name, long value) {
        try {
            SharedPreferences.Editor editor = prefsFuture.get().edit();
            editor.putLong(name, value);
            editor.apply();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
    }

    private boolean readBoolean(String name, boolean defValue) {
        boolean value;
        try {
            SharedPreferences preferences = prefsFuture.get();
            value = preferences.getBoolean(name, defValue);
        } catch (InterruptedException e) {
            value = defValue;
        } catch (ExecutionException e) {
            value = defValue;
        }
        return value;
    }

    private void writeBoolean(String name, boolean value) {
        try {
            SharedPreferences.Editor editor = prefsFuture.get().edit();
            editor.putBoolean(name, value);
            editor.apply();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
    }

    private int readInt(String name, int defValue) {
        int value;
        try {
            SharedPreferences preferences = prefsFuture.get();
            value = preferences.getInt(name, defValue);
        } catch (InterruptedException e) {
            value = defValue;
        } catch (ExecutionException e) {
            value = defValue;
        }
        return value;
    }

    private void writeInt(String name, int value) {
        try {
            SharedPreferences.Editor editor = prefsFuture.get().edit();
            editor.putInt(name, value);
            editor.apply();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
    }
}
