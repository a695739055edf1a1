/*
 * Serves video thumbnails described by a VTT cue file whose cue text names a sprite image and a
 * rectangle inside it. setVTTUrlAndImageUrls clears old state and queues tasks on one lazily
 * created HandlerThread. A VttLoadTask parses cues into entries, and one ImageLoadTask per image
 * URL stores a BitmapRegionDecoder under the URL's last path segment. getThumbnail, callable from
 * other threads, binary-searches entries by time and decodes that entry's rectangle from the
 * matching decoder. Both collections are synchronized and are filled while loading, so a lookup
 * can meet a partial list or a missing decoder and return null.
 */
package com.tencent.rtmp.thumbnail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.SigL360;
import com.tencent.liteav.base.system.LiteavSystemInfo;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.rtmp.TXImageSprite;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打点图 vtt 格式
 */
public final class VttThumbnailSprite extends TXImageSprite {
    /**
     * Cues in file order; the binary search in getThumbnail needs them sorted by start time and
     * not overlapping.
     */
    private List<SpriteEntry>                  entries;
    /**
     * Region decoders keyed by image file name; a later URL with the same last path segment
     * replaces the earlier decoder.
     */
    private Map<String, BitmapRegionDecoder>   decoders;
    private HandlerThread                      workerThread;
    private Handler                            workerHandler;
    private final BitmapFactory.Options        decodeOptions;

    /**
     * One parsed cue: its span in seconds, the raw cue text, the image name taken from that text
     * and a pixel rectangle in that image; fields that are not parsed stay null or zero.
     */
    static final class SpriteEntry {
        public String text;
        public String imageName;
        public float  startTime;
        public float  endTime;
        public int    left;
        public int    top;
        public int    width;
        public int    height;
    }

    public VttThumbnailSprite(Context context) {
        super(context);
        // One Options instance is shared by every decodeRegion call, and those calls are
        // serialized by the lock on decoders.
        decodeOptions   = new BitmapFactory.Options();
        entries         = Collections.synchronizedList(new ArrayList<SpriteEntry>());
        decoders        = Collections.synchronizedMap(new HashMap<String, BitmapRegionDecoder>());
    }

    @Override
    public final Bitmap getThumbnail(float time) {
        SpriteEntry entry = null;
        synchronized (entries) {
        if (entries.size() == 0) {
            return null;
        }
        // 二分查找对应的bitmap。
        int min = 0;
        int max = entries.size() - 1;
        // When the range closes without a match, the entry at min is used, so times outside all
        // cues map to an end cue; e.g. with three cues and a time past all of them, min moves from
        // 0 to 2 and entry 2 is returned.
        while (true) {
            int pos = min + (max - min) / 2;
            if (entries.get(pos).startTime <= time && entries.get(pos).endTime > time) {
                entry = entries.get(pos);
                break;
            }
            if (min >= max) {
                entry = entries.get(min);
                break;
            }
            if (time >= entries.get(pos).endTime) {
                min = pos + 1;
            } else if (time < entries.get(pos).startTime) {
                max = pos - 1;
            } else {
                break;
            }
        }
        }

        if (entry == null) {
            return null;
        }
        String imageName = entry.imageName;
        Bitmap localBitmap = null;
        synchronized (decoders) {
        BitmapRegionDecoder decoder = decoders.get(imageName);
        if (decoder == null) {
            return null;
        }

        // Cues whose rectangle was not parsed keep a width and height of zero and yield no
        // thumbnail.
        if (entry.width <= 0 || entry.height <= 0) {
            return null;
        }
        Rect dst = new Rect();
        dst.left    = entry.left;
        dst.top     = entry.top;
        // The sums are done in long and capped at Integer.MAX_VALUE, so a huge offset plus size
        // cannot wrap to a negative int.
        dst.right   = (int) Math.min((long) dst.left + entry.width, Integer.MAX_VALUE);
        dst.bottom  = (int) Math.min((long) dst.top + entry.height, Integer.MAX_VALUE);
        // The rectangle is clipped to the image; e.g. left 300 with width 200 on a 400-pixel-wide
        // image decodes columns 300 to 400, and a rectangle fully outside the image returns null.
        if (!dst.intersect(0, 0, decoder.getWidth(), decoder.getHeight())) {
            return null;
        }
        localBitmap = decoder.decodeRegion(dst, decodeOptions);
        }

        return localBitmap;
    }

    @SuppressLint("NewApi")
    @Override
    public final void release() {
        // The cleanup is posted before the thread quits. quitSafely on API 18 and above still runs
        // messages that are already due, while quit on older versions drops pending ones, so there
        // the cleanup may not run.
        clearDecoders();
        if (workerThread != null && workerHandler != null) {
            if (LiteavSystemInfo.getSystemOSVersionInt() >= 18) {
                workerThread.quitSafely();
            } else {
                workerThread.quit();
            }
            workerHandler = null;
            workerThread  = null;
        }

    }

    private void clearDecoders(){
        // Does nothing before the first load creates the worker thread.
        if (workerHandler != null) {
            LiteavLog.i(SigL360.d(39482), SigL360.d(39488));
            // Dropping queued loads first means the cleanup runs right after any task now
            // executing, so loads posted afterwards start from empty collections.
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (entries != null) {
                        entries.clear();
                    }
                    if (decoders != null) {
                        // Recycling under the decoders lock keeps getThumbnail from decoding with
                        // a decoder while it is being recycled.
                        synchronized (decoders) {
                        Collection<BitmapRegionDecoder> col = decoders.values();
                        for (BitmapRegionDecoder item: col) {
                            if (item != null) {
                                item.recycle();
                            }
                        }
                        decoders.clear();
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载vtt文件
     */
    @Override
    public final void setVTTUrlAndImageUrls(String vttUrl, List<String> imgUrlList) {
        if (TextUtils.isEmpty(vttUrl)) {
            LiteavLog.e(SigL360.d(39482), SigL360.d(39489));
            return;
        }

        clearDecoders();


        // The worker thread is created once and reused by later calls until release sets it back
        // to null.
        if (workerThread == null) {
            workerThread = new HandlerThread(SigL360.d(39490));
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }

        // 加载vtt
        workerHandler.post(new VttLoadTask(this, vttUrl));

        // 加载图片
        if (imgUrlList == null || imgUrlList.size() == 0) {
            // With no image URLs, only cues are loaded, and getThumbnail returns null for lack of
            // a decoder.
            return;
        }

        // All tasks run one at a time on the same thread in posting order, so the cues are parsed
        // before any image is fetched.
        for (String imgUrl : imgUrlList) {
            workerHandler.post(new ImageLoadTask(this, vttUrl, imgUrl));
        }

    }

    /********************************************************************************************
     * Task: 加载Vtt信息。
     ********************************************************************************************/
    static final class VttLoadTask implements Runnable {
        /**
         * A weak reference, so a queued or running task does not keep the sprite alive; if the
         * sprite is gone, parsing still runs but its cues are discarded.
         */
        private WeakReference<VttThumbnailSprite>   spriteRef;
        private String vttUrl;

        public VttLoadTask(VttThumbnailSprite sprite, String url) {
            spriteRef   = new WeakReference<VttThumbnailSprite>(sprite);
            vttUrl      = url;
        }

        @Override
        public void run() {
            URL url;
            URLConnection conn          = null;
            InputStream inputStream     = null;
            BufferedReader reader       = null;
            VttThumbnailSprite sprite   = spriteRef.get();

            try {
                url             = new URL(vttUrl);
                conn            = url.openConnection();
                // Connecting and reading each time out after 15 seconds, which ends in the
                // IOException path.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.connect();
                inputStream     = conn.getInputStream();

                if (inputStream == null) {
                    return;
                }

                reader          = new BufferedReader(new InputStreamReader(inputStream));
                String line     = reader.readLine();

                // The first line must contain the header marker; otherwise the file is rejected
                // and the sprite's current state is cleared.
                if (line == null || line.length() == 0 || !line.contains(SigL360.d(39483))) {
                    LiteavLog.e(SigL360.d(39482), SigL360.d(39485));
                    if (sprite != null) {
                        sprite.clearDecoders();
                    }
                    return;
                }

                do{
                    line = reader.readLine();
                    // A line containing the timing marker that splits into exactly two parts
                    // starts a cue, and the next line is read as its text; all other lines are
                    // skipped.
                    if (line != null && line.contains(SigL360.d(3869))) {
                        String[] startEnd = line.split(SigL360.d(39484));
                        if (startEnd.length == 2) {
                            String text             = reader.readLine();
                            // End of stream right after a timing line ends parsing without adding
                            // that cue.
                            if (text == null) {
                                break;
                            }
                            final SpriteEntry entry = new SpriteEntry();
                            try {
                            entry.startTime         = parseTimestamp(startEnd[0]);
                            entry.endTime           = parseTimestamp(startEnd[1]);
                            entry.text              = text;

                            // Text before the first separator becomes the image name; if there is
                            // no separator, imageName stays null.
                            int  p =  text.indexOf(SigL360.d(1451));
                            if (p != -1) {
                                entry.imageName = text.substring(0, p);
                            }
                            // 解析缩略图在大图中的区域
                            int start = text.indexOf(SigL360.d(710));
                            // Everything after the region marker must split into exactly four
                            // integers, taken as left, top, width and height; any other count
                            // leaves the rectangle at zero.
                            if (start != -1) {
                                start++;
                                if (start < text.length()) {
                                    String xywh = text.substring(start, text.length());
                                    String[] arr = xywh.split(SigL360.d(868));
                                    if (arr.length == 4) {
                                        entry.left      = Integer.valueOf(arr[0]);
                                        entry.top       = Integer.valueOf(arr[1]);
                                        entry.width     = Integer.valueOf(arr[2]);
                                        entry.height    = Integer.valueOf(arr[3]);
                                    }
                                }
                            }
                            } catch (NumberFormatException e) {
                                // A malformed time or number drops only this cue; continue goes to
                                // the loop test, which passes because line still holds the timing
                                // line.
                                continue;
                            }
                            // Each cue is appended as soon as it is parsed, so lookups can run
                            // against the partial list.
                            if (sprite != null && sprite.entries != null) {
                                sprite.entries.add(entry);
                            }
                        }
                    }
                }while(line != null);

            } catch (IOException e) {
                LiteavLog.e(SigL360.d(39482), SigL360.d(39486), e);
            } finally {
                if (reader != null) {
                    try {reader.close();} catch (IOException e) { }
                }
            }

        }

        private  static float parseTimestamp(String value) {
            // One to three fields are read as seconds, minutes and seconds, or hours, minutes and
            // seconds; e.g. 1, 02, 03.5 give 3600 + 120 + 3.5 = 3723.5 seconds. Any other count
            // gives 0, and a non-numeric field throws NumberFormatException to the caller.
            String[] arr = value.split(SigL360.d(34));
            String hour = null, min = null, sec = null;
            if (arr.length == 3) {
                hour = arr[0];
                min = arr[1];
                sec = arr[2];
            } else if (arr.length == 2) {
                min = arr[0];
                sec = arr[1];
            } else if (arr.length == 1) {
                sec = arr[0];
            }
            float time = 0;
            if (hour != null){
                time += Float.valueOf(hour) * 60 * 60;
            }
            if (min != null){
                time += Float.valueOf(min) * 60;
            }
            if (sec != null){
                time += Float.valueOf(sec);
            }
            return time;
        }

    }

    /********************************************************************************************
     * Task: 加载图片。
     ********************************************************************************************/
    static final class ImageLoadTask implements Runnable {
        private WeakReference<VttThumbnailSprite>   spriteRef;
        private String baseUrl;
        private String imageUrl;

        public ImageLoadTask(VttThumbnailSprite sprite, String baseUrl, String imageUrl) {
            this.spriteRef  = new WeakReference<VttThumbnailSprite>(sprite);
            this.baseUrl    = baseUrl;
            this.imageUrl   = imageUrl;
        }

        @Override
        public void run() {
            URL url;
            URLConnection conn          = null;
            InputStream inputStream     = null;
            VttThumbnailSprite sprite   = spriteRef.get();

            // If the sprite has already been collected, the task returns before any download.
            if (spriteRef == null || sprite == null) {
                return;
            }

            try {
                url                 = new URL(imageUrl);
                conn                = url.openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.connect();
                inputStream         = conn.getInputStream();
                Uri uri             = Uri.parse(imageUrl);
                // The decoder key is the URL's last path segment, which must equal the image name
                // in the cue text for getThumbnail to find it.
                String imgPathName  = uri.getLastPathSegment();
                // 储存decoder。
                if (sprite.decoders != null) {
                    sprite.decoders.put(imgPathName,
                            BitmapRegionDecoder.newInstance(inputStream, true));
                }

            } catch (IOException e) {
                // A failed download or an unsupported image format is logged and leaves no decoder
                // under that name.
                LiteavLog.e(SigL360.d(39482), SigL360.d(39487), e);
            } finally {
                if (inputStream != null) {
                    try { inputStream.close();} catch (IOException e) { }
                }
            }

        }
    }
}
