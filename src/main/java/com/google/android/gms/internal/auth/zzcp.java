/*
 * Lazily loads an optional zzci snapshot from a file in app storage and caches it in a static
 * field. The file is looked at only when Build.TYPE and Build.TAGS each match one of two strings;
 * otherwise an empty zzdh from zzdh.zzc() is cached. Each text line of the file carries three
 * separated fields, parsed into a URI-keyed map of names to values. Once zza holds a result, later
 * calls return it without touching the disk.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.StringDecoder;

import w7.GuardedBy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public final class zzcp {
    private zzcp() {
        super();
    }

    /**
     * Volatile and written only inside the class lock; an empty zzdh is stored too, so a missing
     * file is not checked again.
     */
    @GuardedBy("CachingReader.class")
    private static volatile zzdh zza;

    public static zzdh zza(Context context) {
        synchronized (zzcp.class) {
            if (zzcp.zza == null) {
                final String type = Build.TYPE;
                final String tags = Build.TAGS;
                if (type.equals(StringDecoder.decode(19376)) || type.equals(StringDecoder.decode(19377))) {
                    if (tags.contains(StringDecoder.decode(19378)) || tags.contains(StringDecoder.decode(1830))) {
                        Context context2 = context;
                        // When zzcc.zzb() is true the file is read from device-protected storage,
                        // unless the context already is device-protected.
                        if (zzcc.zzb() && !context.isDeviceProtectedStorage()) {
                            context2 = context.createDeviceProtectedStorageContext();
                        }
                        // Disk access is permitted for the whole load, and the policy saved here,
                        // from before either relaxation, is restored in the finally block on every
                        // exit path.
                        final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            // getDir creates the directory when it is absent, which is a disk
                            // write.
                            StrictMode.allowThreadDiskWrites();
                            zzdh optional2;
                            File file;
                            try {
                                file = new File(context2.getDir(StringDecoder.decode(19379), 0), StringDecoder.decode(19380));
                            } catch (RuntimeException ex) {
                                // A failure to get the directory is logged and handled like a
                                // missing file.
                                Log.e(StringDecoder.decode(19381), StringDecoder.decode(19382), ex);
                                file = null;
                            }
                            if (file == null) {
                                optional2 = zzdh.zzc();
                            } else if (file.exists()) {
                                optional2 = zzdh.zzd(file);
                            } else {
                                optional2 = zzdh.zzc();
                            }
                            // When the file check left no value, the cached result is an empty
                            // zzdh.
                            if (!optional2.zzb()) {
                                zzcp.zza = zzdh.zzc();
                            } else {
                                final File file2 = (File) optional2.zza();
                                try {
                                    final BufferedReader bufferedReader = new BufferedReader(
                                            new InputStreamReader(new FileInputStream(file2)));
                                    final zzci snapshot;
                                    try {
                                        final SimpleArrayMap archArrayMap = new SimpleArrayMap();
                                        final HashMap<String, String> hashMap = new HashMap<>();
                                        // Reads until readLine returns null at end of file.
                                        while (true) {
                                            final String line = bufferedReader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            // The limit of 3 keeps any further separators inside
                                            // the value, so a line of four parts gives a value
                                            // made of the last two joined.
                                            final String[] split = line.split(StringDecoder.decode(35), 3);
                                            // Lines with fewer than three fields are logged and
                                            // skipped without ending the load.
                                            if (split.length != 3) {
                                                Log.e(StringDecoder.decode(19381), StringDecoder.decode(19383) + line);
                                            } else {
                                                // Field 0 is the outer key, later matched against
                                                // uri.toString() in zzci; field 1 is the URI-decoded
                                                // flag name.
                                                final String s = new String(split[0]);
                                                final String decode = Uri.decode(new String(split[1]));
                                                // hashMap maps raw value text to its decoded form,
                                                // so repeated values share one decoded String.
                                                String value = hashMap.get(split[2]);
                                                if (value == null) {
                                                    value = new String(split[2]);
                                                    final String decode2 = Uri.decode(value);
                                                    // Decoded values of 1024 characters or more stay out
                                                    // of this cache unless Uri.decode returned the very
                                                    // same object.
                                                    if (decode2.length() < 1024 || decode2 == value) {
                                                        hashMap.put(value, decode2);
                                                    }
                                                    value = decode2;
                                                }
                                                // A later line with the same outer key and name
                                                // replaces the earlier value.
                                                if (!archArrayMap.containsKey(s)) {
                                                    archArrayMap.put(s, new SimpleArrayMap());
                                                }
                                                ((SimpleArrayMap) archArrayMap.get(s)).put(decode, value);
                                            }
                                        }
                                        final String string = file2.toString();
                                        final String packageName = context2.getPackageName();
                                        // The capacity is only a size hint for the warning
                                        // message; a wrong figure just lets the builder grow.
                                        final StringBuilder sb = new StringBuilder(string.length() + 147 + packageName.length());
                                        sb.append(StringDecoder.decode(19384));
                                        sb.append(string);
                                        sb.append(StringDecoder.decode(19385));
                                        sb.append(packageName);
                                        Log.w(StringDecoder.decode(19381), sb.toString());
                                        snapshot = new zzci(archArrayMap);
                                    } catch (Throwable t) {
                                        // Close the reader and keep its failure as a suppressed exception.
                                        try {
                                            bufferedReader.close();
                                        } catch (Throwable t2) {
                                            try {
                                                Throwable.class.getDeclaredMethod(StringDecoder.decode(19386), Throwable.class)
                                                        .invoke(t, t2);
                                            } catch (Exception ignored2) {
                                            }
                                        }
                                        throw t;
                                    }
                                    // Reached only when parsing succeeded; the Throwable handler
                                    // above closes the reader on failure.
                                    bufferedReader.close();
                                    optional2 = zzdh.zzd(snapshot);
                                } catch (IOException ex2) {
                                    // An IOException, such as a file that vanished before opening,
                                    // escapes as RuntimeException before zza is assigned, so the
                                    // next call tries the load again.
                                    throw new RuntimeException(ex2);
                                }
                            }
                            zzcp.zza = optional2;
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                    } else {
                        zzcp.zza = zzdh.zzc();
                    }
                } else {
                    zzcp.zza = zzdh.zzc();
                }
            }
            return zzcp.zza;
        }
    }
}
