/*
 * Fetches and holds play info for one set of TXPlayInfoParams. fetchPlayInfo queues a
 * PlayInfoRequestTask on the TaskExecutor, which sets encryptKey and encryptIv and loads the
 * request URL. parseResponse turns the returned text into altInfo (type 2) or playInfo (type 4)
 * and reports failures to the PlayCallback on the UI thread via runOnMainThread. The getters read
 * playInfo first and fall back to altInfo. Fields are written on background threads and read by
 * the getters without synchronisation.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.os.Handler;
import android.text.TextUtils;

import com.SigL360;
import com.tencent.liteav.base.ThreadUtils;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcplayer.common.TaskExecutor;
import com.tencent.rtmp.TXPlayInfoParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取并解析点播播放信息
 */
public final class VodPlayer {

    /**
     * 清晰度信息
     */
    public static final class Rendition {
        public String url;
        public int width;
        public int height;
        public String label;
    }

    public static final class DrmInfo {
        public String keyUrl;
        public ArrayList<String> keys;
    }

    public static final class TrackInfo {
        public float time;
        public String text;

        @Override
        public final String toString() {
            return SigL360.d(38103) +
                    text + '\'' +
                    SigL360.d(5815) + time +
                    '}';
        }
    }

    /**
     * 点播请求回调
     */
    public interface PlayCallback {
        // 当已获取播放信息时执行该回调
        void onReady(VodPlayer vodPlayer, TXPlayInfoParams params);

        // 当获取播放信息失败时执行该回调
        void onError(int error, String msg);
    }

    /**
     * Set by PlayInfoRequestTask before the request is sent; a type 2 response clears both.
     */
    public String encryptKey;
    public String encryptIv;
    public PlayInfo altInfo;
    public VodPlayInfo playInfo;

    private String requestId;
    TXPlayInfoParams params;
    /**
     * Captured at construction and used only by runOnMainThread to post callbacks.
     */
    private Handler mainHandler;
    private final String formatTag = SigL360.d(38086);

    /**
     * 构建播放参数
     *
     * @param params 播放参数
     */
    public VodPlayer(TXPlayInfoParams params) {
        this.params = params;
        this.mainHandler = ThreadUtils.getUiThreadHandler();
    }

    /**
     * 获取点播流列表中最后一个条目的键
     */
    public final String getFirstKey() {
        // Returns an empty string with no playInfo, but can return null when playInfo exists
        // without stream entries.
        return null != playInfo ? playInfo.firstKey : "";
    }

    /**
     * 获取点播信息中的url
     *
     * @return 点播信息有效时返回其url，否则返回null
     */
    public final String getUrl() {
        if (null != playInfo) {
            return playInfo.getUrl();
        }
        return null;
    }

    /**
     * 获取播放地址
     *
     * @return 有播放信息时返回其播放地址，否则返回null
     */
    public final String getTitle() {
        if (null != playInfo) {
            // Asks playInfo to resolve a fixed stream type; if only altInfo exists, its URL is
            // returned instead.
            return playInfo.resolveUrl(SigL360.d(36883));
        }
        if (null != altInfo) {
            return altInfo.getUrl();
        }
        return null;
    }

    /**
     * 获取点播文件的版本号
     *
     * @return 返回点播文件的版本号，若无法获取返回-1
     */
    public final int getVersion() {
        // With playInfo, the version is 0 when missing from the response; with only altInfo, its
        // getBitrate() value is returned; with neither, -1.
        if (null != playInfo) {
            return playInfo.version;
        }
        if (null != altInfo) {
            return altInfo.getBitrate();
        }
        return -1;
    }

    /**
     * 解析点播播放信息JSON字串
     *
     * @param json     JSON播放信息
     * @param callback 播放回调
     * @return 内容为空或返回错误码时返回false；否则返回true
     */
    final boolean parseResponse(String json, final PlayCallback callback) {
        // A null or empty body is reported as error -1 and returns false.
        if (TextUtils.isEmpty(json)) {
            LiteavLog.e(SigL360.d(38088), SigL360.d(38104));
            runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    callback.onError(-1, SigL360.d(38102));
                }
            });
            return false;
        }
        JSONObject jsonObject;
        int error;
        String message;
        try {
            jsonObject = new JSONObject(json);
            // If the error field is missing or not an int, this throws; the catch logs, reports
            // error -1 on the UI thread and returns false.
            error = jsonObject.getInt(SigL360.d(3057));
            message = jsonObject.optString(SigL360.d(714));
            String code = jsonObject.optString(SigL360.d(34572));
            requestId = jsonObject.optString(SigL360.d(12));
            LiteavLog.i(SigL360.d(38088), SigL360.d(38105) + requestId);
            LiteavLog.i(SigL360.d(38088), SigL360.d(38106) + message);
            LiteavLog.i(SigL360.d(38088), SigL360.d(38107) + code);
            // Zero means success; the type is then read with getInt, so a missing type field ends
            // in the catch below.
            if (error == 0) {
                int type = jsonObject.getInt(SigL360.d(1252));
                LiteavLog.i(SigL360.d(38088), SigL360.d(38108) + type);
                // Type 2 clears the key and IV chosen for the request and stores a PlayInfo; type
                // 4 stores a VodPlayInfo; any other type stores nothing but still returns true.
                if (type == 2) {
                    encryptKey = null;
                    encryptIv = null;
                    altInfo = new PlayInfo(jsonObject);
                } else if (type == 4) {
                    playInfo = new VodPlayInfo(jsonObject);
                }
            } else {
                // A non-zero error is forwarded with the server's message, which is empty if the
                // response has none.
                runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        callback.onError(error, message);
                    }
                });
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LiteavLog.e(SigL360.d(38088), SigL360.d(38109));
            // Copied into a final local so the posted Runnable can read it after the catch block
            // ends.
            final String errorMessage = e.getMessage();
            runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    callback.onError(-1, errorMessage);
                }
            });
            return false;
        }
        // onReady is never called here; on true, reporting success is left to the caller.
        return true;
    }

    /**
     * 请求主线程执行指定的任务
     */
    final void runOnMainThread(Runnable task) {
        // On the UI thread the task runs immediately, so the callback fires before parseResponse
        // returns; otherwise it is posted and runs later.
        if (ThreadUtils.runningOnUiThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * 获取播放信息
     */
    public final void fetchPlayInfo(final PlayCallback callback) {
        // With null params nothing is queued and the callback is never invoked.
        if (null == params) {
            return;
        }
        TaskExecutor.getInstance().execute(new PlayInfoRequestTask(this, callback));
    }
}
