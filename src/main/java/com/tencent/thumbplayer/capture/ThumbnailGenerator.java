/*
 * Serialises thumbnail extraction on one background Handler owned by a process-wide singleton.
 * requestFrame assigns an increasing id, wraps the request in a FrameTask and posts it to
 * WorkHandler. The handler runs extractFrame, which builds a new MediaMetadataRetriever for each
 * task, grabs one frame and reports to the Callback on the handler's thread. The retriever field
 * is shared between extractFrame and the release message, and both run on that one looper.
 */
package com.tencent.thumbplayer.capture;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.SigL360;
import com.tencent.thumbplayer.core.common.TPSystemInfo;
import com.tencent.thumbplayer.utils.TPLogUtil;
import com.tencent.thumbplayer.utils.ThreadPoolManager;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

public class ThumbnailGenerator {
   /**
    * Created lazily by getInstance and never reset.
    */
   private static ThumbnailGenerator instance = null;
   private HandlerThread handlerThread = null;
   /**
    * Falls back to the main looper when no worker thread can be obtained, in which case extraction
    * runs on the main thread.
    */
   private ThumbnailGenerator.WorkHandler handler = null;
   private MediaMetadataRetriever retriever = null;
   /**
    * Incremented under the instance lock on every request, including rejected ones, so returned
    * ids can skip numbers.
    */
   private int requestCount = 0;

   public static synchronized ThumbnailGenerator getInstance() {
      if(instance == null) {
         instance = new ThumbnailGenerator();
      }

      return instance;
   }

   private ThumbnailGenerator() {
      try {
         this.handlerThread = ThreadPoolManager.getInstance().obtainHandlerThread();
         this.handler = new ThumbnailGenerator.WorkHandler(this.handlerThread.getLooper());
      } catch (Throwable e) {
         TPLogUtil.e(SigL360.decode(25511), e);
         this.handler = new ThumbnailGenerator.WorkHandler(Looper.getMainLooper());
      }

   }

   /**
    * Any leftover retriever is released first, then the source is chosen in priority order: raw
    * file descriptor, then asset descriptor with its offset and length, then the source string
    * with empty headers. The elapsed time reported covers retriever setup as well as frame
    * extraction. Width and height are only passed through to the callback, with no scaling. The
    * release in finally sits outside the catch, so an IOException from it propagates to
    * handleMessage.
    */
   private void extractFrame(ThumbnailGenerator.FrameTask t) throws IOException {
      String TAG = SigL360.decode(25511);
      long startTime = 0L;

      try {
         startTime = System.currentTimeMillis();
         if(this.retriever != null) {
            this.retriever.release();
            this.retriever = null;
         }

         this.retriever = new MediaMetadataRetriever();
         if(t.fileDescriptor != null) {
            this.retriever.setDataSource(t.fileDescriptor);
         } else if(t.assetDescriptor != null) {
            this.retriever.setDataSource(t.assetDescriptor.getFileDescriptor(), t.assetDescriptor.getStartOffset(), t.assetDescriptor.getLength());
         } else {
            this.retriever.setDataSource(t.dataSource, new HashMap<String, String>());
         }

         // The time is converted to microseconds, for example 1500 ms becomes 1,500,000. Option 2
         // is MediaMetadataRetriever.OPTION_CLOSEST_SYNC, so the frame is the nearest sync frame
         // rather than the exact time.
         Bitmap frame = this.retriever.getFrameAtTime(t.timeMs * 1000L, 2);
         long elapsed = System.currentTimeMillis() - startTime;
         if(frame != null) {
            t.callback.onFrame(t.requestId, t.timeMs, t.width, t.height, frame, elapsed);
         } else {
            t.callback.onError(t.requestId, 1000001);
         }
      } catch (Exception e) {
         TPLogUtil.e(TAG, e);
         TPLogUtil.e(TAG, SigL360.decode(25515) + e.toString());
         t.callback.onError(t.requestId, 1000001);
      } finally {
         if(this.retriever != null) {
            this.retriever.release();
            this.retriever = null;
         }

      }

   }

   /**
    * Returns the new request id, or -1 when the device name matches one encoded value. In that
    * case no callback ever fires. If posting the message fails, the id is still returned and its
    * callback is likewise never invoked.
    */
   public synchronized int requestFrame(ThumbnailGenerator.FrameRequest req, ThumbnailGenerator.Callback callBack) {
      String message = SigL360.decode(25516) + req.timeMs + SigL360.decode(25517) + req.width + SigL360.decode(25518) + req.height;
      String TAG = SigL360.decode(25511);
      TPLogUtil.i(TAG, message);
      ++this.requestCount;
      if(!TextUtils.isEmpty(TPSystemInfo.getDeviceName()) && TPSystemInfo.getDeviceName().equals(SigL360.decode(25519))) {
         TPLogUtil.i(TAG, SigL360.decode(25520));
         return -1;
      } else {
         ThumbnailGenerator.FrameTask task = new ThumbnailGenerator.FrameTask();
         task.requestId = this.requestCount;
         task.fileDescriptor = req.fileDescriptor;
         task.assetDescriptor = req.assetDescriptor;
         task.dataSource = req.source;
         task.timeMs = req.timeMs;
         task.width = req.width;
         task.height = req.height;
         task.callback = callBack;
         Message msg = new Message();
         msg.what = 1;
         msg.obj = task;
         if(!this.handler.sendMessage(msg)) {
            TPLogUtil.i(TAG, SigL360.decode(25521));
         }

         return this.requestCount;
      }
   }

   /**
    * Invoked on the handler's looper thread. Error code 1000001 covers both a null frame and any
    * exception during extraction.
    */
   public interface Callback {
      void onError(int requestId, int errorCode);

      void onFrame(int requestId, long timeMs, int width, int height, Bitmap bitmap, long elapsedMs);
   }

   /**
    * Only one source is used, in the order checked by extractFrame: fileDescriptor, then
    * assetDescriptor, then source.
    */
   public static class FrameRequest {
      public String source;
      public FileDescriptor fileDescriptor;
      public AssetFileDescriptor assetDescriptor;
      public long timeMs;
      public int width;
      public int height;
   }

   /**
    * Message 1 carries a FrameTask to extract; message 2 releases any retriever still held.
    * requestFrame posts only message 1.
    */
   class WorkHandler extends Handler {
      public WorkHandler(Looper looper) {
         super(looper);
      }

      @Override
      public void handleMessage(Message msg) {
         try {
            String TAG = SigL360.decode(25511);
            switch(msg.what) {
            case 1:
               TPLogUtil.i(TAG, SigL360.decode(25514));
               ThumbnailGenerator.FrameTask capturetask = (ThumbnailGenerator.FrameTask)msg.obj;
               ThumbnailGenerator.this.extractFrame(capturetask);
               break;
            case 2:
               TPLogUtil.i(TAG, SigL360.decode(25513));
               if(ThumbnailGenerator.this.retriever != null) {
                  ThumbnailGenerator.this.retriever.release();
                  ThumbnailGenerator.this.retriever = null;
               }
               break;
            default:
               TPLogUtil.i(TAG, SigL360.decode(25512));
            }
         } catch (Throwable t) {
            // Rethrows anything raised by extraction unchanged, including the checked IOException,
            // so it propagates out of handleMessage to the looper.
            throw sneakyThrow(t);
         }

      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   /**
    * Snapshot of one request plus its id and callback, built only by requestFrame. The outer class
    * can read its private fields because it is nested.
    */
   static class FrameTask {
      private int requestId;
      private FileDescriptor fileDescriptor;
      private AssetFileDescriptor assetDescriptor;
      private String dataSource;
      private long timeMs;
      private int width;
      private int height;
      protected ThumbnailGenerator.Callback callback;

      private FrameTask() {
      }
   }
}
