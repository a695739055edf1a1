/*
 * Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer), under its shortened names: it reads
 * an animation file from the assets (t) or a stream (w) and hands it on, on the main thread; a file
 * that cannot be read is an error.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class i_2 {

    public interface d_2 {
        void onComplete(l_2 videoItem);

        void onError();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public i_2(Context context) {
        this.context = context;
    }

    /** Reads the asset [name]. */
    public void t(String name, d_2 callback) {
        try {
            w(context.getAssets().open(name), name, callback, true);
        } catch (IOException e) {
            main.post(callback::onError);
        }
    }

    public void w(InputStream inputStream, String key, d_2 callback, boolean closeInputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            l_2 item = new l_2(key, out.toByteArray());
            main.post(() -> callback.onComplete(item));
        } catch (IOException e) {
            main.post(callback::onError);
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
