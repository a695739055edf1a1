/*
 * Handles the result of a VodPlayer play-info request for one download task and turns it into an
 * error report, a stop report, or a playlist load. onError, and each failure path in onReady,
 * removes the task from the manager's shared task list under its lock and then notifies the
 * manager's listener, if there is one. On success, onReady derives overlay key and IV values for
 * keyed content and stores them on the task's data source. It then fills in duration and size and
 * passes the title string to UrlTextLoader as the address to load. PlaylistCallback continues the
 * chain from there.
 */
package com.tencent.rtmp.downloader.source;

import android.text.TextUtils;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcplayer.common.ThreadPool;
import com.tencent.liteav.txcvodplayer.hlsencoder.TXCHLSEncoder;
import com.tencent.liteav.txcvodplayer.keycache.HlsKeyRequest;
import com.tencent.liteav.txcvodplayer.keycache.KeyCache;
import com.tencent.liteav.txcvodplayer.playinfo.PlayInfo;
import com.tencent.liteav.txcvodplayer.playinfo.StreamInfo;
import com.tencent.liteav.txcvodplayer.playinfo.UrlTextLoader;
import com.tencent.liteav.txcvodplayer.playinfo.VodPlayInfo;
import com.tencent.liteav.txcvodplayer.playinfo.VodPlayer;
import com.tencent.liteav.txcvodplayer.playinfo.VodPlayer.PlayCallback;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.downloader.ITXVodDownloadListener;

/**
 * 播放信息回调处理
 */
public final class PlayInfoCallback implements PlayCallback
{
    final VodDownloadManager manager;
    final DownloadTask task;

    public PlayInfoCallback(VodDownloadManager vodDownloadManager, DownloadTask downloadTask)
    {
        manager = vodDownloadManager;
        task = downloadTask;
    }

    @Override
    public final void onError(int errorCode, String message)
    {
        LiteavLog.w(SigL360.d(39492), new StringBuilder(SigL360.d(36879)).append(errorCode).append(SigL360.d(36880)).append(message).toString());
        // The task list is shared with the manager's player listener and lookup methods, so every
        // removal holds its lock.
        synchronized (manager.tasks)
        {
            manager.tasks.remove(task);
        }
        ITXVodDownloadListener iTXVodDownloadListener = manager.listener;
        if (iTXVodDownloadListener != null)
        {
            // The player's own error code only goes to the log; the listener always receives -5001
            // together with the message.
            iTXVodDownloadListener.onDownloadError(task, -5001, message);
        }
    }

    @Override
    public final void onReady(VodPlayer vodPlayer, TXPlayInfoParams tXPlayInfoParams)
    {
        LiteavLog.i(SigL360.d(39492), new StringBuilder(SigL360.d(36882)).append(tXPlayInfoParams.toString()).toString());
        // State 2 is the value the manager's onStop records. A task that was stopped while play
        // info was being fetched is dropped and reported as stopped instead of continuing.
        if (task.getDownloadState() == 2)
        {
            synchronized (manager.tasks)
            {
                manager.tasks.remove(task);
            }
            ITXVodDownloadListener iTXVodDownloadListener = manager.listener;
            if (iTXVodDownloadListener != null)
            {
                iTXVodDownloadListener.onDownloadStop(task);
            }
            LiteavLog.w(SigL360.d(39492), SigL360.d(39520));
            return;
        }
        String expected = SigL360.d(36883);
        // Overlay values are derived only when the first key equals the expected constant
        // (ignoring case) and both encryptKey and encryptIv are non-empty. Otherwise the task
        // continues without any overlay.
        if (expected.equalsIgnoreCase(vodPlayer.getFirstKey()) && !TextUtils.isEmpty(vodPlayer.encryptKey) && !TextUtils.isEmpty(vodPlayer.encryptIv))
        {
            DownloadSource dataSource = (DownloadSource) task.getDataSource();
            // The base key is built from the data source's app id, user name, file id and quality.
            // The cast assumes that the task's data source is a DownloadSource.
            String baseKey = TXCHLSEncoder.createKey(dataSource.getAppId(), dataSource.getUserName(), dataSource.getFileId(), dataSource.getQuality());
            String overlayKey = TXCHLSEncoder.encode(baseKey, vodPlayer.encryptKey);
            String overlayIv = TXCHLSEncoder.encode(baseKey, vodPlayer.encryptIv);
            // If either encoding returns an empty result, the task ends through onError rather
            // than continuing without its overlay values.
            if (TextUtils.isEmpty(overlayKey) || TextUtils.isEmpty(overlayIv))
            {
                LiteavLog.e(SigL360.d(39492), SigL360.d(39522));
                onError(-5001, SigL360.d(39522));
                return;
            }
            // The manager's addOverlayToPath appends these two values to the play path when
            // startDownload runs.
            dataSource.setOverlayKey(overlayKey);
            dataSource.setOverlayIv(overlayIv);
            KeyCache keyCache = KeyCache.getInstance();
            int appId = tXPlayInfoParams.getAppId();
            String fileId = tXPlayInfoParams.getFileId();
            String encryptKey = vodPlayer.encryptKey;
            String encryptIv = vodPlayer.encryptIv;
            // The key request is handed to the thread pool, so onReady does not wait for it. If
            // the file id, key or IV is missing, the request is skipped and only logged.
            if (!TextUtils.isEmpty(fileId) && !TextUtils.isEmpty(encryptKey) && !TextUtils.isEmpty(encryptIv))
            {
                ThreadPool.getInstance().execute(HlsKeyRequest.create(keyCache, appId, fileId, encryptKey, encryptIv));
            }
            else
            {
                LiteavLog.w(SigL360.d(36884), new StringBuilder(SigL360.d(36976)).append(fileId).append(SigL360.d(36977)).append(TextUtils.isEmpty(encryptKey)).append(SigL360.d(36978)).append(TextUtils.isEmpty(encryptIv)).toString());
            }
        }
        if (!(vodPlayer == null || task.getDataSource() == null))
        {
            String title = vodPlayer.getTitle();
            String marker = SigL360.d(8954);
            // A title without the marker is removed and reported as a download error.
            if (title == null || !title.contains(marker))
            {
                LiteavLog.w(SigL360.d(39492), new StringBuilder(SigL360.d(39541)).append(String.valueOf(title)).toString());
                onError(-5001, new StringBuilder(SigL360.d(39541)).append(String.valueOf(title)).toString());
                return;
            }
            task.setDuration(vodPlayer.getVersion() * 1000);
            // Size stays -1 when neither form of play info is present. The alternate info stores
            // its selected stream in cachedStream on first use, so later reads reuse the same
            // stream.
            int size = -1;
            VodPlayInfo playInfo = vodPlayer.playInfo;
            if (playInfo != null)
            {
                size = playInfo.codec;
            }
            else 
            {
                PlayInfo playInfo2 = vodPlayer.altInfo;
                if (playInfo2 != null)
                {
                    if (playInfo2.cachedStream == null)
                    {
                        playInfo2.cachedStream = playInfo2.getSelectedStream();
                    }
                    StreamInfo streamInfo = playInfo2.cachedStream;
                    if (streamInfo != null)
                    {
                        size = streamInfo.size;
                    }
                }
            }
            task.setSize(size);
            // PlaylistCallback receives the loaded text and picks a variant from it. The download
            // itself only starts from that callback.
            UrlTextLoader.InstanceHolder.instance.load(title, new PlaylistCallback(manager, task, vodPlayer, title));
        }
    }
}
