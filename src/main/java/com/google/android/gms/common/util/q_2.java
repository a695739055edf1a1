/*
 * Stream utilities: closing without errors, copying an input stream to an output stream,
 * recognising a gzip header, and reading a stream fully into memory. d is the shared copy loop: c
 * and g call it with a 1024-byte buffer, and g wraps a ByteArrayOutputStream around it. h reads
 * with its own 4096-byte loop and leaves the stream open.
 */
package com.google.android.gms.common.util;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import nullness.MaybeNull;
import sdk.SdkApi;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
@com.google.android.gms.common.internal.z_2
@SdkApi
public final class q_2 {
    @SdkApi
    public static void a(@MaybeNull ParcelFileDescriptor closeable) {
        // A null argument is ignored, and an IOException from close is swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    @SdkApi
    public static void b(@MaybeNull Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    @Deprecated
    @SdkApi
    @ResultIgnorabilityUnspecified
    public static long c(@NonNull InputStream in, @NonNull OutputStream out) throws IOException {
        return d(in, out, false, 1024);
    }

    @Deprecated
    @SdkApi
    @ResultIgnorabilityUnspecified
    public static long d(@NonNull InputStream source, @NonNull OutputStream target, boolean autoCloseStreams, int bufferSize) throws IOException {
        // bufferSize must be positive. A negative value throws NegativeArraySizeException, and
        // zero makes every read return 0, so -1 is never reached.
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            int read = source.read(buffer, 0, bufferSize);
            while (read != -1) {
                // The running total is a long, so copies beyond 2 GB still count correctly.
                total += read;
                target.write(buffer, 0, read);
                read = source.read(buffer, 0, bufferSize);
            }
            return total;
        } finally {
            // The finally block closes both streams even when a read or write throws, but only
            // when autoCloseStreams is set. Close errors are swallowed by b, so the original
            // exception still propagates.
            if (autoCloseStreams) {
                b(source);
                b(target);
            }
        }
    }

    /**
     * Arrays shorter than two bytes return false. {0x1f, (byte) 0x8b, ...} combines to 0x8b1f,
     * which is 35615, so it returns true. Only the header is checked, not whether the rest
     * decompresses.
     */
    @SdkApi
    public static boolean e(@NonNull byte[] bytes) {
        // gzip magic bytes 0x1f 0x8b, read little-endian
        return bytes.length > 1 && ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) == 35615;
    }

    @Deprecated
    @SdkApi
    @NonNull
    public static byte[] f(@NonNull InputStream in) throws IOException {
        // Closes the stream after reading it; g lets the caller decide whether to close.
        return g(in, true);
    }

    @Deprecated
    @SdkApi
    @NonNull
    public static byte[] g(@NonNull InputStream in, boolean autoClose) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        d(in, byteArrayOutputStream, autoClose, 1024);
        return byteArrayOutputStream.toByteArray();
    }

    @Deprecated
    @SdkApi
    @NonNull
    public static byte[] h(@NonNull InputStream in) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads until read returns -1 and never closes the stream, which stays the caller's to
        // close.
        com.google.android.gms.common.internal.v_2.r(in);
        com.google.android.gms.common.internal.v_2.r(byteArrayOutputStream);
        byte[] buffer = new byte[4096];
        while (true) {
            int read = in.read(buffer);
            if (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            } else {
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    private q_2() {
    }
}
