/*
 * Looks up the current process name and keeps it in the static field a. On API 28 and above the
 * name comes from Application.getProcessName(). Below that, the pid, itself cached in b, is built
 * into a file path, and the first line of that file, trimmed, becomes the name.
 */
package com.google.android.gms.common.util;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.SigL360;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@marker.PublicApi
public class x_2 {

    /**
     * Cached pid; 0 means it has not yet been read from Process.myPid().
     */
    private static int b;

    @nullness.MaybeNull
    private static String a;

    private x_2() {
    }

    // The result is cached after the first lookup.
    @Nullable
    @marker.PublicApi
    public static String a() {
        String trimmed;
        BufferedReader bufferedReader;
        // Only a non-null result short-circuits; a null name is stored as null, so the lookup
        // repeats on the next call.
        String cached = a;
        if (cached != null) {
            return cached;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            a = processName;
            return processName;
        }
        int pid = b;
        if (pid == 0) {
            pid = android.os.Process.myPid();
            b = pid;
        }
        String name = null;
        // A pid of zero or below skips the file and yields null.
        if (pid > 0) {
            try {
                // Disk reads are allowed only while the reader is opened, and the finally restores
                // the previous thread policy even if opening fails.
                StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                try {
                    bufferedReader = new BufferedReader(new FileReader(SigL360.d(18991) + pid + SigL360.d(18992)));
                } finally {
                    StrictMode.setThreadPolicy(oldPolicy);
                }
            } catch (IOException unused) {
                bufferedReader = null;
                q_2.b(bufferedReader);
                a = name;
                return a;
            } catch (Throwable t) {
                bufferedReader = null;
                q_2.b(bufferedReader);
                throw t;
            }
            try {
                String line = bufferedReader.readLine();
                com.google.android.gms.common.internal.v_2.r(line);
                trimmed = line.trim();
            } catch (IOException unused2) {
                q_2.b(bufferedReader);
                a = name;
                return a;
            } catch (Throwable t2) {
                q_2.b(bufferedReader);
                throw t2;
            }
            q_2.b(bufferedReader);
        } else {
            trimmed = null;
        }
        name = trimmed;
        a = name;
        return a;
    }
}
