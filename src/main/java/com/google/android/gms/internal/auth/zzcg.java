package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import com.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Reads key-value pairs (flags) from a content provider.
 *
 * Uses a ContentResolver to query the ContentProvider
 * to discover all the flags, which are then cached.
 */
public final class zzcg
        implements zzcl {

    /**
     * Instances keyed by content URI. Accessed only while holding the class lock.
     */
    @GuardedBy("ConfigurationContentLoader.class")
    private static final Map zzb = new ArrayMap();

    /**
     * The columns to query the ContentResolver for.
     */
    public static final String[] zza = {StringDecoder.decode(140), StringDecoder.decode(142)};

    /**
     * Cached key-value map of all data in the content URI. It is replaced as a whole and is
     * loaded while holding {@code zzg}.
     */
    private volatile Map zzh;

    /**
     * Listeners notified when the cache is invalidated.
     */
    @GuardedBy("this")
    private final List zzi = new ArrayList();

    /**
     * Registered in the constructor for this exact URI only, without descendants. The static zzd()
     * removes it.
     */
    private final ContentObserver zzf = new zzcf(this, null);
    private final Object zzg = new Object();
    private final ContentResolver zzc;
    private final Uri zzd;
    private final Runnable zze;

    /**
     * The observer is registered right away, so a SecurityException from registerContentObserver
     * reaches zza, which catches it.
     */
    private zzcg(final ContentResolver contentResolver, Uri uri, Runnable runnable) {
        super();
        Objects.requireNonNull(contentResolver);
        Objects.requireNonNull(uri);
        this.zzc = contentResolver;
        this.zzd = uri;
        this.zze = runnable;
        contentResolver.registerContentObserver(uri, false, this.zzf);
    }

    /**
     * Returns the instance for {@code contentUri}, creating and caching it on first use.
     */
    public static zzcg zza(
            ContentResolver contentResolver, Uri contentUri, Runnable func) {
        synchronized (zzcg.class) {
            Map variableCache = zzcg.zzb;
            zzcg variable = (zzcg) variableCache.get(contentUri);

            // When construction throws SecurityException, nothing is cached and null is returned,
            // so a later call tries again.
            if (variable == null) {
                try {
                    variable = new zzcg(contentResolver, contentUri, func);
                    variableCache.put(contentUri, variable);
                } catch (SecurityException error) {
                    return variable;
                }
            }


            return variable;
        }
    }

    /**
     * Unregisters the observer of every cached instance and empties the instance cache.
     */
    static synchronized void zzd() {
        // Static synchronized methods hold the class lock, which is the same lock zza takes, so no
        // instance can be added while the cache is walked and cleared.
        Iterator it = zzcg.zzb.values().iterator();

        while (it.hasNext()) {
            Object obj = it.next();
            zzcg configurationContentLoader = (zzcg) obj;
            configurationContentLoader.zzc.unregisterContentObserver(configurationContentLoader.zzf);
        }
        zzcg.zzb.clear();
    }

    /**
     * Drops the cached values and notifies the listeners.
     */
    public final void zze() {
        // A load in progress in zzb holds zzg, so clearing waits for it to finish. The load's
        // result cannot overwrite this reset.
        synchronized (this.zzg) {
            this.zzh = null;
            zzdc.zzd();
        }
        // Listeners run after zzg has been released, so a listener may call zzb and trigger a
        // fresh load.
        synchronized (this) {
            final Iterator iterator = this.zzi.iterator();
            while (iterator.hasNext()) {
                final Object obj = iterator.next();
                ((zzch) obj).zza();
            }
            return;
        }
    }

    /**
     * Gets the value based on the given key for the particular namespace
     * associated with the instance.
     *
     * @param s   key corresponding to the value.
     *
     * @return value corresponding to the key, or null if the value isn't found.
     */
    @Override
    public final Object zzb(final String s) {
        // Double-checked load. zzh is volatile, so the unlocked read sees only a fully built map,
        // and at most one thread queries the provider at a time.
        Map<?, ?> valueCache = this.zzh;
        if (valueCache == null) {
            synchronized (this.zzg) {
                valueCache = this.zzh;
                if (valueCache == null) {
                    // The provider query may read disk, so disk reads are allowed for this load
                    // only. The previous policy is restored in the finally block.
                    final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        valueCache = (Map) zzcj.zza(() -> {
                            final Cursor cursor = zzc.query(
                                            zzd, zzcg.zza, null, null, null);

                            if (cursor == null) {
                                return Collections.emptyMap();
                            }

                            final Map<String, String> map;
                            try {
                                final int count = cursor.getCount();
                                if (count == 0) {
                                    return Collections.emptyMap();
                                }
                                // Up to 256 rows go into a compact ArrayMap. A larger result uses
                                // a HashMap sized to the row count with load factor 1.0, so it
                                // never rehashes while filling. For example, 300 rows give
                                // capacity 512 and a threshold of 512.
                                if (count <= 256) {
                                    map = new ArrayMap<>(count);
                                } else {
                                    map = new HashMap<>(count, 1.0F);
                                }
                                while (cursor.moveToNext()) {
                                    // Column 0 holds the key and column 1 the value, in the order
                                    // given by zza. When a key repeats, the last row wins.
                                    map.put(cursor.getString(0), cursor.getString(1));
                                }
                            } finally {
                                cursor.close();
                            }

                            return map;
                        });
                    } catch (final SecurityException | SQLiteException | IllegalStateException ex2) {
                        Log.e(StringDecoder.decode(19371), StringDecoder.decode(19372));
                        // A failed load leaves zzh null instead of caching an empty map, so the
                        // next call queries again.
                        valueCache = null;
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    this.zzh = (Map<Object, ?>) valueCache;
                }
            }
        }
        // Callers get null both for an absent key and after a failed load.
        if (valueCache == null) {
            valueCache = Collections.emptyMap();
        }
        return (String) valueCache.get(s);
    }
}
