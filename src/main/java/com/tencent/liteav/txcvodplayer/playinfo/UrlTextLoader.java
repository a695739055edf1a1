/*
 * Downloads the text body of a URL on a background thread and hands it to a callback. The single
 * instance comes from the nested holder class, and the constructor is private. load() opens the
 * connection with 15-second connect and read timeouts and reads the body line by line. It passes
 * the joined text to onSuccess, or calls onError on an IOException or a null stream. Callbacks run
 * on the background thread, not the caller's.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.os.AsyncTask;

import com.SigL360;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * 从URL加载文本内容
 */
public final class UrlTextLoader {

    /**
     * 加载回调
     */
    public interface LoadCallback {
        void onSuccess(String content);

        void onError();
    }

    /**
     * 加载指定URL中的文本内容
     *
     * @param urlString 请求地址
     * @param callback  加载回调
     */
    public final void load(final String urlString, final LoadCallback callback) {
        // The static AsyncTask.execute uses the serial executor, so loads run one at a time in
        // submission order.
        AsyncTask.execute(new Runnable() {
            @Override
            public final void run() {
                BufferedReader bufferedReader = null;
                try {
                    URL url = new URL(urlString);
                    URLConnection urlConn = url.openConnection();
                    // 15 * 1000 = 15000 ms, applied separately to connecting and to each read.
                    urlConn.setConnectTimeout(15 * 1000);
                    urlConn.setReadTimeout(15 * 1000);
                    urlConn.connect();
                    InputStream inputStream = urlConn.getInputStream();
                    // A null stream is reported as an error and returns before any reader exists,
                    // so the finally block has nothing to close.
                    if (inputStream == null) {
                        if (callback != null) {
                            callback.onError();
                        }
                        return;
                    }
                    String line;
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder strBuffer = new StringBuilder();
                    // readLine strips line endings and each line is re-appended with a fixed
                    // suffix, so the content also ends with that suffix; an empty body passes an
                    // empty string to onSuccess.
                    while ((line = bufferedReader.readLine()) != null) {
                        strBuffer.append(line).append(SigL360.d(643));
                    }
                    if (callback != null) {
                        callback.onSuccess(strBuffer.toString());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError();
                    }
                } finally {
                    if (bufferedReader != null) {
                        try {
                            // Close failures are ignored because the callback has already been
                            // told the outcome.
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 单例模式的实例获取
     */
    public static final class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first used, and JVM class initialisation
         * makes that creation happen once.
         */
        public static final UrlTextLoader instance = new UrlTextLoader();
    }

    private UrlTextLoader() {
    }
}
