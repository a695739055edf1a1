/*
 * Builds the play-info request URL from the player's app id and file id and starts loading it,
 * running on whatever thread the TaskExecutor gives it. When the params carry a psign, it first
 * settles the player's encryptKey and encryptIv. It takes them from a pair cached in
 * KeyValueCache, decrypted with a key derived from the app id and file id, or else from two fresh
 * random keys. It then appends their encrypted forms and other fields as parameters. The URL goes
 * to the UrlTextLoader singleton with a PlayInfoLoadCallback wrapping this task, so the response
 * is handled there asynchronously.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.text.TextUtils;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcvodplayer.cache.KeyValueCache;
import com.tencent.liteav.txcvodplayer.hlsencoder.TXCHLSEncoder;

final class PlayInfoRequestTask implements Runnable {
    final VodPlayer outer;
    /**
     * Kept for the load callback built from this task; run() itself never calls it.
     */
    final VodPlayer.PlayCallback callback;

    PlayInfoRequestTask(VodPlayer player, VodPlayer.PlayCallback cb) {
        outer = player;
        callback = cb;
    }

    @Override
    public final void run() {
        VodPlayer player = outer;
        String baseUrl = String.format(SigL360.d(38087),
                SigL360.d(38086),
                player.params.getAppId(),
                player.params.getFileId());
        // Holds the joined parameter string; it stays null when there is no psign, so the request
        // uses the bare base URL.
        String date = null;
        if (null != player.params.getPSign()) {
            String exper = player.params.getPSign();
            StringBuilder sigBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(null)) {
                sigBuilder.append(SigL360.d(38089)).append((String) null).append(SigL360.d(711));
            }
            if (!TextUtils.isEmpty(exper)) {
                sigBuilder.append(SigL360.d(38090)).append(exper).append(SigL360.d(711));
            }
            KeyValueCache cache = KeyValueCache.getInstance();
            int appId = player.params.getAppId();
            String fileId = player.params.getFileId();
            // 缓存中的密钥与IV，以分隔符连接
            String onLineKey = null;
            if (TextUtils.isEmpty(fileId)) {
                LiteavLog.w(SigL360.d(36884), SigL360.d(38091));
            } else {
                // The private store is checked first and the shared store only when the private
                // one has no non-empty value for this app id and file id.
                String cachekey = KeyValueCache.buildKey(appId, fileId);
                String tempValue = cache.mPriSp.getString(cachekey);
                if (TextUtils.isEmpty(tempValue)) {
                    tempValue = cache.mSp.getString(cachekey);
                }
                if (!TextUtils.isEmpty(tempValue)) {
                    String[] strs = tempValue.split(SigL360.d(951));
                    // Only the first two parts are used; extra parts are ignored, and fewer than
                    // two leaves onLineKey null so random keys are generated below.
                    if (strs != null && strs.length >= 2) {
                        String decryptKey = TXCHLSEncoder.generateKey(appId, SigL360.d(2693), fileId, 0);
                        String tempKey = TXCHLSEncoder.decrypt(decryptKey, strs[0]);
                        String tempIv = TXCHLSEncoder.decrypt(decryptKey, strs[1]);
                        LiteavLog.i(SigL360.d(36884), SigL360.d(38092));
                        // Rejoined with the same separator so it can be split again below; if a
                        // decrypted key or IV itself contains the separator, the split yields more
                        // than two parts and encryptKey and encryptIv are not assigned on this
                        // path.
                        onLineKey = tempKey + SigL360.d(951) + tempIv;
                    }
                }
            }
            if (!TextUtils.isEmpty(onLineKey)) {
                String[] onlineKeys;
                onlineKeys = onLineKey.split(SigL360.d(951));
                if (onlineKeys != null && onlineKeys.length == 2) {
                    player.encryptKey = onlineKeys[0];
                    player.encryptIv = onlineKeys[1];
                }
            } else {
                // No usable cached pair, so each such request gets a new random key and IV.
                player.encryptKey = TXCHLSEncoder.generateRandomKey();
                player.encryptIv = TXCHLSEncoder.generateRandomKey();
            }
            LiteavLog.i(SigL360.d(38088), SigL360.d(38094) + player.params.getFileId());
            String cipherKey = TXCHLSEncoder.encrypt(player.encryptKey);
            String cipherIv = TXCHLSEncoder.encrypt(player.encryptIv);
            String tokenSign = "";
            // tokenSign is set only when both ciphertexts are non-empty, so the key, IV and token
            // parameters are appended together or not at all.
            if (!TextUtils.isEmpty(cipherKey) && !TextUtils.isEmpty(cipherIv)) {
                tokenSign = SigL360.d(1176);
            }
            if (!TextUtils.isEmpty(tokenSign)) {
                sigBuilder.append(SigL360.d(38097)).append(cipherKey).append(SigL360.d(711));
                sigBuilder.append(SigL360.d(38098)).append(cipherIv).append(SigL360.d(711));
                sigBuilder.append(SigL360.d(38099)).append(tokenSign).append(SigL360.d(711));
            }
            if (!TextUtils.isEmpty(null)) {
                sigBuilder.append(SigL360.d(38100)).append((String) null).append(SigL360.d(711));
            }
            // 去掉末尾的分隔符
            if (sigBuilder.length() > 1) {
                sigBuilder.deleteCharAt(sigBuilder.length() - 1);
            }
            date = sigBuilder.toString();
        }
        // The separator between base URL and parameters is added only when the parameter string is
        // non-empty.
        if (!TextUtils.isEmpty(date)) {
            baseUrl = baseUrl + SigL360.d(1220) + date;
        }
        LiteavLog.d(SigL360.d(38088), SigL360.d(38101) + baseUrl);
        // Returns at once; the response text or error is delivered later on the loader's
        // background thread.
        UrlTextLoader.InstanceHolder.instance.load(baseUrl, new PlayInfoLoadCallback(this));
    }
}
