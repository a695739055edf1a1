/*
 * Tracks HLS download tasks, starts them on an HlsPlayer, and keeps a persisted record of each
 * task so it can be found, resumed or listed later. Tasks come either from a plain address
 * (createTask) or from an auth-based data source (createTaskFromDataSource). For the latter, play
 * info is fetched first and resolved to a stream address before startDownload runs. The tasks list
 * holds active tasks, and every access to it synchronizes on the list. Player events are matched
 * to tasks and change their state, and each start, stop, error or finish is persisted as a Base64
 * Parcel under buildStorageKey, which parseTask reads back.
 */
package com.tencent.rtmp.downloader.source;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.SigL360;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.storage.PersistStorage;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcplayer.hls.HlsPlayer;
import com.tencent.liteav.txcplayer.hls.HlsPlayerFactory;
import com.tencent.liteav.txcplayer.hls.PlayerEvent;
import com.tencent.liteav.txcplayer.util.UrlHasher;
import com.tencent.liteav.txcvodplayer.playinfo.PlayInfo;
import com.tencent.liteav.txcvodplayer.playinfo.PlayInfo.TrackGroup;
import com.tencent.liteav.txcvodplayer.playinfo.PlayInfoFetcher;
import com.tencent.liteav.txcvodplayer.playinfo.PlayInfoListener;
import com.tencent.liteav.txcvodplayer.playinfo.StreamInfo;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.downloader.ITXVodDownloadListener;
import com.tencent.rtmp.downloader.TXVodDownloadDataSource;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载任务管理类
 */
public final class VodDownloadManager
{
    /**
     * This field is optional. Every notification checks it for null, so without a listener tasks
     * still run but report nothing.
     */
    public ITXVodDownloadListener listener;
    /**
     * Each handler first resolves the task through findTaskByEvent, which also copies the event's
     * statistics onto it. Events that match no active task are ignored.
     */
    HlsPlayer.Listener playerListener = new HlsPlayer.Listener()
    {
        @Override
        public final void onStart(PlayerEvent playerEvent)
        {
            DownloadTask task = findTaskByEvent(playerEvent);
            if (task != null)
            {
                // State 1 is set before persisting, so the stored record carries it.
                task.setDownloadState(1);
                // Persist the serialized task under its storage key
                if (storage != null)
                {
                    String str;
                    if (task == null)
                    {
                        str = "";
                    }
                    else
                    {
                        // The task is flattened with writeToParcel, marshalled, and Base64-encoded
                        // with flag 2 (NO_WRAP, no line breaks). parseTask reverses exactly these
                        // steps.
                        Parcel obtain = Parcel.obtain();
                        task.writeToParcel(obtain, 0);
                        obtain.setDataPosition(0);
                        str = Base64.encodeToString(obtain.marshall(), 2);
                        obtain.recycle();
                    }
                    if (!TextUtils.isEmpty(str))
                    {
                        // The key is null or empty for a data source without a file id, or for a
                        // task with neither a data source nor a url. In both cases the task is not
                        // persisted.
                        String buildStorageKey = buildStorageKey(task);
                        if (!TextUtils.isEmpty(buildStorageKey))
                        {
                            PersistStorage persistStorage = storage;
                            persistStorage.put(buildStorageKey, str);
                            persistStorage.commit();
                            String prefix = SigL360.d(39539);
                            LiteavLog.i(SigL360.d(39492), new StringBuilder(prefix).append(buildStorageKey).toString());
                        }
                    }
                }
                ITXVodDownloadListener iTXVodDownloadListener = listener;
                if (iTXVodDownloadListener != null)
                {
                    // A started task stays in the tasks list, so later progress, stop, error and
                    // finish events can still find it.
                    iTXVodDownloadListener.onDownloadStart(task);
                }
            }
        }

        @Override
        public final void onProgress(PlayerEvent playerEvent)
        {
            DownloadTask task = findTaskByEvent(playerEvent);
            if (task != null)
            {
                ITXVodDownloadListener iTXVodDownloadListener = listener;
                if (iTXVodDownloadListener != null)
                {
                    // Progress changes no state and persists nothing. The task passed on already
                    // holds the statistics that findTaskByEvent merged into it.
                    iTXVodDownloadListener.onDownloadProgress(task);
                }
            }
        }

        @Override
        public final void onError(PlayerEvent playerEvent, int errorCode, String errorMessage)
        {
            DownloadTask task = findTaskByEvent(playerEvent);
            if (task != null)
            {
                LiteavLog.w(SigL360.d(39492), new StringBuilder(SigL360.d(39528)).append(task.getPlayPath()).append(SigL360.d(35)).append(errorCode).append(SigL360.d(39529)).append(errorMessage).toString());
                // Whether the task was already stopped is read before state 3 overwrites it. As a
                // result, an error arriving after a stop is reported as a stop rather than as an
                // error.
                boolean stopped = task.getDownloadState() == 2;
                task.setDownloadState(3);
                if (storage != null)
                {
                    String str;
                    if (task == null)
                    {
                        str = "";
                    }
                    else
                    {
                        Parcel obtain = Parcel.obtain();
                        task.writeToParcel(obtain, 0);
                        obtain.setDataPosition(0);
                        str = Base64.encodeToString(obtain.marshall(), 2);
                        obtain.recycle();
                    }
                    if (!TextUtils.isEmpty(str))
                    {
                        String buildStorageKey = buildStorageKey(task);
                        if (!TextUtils.isEmpty(buildStorageKey))
                        {
                            PersistStorage persistStorage = storage;
                            persistStorage.put(buildStorageKey, str);
                            persistStorage.commit();
                            String prefix = SigL360.d(39539);
                            LiteavLog.i(SigL360.d(39492), new StringBuilder(prefix).append(buildStorageKey).toString());
                        }
                    }
                }
                // The task leaves the list only after its final state is persisted, so later
                // events for it match nothing.
                synchronized (tasks)
                {
                    tasks.remove(task);
                }
                if (listener != null)
                {
                    if (stopped)
                    {
                        listener.onDownloadStop(task);
                    }
                    else if (errorCode == 1008)
                    {
                        listener.onDownloadError(task, -5006, errorMessage);
                    }
                    else if (errorCode == 14020003)
                    {
                        listener.onDownloadError(task, -5008, errorMessage);
                    }
                    else
                    {
                        listener.onDownloadError(task, -5005, errorMessage);
                    }
                }
            }
        }

        @Override
        public final void onStop(PlayerEvent playerEvent)
        {
            DownloadTask task = findTaskByEvent(playerEvent);
            if (task != null)
            {
                LiteavLog.i(SigL360.d(39492), new StringBuilder(SigL360.d(39530)).append(task.getPlayPath()).toString());
                // State 2 is also the value that PlayInfoCallback.onReady and the fetcher's
                // onSuccess treat as stopped.
                task.setDownloadState(2);
                if (storage != null) 
                {
                    String str;
                    if (task == null) 
                    {
                        str = "";
                    } 
                    else 
                    {
                        Parcel obtain = Parcel.obtain();
                        task.writeToParcel(obtain, 0);
                        obtain.setDataPosition(0);
                        str = Base64.encodeToString(obtain.marshall(), 2);
                        obtain.recycle();
                    }
                    if (!TextUtils.isEmpty(str))
                    {
                        String buildStorageKey = buildStorageKey(task);
                        if (!TextUtils.isEmpty(buildStorageKey))
                        {
                            PersistStorage persistStorage = storage;
                            persistStorage.put(buildStorageKey, str);
                            persistStorage.commit();
                            String prefix = SigL360.d(39539);
                            LiteavLog.i(SigL360.d(39492), new StringBuilder(prefix).append(buildStorageKey).toString());
                        }
                    }
                }
                synchronized (tasks)
                {
                    tasks.remove(task);
                }
                ITXVodDownloadListener iTXVodDownloadListener = listener;
                if (iTXVodDownloadListener != null)
                {
                    iTXVodDownloadListener.onDownloadStop(task);
                }
            }
        }

        @Override
        public final void onFinish(PlayerEvent playerEvent)
        {
            DownloadTask task = findTaskByEvent(playerEvent);
            if (task != null)
            {
                LiteavLog.i(SigL360.d(39492), new StringBuilder(SigL360.d(39531)).append(task.getPlayPath()).toString());
                // State 4 is stored even when the file check below fails, so the persisted record
                // says finished while the listener is told about an error.
                task.setDownloadState(4);
                if (storage != null)
                {
                    String str;
                    if (task == null)
                    {
                        str = "";
                    }
                    else
                    {
                        Parcel obtain = Parcel.obtain();
                        task.writeToParcel(obtain, 0);
                        obtain.setDataPosition(0);
                        str = Base64.encodeToString(obtain.marshall(), 2);
                        obtain.recycle();
                    }
                    if (!TextUtils.isEmpty(str))
                    {
                        String buildStorageKey = buildStorageKey(task);
                        if (!TextUtils.isEmpty(buildStorageKey))
                        {
                            PersistStorage persistStorage = storage;
                            persistStorage.put(buildStorageKey, str);
                            persistStorage.commit();
                            String prefix = SigL360.d(39539);
                            LiteavLog.i(SigL360.d(39492), new StringBuilder(prefix).append(buildStorageKey).toString());
                        }
                    }
                }
                synchronized (tasks)
                {
                    tasks.remove(task);
                }
                if (listener != null)
                {
                    // Completion is reported only when fileExists finds the file behind the play
                    // path. Otherwise the listener gets -5003, even though the player finished.
                    if (fileExists(task.getPlayPath()))
                    {
                        listener.onDownloadFinish(task);
                    }
                    else
                    {
                        listener.onDownloadError(task, -5003, SigL360.d(39532));
                    }
                }
            }
        }
    };
    /**
     * The factory may return null; the event listener is attached only when a player exists.
     */
    public HlsPlayer player;
    /**
     * This is null when no application context was found. Each storage use checks for that and
     * then skips persisting or lookup.
     */
    public PersistStorage storage;
    /**
     * These are the active tasks, also changed by PlayInfoCallback, PlaylistCallback and the
     * fetcher listener; every access synchronizes on this list.
     */
    ArrayList<DownloadTask> tasks;

    public VodDownloadManager()
    {
        Context appContext = getAppContext();
        HlsPlayer create = HlsPlayerFactory.create(appContext);
        player = create;
        if (create != null)
        {
            create.setListener(playerListener);
        }
        tasks = new ArrayList<>();
        // Storage depends on the context, so without a context the manager runs with storage left
        // null.
        if (appContext != null)
        {
            ContextUtils.initApplicationContext(appContext);
            ContextUtils.setDataDirectorySuffix(SigL360.d(32006));
            storage = new PersistStorage(SigL360.d(39533));
        }
    }

    /**
     * Appends a block to the path holding app id, user name, file id, quality, overlay key and
     * overlay IV, framed by the marker constant at both ends. Without a data source or an overlay
     * key, the path is returned unchanged. parseTask uses the same marker to tell whether a stored
     * path already carries this block.
     */
    private static String addOverlayToPath(String str, DownloadTask task)
    {
        String result = str;
        TXVodDownloadDataSource dataSource = task.getDataSource();
        if (!(dataSource == null || TextUtils.isEmpty(dataSource.getOverlayKey())))
        {
            StringBuilder sb = new StringBuilder();
            String marker = SigL360.d(36959);
            sb.append(marker);
            sb.append(dataSource.getAppId());
            sb.append(SigL360.d(39534));
            sb.append(dataSource.getUserName());
            sb.append(SigL360.d(39535));
            sb.append(dataSource.getFileId());
            sb.append(SigL360.d(39536));
            sb.append(dataSource.getQuality());
            sb.append(SigL360.d(39537));
            sb.append(dataSource.getOverlayKey());
            sb.append(SigL360.d(39538));
            sb.append(dataSource.getOverlayIv());
            sb.append(marker);
            result = str.concat(sb.toString());
        }
        return result;
    }

    /**
     * Finds an Application by reflection: a static no-argument method, looked up by class and
     * method name, is invoked, and a method on its result returns the Application whose context is
     * used. Any Throwable along the way, such as a missing class, a null result or a failed cast,
     * leads to null.
     */
    private static Context getAppContext()
    {
        try
        {
            Method declaredMethod = Class.forName(SigL360.d(15483)).getMethod(SigL360.d(15484));
            if (declaredMethod != null)
            {
                declaredMethod.setAccessible(true);
                Object obj = declaredMethod.invoke(null);
                Method method = obj.getClass().getMethod(SigL360.d(37224));
                if (method != null)
                {
                    return ((Application) method.invoke(obj)).getApplicationContext();
                }
            }
            return null;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With a data source, the key joins that source's user name, app id, file id and quality with
     * the separator constant. For example, user name u, app id 1, file id f and quality 2 give u,
     * 1, f, 2 in that order. Without a data source, the key is the task's user name plus
     * UrlHasher.encode of its url. Null is returned for an empty file id, or when there is neither
     * a data source nor a url.
     */
    public static String buildStorageKey(TXVodDownloadMediaInfo tXVodDownloadMediaInfo)
    {
        TXVodDownloadDataSource dataSource = tXVodDownloadMediaInfo.getDataSource();
        String separator = SigL360.d(951);
        if (dataSource == null)
        {
            if (!TextUtils.isEmpty(tXVodDownloadMediaInfo.getUrl()))
            {
                return tXVodDownloadMediaInfo.getUserName() + separator + UrlHasher.encode(tXVodDownloadMediaInfo.getUrl());
            }
            return null;
        }
        else if (TextUtils.isEmpty(dataSource.getFileId()))
        {
            return null;
        }
        else
        {
            StringBuilder sb = new StringBuilder();
            sb.append(dataSource.getUserName());
            sb.append(separator);
            sb.append(dataSource.getAppId());
            sb.append(separator);
            sb.append(dataSource.getFileId());
            sb.append(separator);
            sb.append(dataSource.getQuality());
            return sb.toString();
        }
    }

    /**
     * When the path contains the suffix constant, it is cut to end four characters after the point
     * where the suffix starts, dropping anything appended after it. For a suffix found at index
     * 10, characters 0 to 13 are kept.
     */
    static boolean fileExists(String str)
    {
        String suffix = SigL360.d(37695);
        if (str.contains(suffix))
        {
            str = str.substring(0, str.indexOf(suffix) + 4);
        }
        return new File(str).exists();
    }

    /**
     * An empty string gives null. Otherwise the stored text is decoded with Base64 flag 2,
     * unmarshalled into a Parcel, rewound to position 0, and rebuilt through DownloadTask.CREATOR.
     */
    private static DownloadTask parseTask(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return null;
        }
        byte[] bArr = Base64.decode(str, 2);
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(bArr, 0, bArr.length);
        obtain.setDataPosition(0);
        DownloadTask create = DownloadTask.CREATOR.createFromParcel(obtain);
        obtain.recycle();
        if (create == null)
        {
            return null;
        }
        // A path that already holds the overlay marker is returned as it is, so the block is never
        // appended twice. Otherwise the block is appended only when the data source has an overlay
        // key.
        if (create.getPlayPath().contains(SigL360.d(36959)))
        {
            return create;
        }
        DownloadSource dataSource = (DownloadSource) create.getDataSource();
        if (!(dataSource == null || TextUtils.isEmpty(dataSource.getOverlayKey())))
        {
            create.setPlayPath(addOverlayToPath(create.getPlayPath(), create));
        }
        return create;
    }

    /**
     * If restoreFromStorage finds a stored task whose file still exists, it restarts that task and
     * returns it. Otherwise the new task is started; startDownload only registers it when the
     * url's path ends with the marker.
     */
    public final DownloadTask createTask(String url, String userName)
    {
        DownloadTask task = new DownloadTask();
        task.setUrl(url);
        task.setUserName(userName);
        DownloadTask task2 = restoreFromStorage(task);
        if (task2 != null)
        {
            return task2;
        }
        else
        {
            startDownload(task);
            return task;
        }
    }

    public final DownloadTask createTaskFromDataSource(TXVodDownloadDataSource dataSource)
    {
        DownloadTask task = new DownloadTask();
        DownloadSource downloadSource;
        // A non-empty template name takes precedence over quality when choosing the DownloadSource
        // constructor.
        if (TextUtils.isEmpty(dataSource.getTemplateName()))
        {
            downloadSource = new DownloadSource(dataSource.getAuthBuilder(), dataSource.getQuality());
        }
        else
        {
            downloadSource = new DownloadSource(dataSource.getAuthBuilder(), dataSource.getTemplateName());
        }
        task.setDataSource(downloadSource);
        // If a record is stored under this source's key and its file still exists, the stored task
        // is resumed instead of fetching play info again.
        DownloadTask restoreFromStorage = restoreFromStorage(task);
        if (restoreFromStorage != null)
        {
            return restoreFromStorage;
        }
        else if (dataSource.getAuthBuilder() == null)
        {
            return null;
        }
        else
        {
            TXPlayerAuthBuilder authBuilder = downloadSource.getAuthBuilder();
            PlayInfoFetcher fetcher = new PlayInfoFetcher();
            fetcher.cancelled = authBuilder.isHttps();
            DownloadSource requested = downloadSource;
            fetcher.setListener(new PlayInfoListener()
            {
                @Override
                public final void onError(PlayInfoFetcher playInfoFetcher, String message, int overlayKeyRet)
                {
                    // A fetch failure reports -5001 with the fetcher's message. If the task has
                    // not yet been added to the list, the remove call does nothing.
                    synchronized (tasks)
                    {
                        tasks.remove(task);
                    }
                    ITXVodDownloadListener iTXVodDownloadListener = listener;
                    if (iTXVodDownloadListener != null)
                    {
                        iTXVodDownloadListener.onDownloadError(task, -5001, message);
                    }
                }

                @Override
                public final void onSuccess(PlayInfoFetcher playInfoFetcher)
                {
                    // A task stopped during the fetch is dropped and reported as stopped, just as
                    // PlayInfoCallback.onReady does.
                    if (task.getDownloadState() == 2)
                    {
                        synchronized (tasks)
                        {
                            tasks.remove(task);
                        }
                        ITXVodDownloadListener iTXVodDownloadListener = listener;
                        if (iTXVodDownloadListener != null)
                        {
                            iTXVodDownloadListener.onDownloadStop(task);
                        }
                        LiteavLog.w(SigL360.d(39492), SigL360.d(39520));
                        return;
                    }
                    PlayInfo playInfo = playInfoFetcher.getPlayInfo();
                    // Quality is read from the caller's data source, while the template name and
                    // non-template quality come from the DownloadSource built above. Quality 1000
                    // selects by template name, quality 0 takes the default stream, and any other
                    // value goes through the track group named by qualityToName.
                    int quality = dataSource.getQuality();
                    StreamInfo streamInfo = null;
                    String overlayKey = null;
                    // Pick the first stream of the requested template or quality whose label fits
                    if (quality == 1000)
                    {
                        if (dataSource.getTemplateName() != null)
                        {
                            String templateName = requested.getTemplateName();
                            String labelMark = SigL360.d(30923);
                            if (templateName != null)
                            {
                                Iterator<StreamInfo> it = playInfo.getStreamList().iterator();
                                while (true)
                                {
                                    if (!it.hasNext())
                                    {
                                        break;
                                    }
                                    StreamInfo next = it.next();
                                    if (templateName.equals(next.templateName))
                                    {
                                        String label = next.label;
                                        if (label == null || label.contains(labelMark))
                                        {
                                            streamInfo = next;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        int quality2 = ((DownloadSource) requested).getQuality();
                        if (quality2 == 0)
                        {
                            // The default stream is taken as is, with no label check.
                            streamInfo = playInfo.getDefaultStream();
                        }
                        else
                        {
                            String qualityToName = DownloadSource.qualityToName(quality2);
                            String labelMark = SigL360.d(30923);
                            List<TrackGroup> trackGroups = playInfo.getTrackGroups();
                            List<Integer> list = null;
                            if (trackGroups != null)
                            {
                                Iterator<TrackGroup> it2 = trackGroups.iterator();
                                while (true)
                                {
                                    if (!it2.hasNext())
                                    {
                                        break;
                                    }
                                    TrackGroup trackGroup = it2.next();
                                    // The first track group whose key equals the quality name
                                    // provides the codes. Those codes are the format ids that the
                                    // stream search below accepts.
                                    if (trackGroup.key.equals(qualityToName))
                                    {
                                        list = trackGroup.codes;
                                        break;
                                    }
                                }
                            }
                            if (list != null)
                            {
                                Iterator<StreamInfo> it3 = playInfo.getStreamList().iterator();
                                while (true)
                                {
                                    if (!it3.hasNext())
                                    {
                                        break;
                                    }
                                    StreamInfo next2 = it3.next();
                                    if (list.contains(next2.formatId))
                                    {
                                        String label2 = next2.label;
                                        // A stream without a label is accepted; a labelled stream
                                        // is accepted only when its label contains the label-mark
                                        // constant.
                                        if (label2 == null || label2.contains(labelMark))
                                        {
                                            streamInfo = next2;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // When no stream fits, including when no track group matched, the task ends
                    // with -5003.
                    if (streamInfo == null)
                    {
                        synchronized (tasks)
                        {
                            tasks.remove(task);
                        }
                        ITXVodDownloadListener iTXVodDownloadListener2 = listener;
                        if (iTXVodDownloadListener2 != null)
                        {
                            iTXVodDownloadListener2.onDownloadError(task, -5003, SigL360.d(39521));
                        }
                        return;
                    }
                    String url  = streamInfo.url;
                    TXVodDownloadDataSource source = dataSource;
                    // If the caller's data source has a token, it is inserted before the last
                    // segment of the address, using the same construction as PlaylistCallback. The
                    // result is held in overlayKey and replaces the address only when it is
                    // non-empty.
                    if (!(source == null || source.getToken() == null))
                    {
                        String[] split = url.split(SigL360.d(2427));
                        if (split.length > 0)
                        {
                            String lastPart = split[split.length - 1];
                            int lastIndexOf = url.lastIndexOf(lastPart);
                            StringBuilder sb = new StringBuilder();
                            sb.append(url.substring(0, lastIndexOf));
                            sb.append(SigL360.d(36968));
                            sb.append(dataSource.getToken());
                            sb.append(SigL360.d(897));
                            sb.append(url.substring(lastIndexOf));
                            overlayKey = sb.toString();
                        }
                    }
                    if (!TextUtils.isEmpty(overlayKey))
                    {
                        url = overlayKey;
                    }
                    task.setUrl(url);
                    // Size and duration come from the chosen stream. findTaskByEvent fills these
                    // fields only when they are not positive, so it will not override these
                    // values.
                    task.setSize(streamInfo.size);
                    task.setDuration(streamInfo.duration);
                    VodDownloadManager.this.startDownload(task);
                }
            });
            // A non-zero return means the fetch did not start; null is returned and the listener
            // is not called.
            int startFetch = fetcher.startFetch(authBuilder.getAppId(), authBuilder.getFileId(), authBuilder.getTimeout(), authBuilder.getUs(), authBuilder.getExper(), authBuilder.getSign());
            if (startFetch != 0)
            {
                LiteavLog.e(SigL360.d(39492), SigL360.d(39546));
                return null;
            }
            // The fetcher is kept on the task, and the task joins the list unless it is already
            // there. This lets lookups find the task while the fetch runs.
            task.setFetcher(fetcher);
            synchronized (tasks)
            {
                if (!tasks.contains(task))
                {
                    tasks.add(task);
                }
                return task;
            }
        }
    }

    /**
     * Returns false while any active task has exactly this play path, so an active download's file
     * is not deleted. Otherwise the player performs the deletion.
     */
    public final boolean deleteDownloadFile(String str)
    {
        LiteavLog.d(SigL360.d(39492), new StringBuilder(SigL360.d(39555)).append((Object) str).toString());
        synchronized (tasks)
        {
            for (DownloadTask task : tasks)
            {
                if (task.getPlayPath() != null && task.getPlayPath().equals(str))
                {
                    LiteavLog.e(SigL360.d(39492), SigL360.d(39556));
                    return false;
                }
            }
        }
        return player.deleteDownloadFile(str);
    }

    /**
     * Returns the first active task whose task id equals the event's, or whose url equals the
     * event's url, and null if none matches. On a match, play duration, bitrate, width and height
     * are overwritten by any positive event value. Duration and size are filled in only when the
     * task has none yet, so values taken from play info are kept.
     */
    final DownloadTask findTaskByEvent(PlayerEvent playerEvent)
    {
        synchronized (tasks)
        {
            Iterator<DownloadTask> it = tasks.iterator();
            while (true) 
            {
                if (!it.hasNext()) 
                {
                    return null;
                }
                DownloadTask next = it.next();
                if (next.getTaskId() != playerEvent.taskId)
                {
                    if (next.getUrl() == null || !next.getUrl().equals(playerEvent.url))
                    {
                        continue;
                    }
                }
                int playDuration = playerEvent.playDuration;
                if (playDuration > 0)
                {
                    next.setPlayDuration(playDuration);
                }
                if (next.getDuration() <= 0)
                {
                    int duration = playerEvent.duration;
                    if (duration > 0)
                    {
                        next.setDuration(duration);
                    }
                }
                int bitrate = playerEvent.bitrate;
                if (bitrate > 0)
                {
                    next.setBitrate(bitrate);
                }
                if (next.getSize() <= 0)
                {
                    int size = playerEvent.size;
                    if (size > 0)
                    {
                        next.setSize(size);
                    }
                }
                int width = playerEvent.width;
                if (width > 0)
                {
                    next.setWidth(width);
                }
                int height = playerEvent.height;
                if (height > 0)
                {
                    next.setHeight(height);
                }
                return next;
            }
        }
    }

    /**
     * Active tasks are checked first, by app id, file id and quality. Failing that, the record
     * stored under the key for those values is parsed. A record whose file no longer exists is
     * cleared from storage and null is returned, so stale entries disappear when looked up.
     */
    public final TXVodDownloadMediaInfo findByFileId(int appId, String fileId, int quality)
    {
        if (TextUtils.isEmpty(fileId))
        {
            return null;
        }
        synchronized (tasks)
        {
            Iterator<DownloadTask> it = tasks.iterator();
            while (it.hasNext())
            {
                TXVodDownloadMediaInfo next = (DownloadTask) it.next();
                TXVodDownloadDataSource dataSource = next.getDataSource();
                if (dataSource != null && dataSource.getAppId() == appId && dataSource.getFileId().equals(fileId) && dataSource.getQuality() == quality)
                {
                    return next;
                }
            }
        }
        if (storage != null)
        {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.setDataSource(new DownloadSource(appId, fileId, quality, null, null));
            String buildStorageKey = buildStorageKey(downloadTask);
            DownloadTask playInfo = parseTask(storage.getString(buildStorageKey));
            if (playInfo != null && !fileExists(playInfo.getPlayPath()))
            {
                storage.clear(buildStorageKey);
                storage.commit();
                LiteavLog.w(SigL360.d(39492), new StringBuilder(SigL360.d(39543)).append(fileId).append(SigL360.d(39544)).append(quality).append(SigL360.d(39545)).toString());
                return null;
            }
            return playInfo;
        }
        return null;
    }

    /**
     * Follows the same order as findByFileId: first an active task with exactly this url, then the
     * stored record under the url-based key. That stored record is cleared when its file is gone.
     */
    public final TXVodDownloadMediaInfo findByUrl(String url)
    {
        boolean isEmpty = TextUtils.isEmpty(url);
        TXVodDownloadMediaInfo findTaskByEvent = null;
        if (isEmpty)
        {
            return null;
        }
        synchronized (tasks)
        {
            Iterator<DownloadTask> it = tasks.iterator();
            do
            {
                if (!it.hasNext())
                {
                    break;
                }
                TXVodDownloadMediaInfo next = (DownloadTask) it.next();
                if (next.getUrl() != null && next.getUrl().equals(url))
                {
                    return next;
                }
            }
            while (true);
        }
        if (storage != null)
        {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.setUrl(url);
            String buildStorageKey = buildStorageKey(downloadTask);
            TXVodDownloadMediaInfo parseTask = parseTask(storage.getString(buildStorageKey));
            findTaskByEvent = parseTask;
            if (parseTask == null || fileExists(parseTask.getPlayPath()))
            {
                return findTaskByEvent;
            }
            storage.clear(buildStorageKey);
            storage.commit();
        }
        return null;
    }

    /**
     * When the stored record parses and fileExists confirms its file, startDownload runs on the
     * restored task and that task is returned. When the file is gone, both the key and the key
     * with a suffix constant appended are cleared, and null is returned. An empty key, null
     * storage, a missing record or an unparsable record also give null, without clearing anything.
     */
    public final DownloadTask restoreFromStorage(TXVodDownloadMediaInfo mediaInfo)
    {
        String buildStorageKey = buildStorageKey(mediaInfo);
        if (!TextUtils.isEmpty(buildStorageKey) && storage != null)
        {
            PersistStorage persistStorage = storage;
            String playInfo = persistStorage.getString(buildStorageKey);
            if (!TextUtils.isEmpty(playInfo))
            {
                DownloadTask findTaskByEvent = parseTask(playInfo);
                if (findTaskByEvent != null)
                {
                    boolean fileExists = fileExists(findTaskByEvent.getPlayPath());
                    String tag = SigL360.d(39492);
                    if (fileExists)
                    {
                        LiteavLog.i(tag, SigL360.d(39547));
                        startDownload(findTaskByEvent);
                        return findTaskByEvent;
                    }
                    LiteavLog.w(tag, SigL360.d(39548));
                    persistStorage.clear(buildStorageKey);
                    StringBuilder sb = new StringBuilder();
                    sb.append(buildStorageKey);
                    sb.append(SigL360.d(39491));
                    persistStorage.clear(sb.toString());
                    persistStorage.commit();
                }
            }
        }
        return null;
    }

    /**
     * Parses every persisted record and clears those whose file is gone. For each record kept, the
     * active task with the same task id is preferred, so callers see its current state. Null
     * storage, a null key array, or any exception while reading gives null instead of a partial
     * list.
     */
    public final List<TXVodDownloadMediaInfo> listAll()
    {
        List<TXVodDownloadMediaInfo> list;
        PersistStorage persistStorage = storage;
        if (persistStorage == null)
        {
            list = null;
        }
        else
        {
            list = null;
            try
            {
                String[] allKeys = persistStorage.getAllKeys();
                if (allKeys != null)
                {
                    list = new ArrayList<TXVodDownloadMediaInfo>(allKeys.length);
                    for (String str : allKeys)
                    {
                        TXVodDownloadMediaInfo txvodDownloadMediaInfo = parseTask(storage.getString(str));
                        if (txvodDownloadMediaInfo != null)
                        {
                            if (!fileExists(txvodDownloadMediaInfo.getPlayPath()))
                            {
                                storage.clear(str);
                                storage.commit();
                            }
                            else
                            {
                                synchronized (tasks)
                                {
                                    boolean addOk = false;
                                    for (DownloadTask downloadTask : tasks)
                                    {
                                        if (downloadTask.getTaskId() == txvodDownloadMediaInfo.getTaskId())
                                        {
                                            list.add(downloadTask);
                                            addOk = true;
                                            break;
                                        }
                                    }
                                    if (!addOk)
                                    {
                                        list.add(txvodDownloadMediaInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }

    /**
     * Does nothing for a null url. Otherwise the url's path must end with the marker constant; the
     * player then derives the play path, and addOverlayToPath adds the overlay block when the data
     * source has one.
     */
    final void startDownload(DownloadTask task)
    {
        String url = task.getUrl();
        if (url == null)
        {
            return;
        }
        if (Uri.parse(url).getPath().endsWith(SigL360.d(8954)))
        {
            String makePlayPath = player.makePlayPath(url);
            task.setPlayPath(addOverlayToPath(makePlayPath, task));
            // A null play path fails with -5007 before the task is registered, so the list stays
            // unchanged.
            if (task.getPlayPath() == null)
            {
                ITXVodDownloadListener iTXVodDownloadListener = listener;
                if (iTXVodDownloadListener != null)
                {
                    iTXVodDownloadListener.onDownloadError(task, -5007, SigL360.d(39549));
                }
                return;
            }
            LiteavLog.d(SigL360.d(39492), new StringBuilder(SigL360.d(39550)).append(url).append(SigL360.d(22)).append(task.getPlayPath()).toString());
            // The task joins the list before downloadHls so that player events, which
            // findTaskByEvent looks up in this list, can match it by url even before its task id
            // is set.
            synchronized (tasks)
            {
                if (!tasks.contains(task))
                {
                    tasks.add(task);
                }
            }
            task.setTaskId(player.downloadHls(url, task.getPlayPath()));
            // A negative id means the player did not accept the download. The task is removed
            // again and -5004 is reported.
            if (task.getTaskId() < 0)
            {
                LiteavLog.e(SigL360.d(39492), SigL360.d(39551));
                synchronized (tasks)
                {
                    tasks.remove(task);
                }
                ITXVodDownloadListener iTXVodDownloadListener2 = listener;
                if (iTXVodDownloadListener2 != null)
                {
                    iTXVodDownloadListener2.onDownloadError(task, -5004, SigL360.d(39552));
                }
            }
        }
        else
        {
            // An address whose path lacks the marker is rejected with -5004, without touching the
            // task list.
            LiteavLog.e(SigL360.d(39492), SigL360.d(39553).concat(url));
            ITXVodDownloadListener iTXVodDownloadListener3 = listener;
            if (iTXVodDownloadListener3 != null)
            {
                iTXVodDownloadListener3.onDownloadError(task, -5004, SigL360.d(39554));
            }
        }
    }
}
