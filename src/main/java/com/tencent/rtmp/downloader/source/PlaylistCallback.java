/*
 * Continues a download once the text behind the title string has been loaded. It chooses the
 * rendition that fits the task's quality, finds that rendition's variant line in the text, and
 * builds the final download address. Renditions come from the player's VodPlayInfo when present;
 * otherwise they are rebuilt from the alternate PlayInfo's track groups and stream list. Each
 * failure removes the task from the manager's shared list under its lock and reports an error to
 * the listener. On success, the address is stored on the task and the manager's startDownload is
 * called.
 */
package com.tencent.rtmp.downloader.source;

import android.text.TextUtils;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcvodplayer.playinfo.PlayInfo;
import com.tencent.liteav.txcvodplayer.playinfo.PlayInfo.TrackGroup;
import com.tencent.liteav.txcvodplayer.playinfo.StreamInfo;
import com.tencent.liteav.txcvodplayer.playinfo.UrlTextLoader.LoadCallback;
import com.tencent.liteav.txcvodplayer.playinfo.VodPlayInfo;
import com.tencent.liteav.txcvodplayer.playinfo.VodPlayer;
import com.tencent.liteav.txcvodplayer.playinfo.VodPlayer.Rendition;
import com.tencent.rtmp.downloader.ITXVodDownloadListener;

import java.util.ArrayList;
import java.util.List;

final class PlaylistCallback implements LoadCallback
{
    final VodDownloadManager manager;
    final DownloadTask task;
    /**
     * This is the title string from PlayInfoCallback, which checked that it contains the marker
     * constant. The address building below relies on that marker being present.
     */
    final String url;
    final VodPlayer vodPlayer;

    PlaylistCallback(VodDownloadManager vodDownloadManager, DownloadTask downloadTask, VodPlayer vodPlayer, String url)
    {
        this.manager = vodDownloadManager;
        this.task = downloadTask;
        this.vodPlayer = vodPlayer;
        this.url = url;
    }

    @Override
    public final void onError()
    {
        LiteavLog.i(SigL360.d(39492), SigL360.d(39523));
        synchronized (manager.tasks)
        {
            manager.tasks.remove(task);
        }
        ITXVodDownloadListener iTXVodDownloadListener = manager.listener;
        if (iTXVodDownloadListener != null)
        {
            // A load failure carries no detail here, so the listener gets -5001 with a fixed
            // message.
            iTXVodDownloadListener.onDownloadError(task, -5001, SigL360.d(39524));
        }
    }

    /**
     * Picks the variant of the loaded playlist that matches the requested quality and starts its download.
     */
    @Override
    public final void onSuccess(String str)
    {
        List<Rendition> list;
        // Empty text is treated like a load failure and reported with the same code and message as
        // onError.
        if (TextUtils.isEmpty(str))
        {
            synchronized (manager.tasks)
            {
                manager.tasks.remove(task);
            }
            ITXVodDownloadListener iTXVodDownloadListener = manager.listener;
            if (iTXVodDownloadListener != null)
            {
                iTXVodDownloadListener.onDownloadError(task, -5001, SigL360.d(39524));
                return;
            }
            return;
        }
        VodPlayer vodPlayer = this.vodPlayer;
        String downloadUrl = null;
        VodPlayInfo playInfo = vodPlayer.playInfo;
        if (playInfo != null)
        {
            list = playInfo.renditions;
        }
        else 
        {
            PlayInfo playInfo2 = vodPlayer.altInfo;
            if (playInfo2 != null)
            {
                List<TrackGroup> trackGroups = playInfo2.getTrackGroups();
                List<StreamInfo> streamList = vodPlayer.altInfo.getStreamList();
                // Without track groups there is nothing to match. No resolution is chosen, and the
                // address later falls back to the url itself.
                if (trackGroups == null || trackGroups.size() <= 0)
                {
                    list = null;
                }
                else
                {
                    list = new ArrayList<Rendition>(trackGroups.size());
                    for (TrackGroup trackGroup : trackGroups)
                    {
                        // Each track group becomes one rendition, sized from the first stream
                        // whose format id is among the group's codes. Groups with null codes, or
                        // with no such stream, never reach the list.
                        Rendition rendition = new Rendition();
                        rendition.url = trackGroup.value;
                        List<Integer> list2 = trackGroup.codes;
                        if (list2 != null)
                        {
                            for (StreamInfo streamInfo : streamList)
                            {
                                if (list2.contains(streamInfo.formatId))
                                {
                                    rendition.width = streamInfo.width;
                                    rendition.height = streamInfo.height;
                                    if (rendition.width > 0)
                                    {
                                        rendition.label = SigL360.d(3244);
                                    }
                                    list.add(rendition);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            else 
            {
                list = null;
            }
        }
        // Resolution of the first rendition matching the quality, else of the last one
        String resolution = null;
        if (list != null && list.size() > 0)
        {
            for (int i = 0; i < list.size(); i++)
            {
                Rendition rendition = list.get(i);
                boolean matched = DownloadSource.matchesQuality(task.getDataSource().getQuality(), rendition.url);
                // A non-matching rendition is skipped unless it is the last one. For example, with
                // three renditions and no match, indices 0 and 1 are skipped and index 2 is used
                // with a warning.
                if (!matched && i != list.size() - 1)
                {
                    continue;
                }
                if (!matched)
                {
                    LiteavLog.w(SigL360.d(39492), SigL360.d(39525));
                }
                // A width of 1280 and a height of 720 give 1280x720, which is the text searched
                // for in the header lines below.
                resolution = rendition.width + "x" + rendition.height;
                break;
            }
        }
        // The variant line that follows the stream entry carrying that resolution
        String variantLine = null;
        // split treats the separator as a regular expression and drops trailing empty entries.
        String[] strArr = str.split(SigL360.d(643));
        int length = strArr.length;
        boolean flag = false;
        for (int i2 = 0; i2 < length; i2++)
        {
            String line = strArr[i2];
            if (!TextUtils.isEmpty(line))
            {
                // A header line sets the flag only when it contains the resolution. The flag is
                // never cleared, so the first marker line after a matching header is taken, even
                // if other headers come in between.
                if (line.startsWith(SigL360.d(39542)))
                {
                    if (resolution != null && line.contains(resolution))
                    {
                        flag = true;
                    }
                }
                else if (flag && line.contains(SigL360.d(8954)))
                {
                    variantLine = line;
                    break;
                }
            }
        }
        // When this value from getUrl() is non-empty, it is inserted as a token before the last
        // segment of the address.
        String token = vodPlayer.getUrl();
        // Splitting by the separator yields the last segment, and lastIndexOf gives the position
        // where it starts. For an address made of a head D followed by a last segment L, anything
        // inserted goes between D and L.
        String[] splitParts = url.split(SigL360.d(2427));
        if (splitParts.length > 0)
        {
            String lastPart = splitParts[splitParts.length - 1];
            int lastIndex = url.lastIndexOf(lastPart);
            if (!TextUtils.isEmpty(variantLine))
            {
                if (!TextUtils.isEmpty(token))
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url.substring(0, lastIndex));
                    sb.append(SigL360.d(36968));
                    sb.append(token);
                    sb.append(SigL360.d(897));
                    // The variant line, cut at its marker, replaces the last segment, and the
                    // address's own tail from its first marker onward is kept. Both indexOf calls
                    // find a marker: the variant line was chosen because it contains one, and
                    // PlayInfoCallback checked the title for it.
                    sb.append(variantLine.substring(0, variantLine.indexOf(SigL360.d(8954))));
                    sb.append(url.substring(url.indexOf(SigL360.d(8954))));
                    downloadUrl = sb.toString();
                }
                else
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url.substring(0, lastIndex));
                    sb.append(variantLine.substring(0, variantLine.indexOf(SigL360.d(8954))));
                    sb.append(url.substring(url.indexOf(SigL360.d(8954))));
                    downloadUrl = sb.toString();
                }
            }
            else if (!TextUtils.isEmpty(url))
            {
                downloadUrl = url;
                if (!TextUtils.isEmpty(token))
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url.substring(0, lastIndex));
                    sb.append(SigL360.d(36968));
                    sb.append(token);
                    sb.append(SigL360.d(897));
                    sb.append(url.substring(lastIndex));
                    downloadUrl = sb.toString();
                }
            }
            LiteavLog.i(SigL360.d(39492), SigL360.d(39526) + downloadUrl);
        }
        // This check also covers an address made only of separators. There, split returns no parts
        // and nothing is built.
        if (TextUtils.isEmpty(downloadUrl))
        {
            synchronized (manager.tasks)
            {
                manager.tasks.remove(task);
            }
            ITXVodDownloadListener iTXVodDownloadListener2 = manager.listener;
            if (iTXVodDownloadListener2 != null)
            {
                iTXVodDownloadListener2.onDownloadError(task, -5003, SigL360.d(39521));
            }
            LiteavLog.w(SigL360.d(39492), SigL360.d(39527));
            return;
        }
        // startDownload derives the play path from this address and registers the task in the
        // manager's list.
        task.setUrl(downloadUrl);
        manager.startDownload(task);
    }
}
