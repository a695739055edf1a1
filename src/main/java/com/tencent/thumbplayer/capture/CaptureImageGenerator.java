/*
 * Adapts an asynchronous native image generator to per-request capture callbacks. Each capture
 * gets an increasing request id that is passed to the generator as its context and used as the key
 * for the caller's callback in a map. When the generator reports back through
 * onImageGenerationCompleted, the id finds that callback, the frame is converted to a Bitmap, and
 * the entry is removed. Construction calls init and release cancels work and calls unInit, so a
 * single instance serves captures until it is released.
 */
package com.tencent.thumbplayer.capture;

import android.graphics.Bitmap;
import android.util.Log;

import com.SigL360;
import com.tencent.thumbplayer.adapter.capture.ImageCaptureAdapter;
import com.tencent.thumbplayer.api.TPCaptureCallBack;
import com.tencent.thumbplayer.core.common.TPVideoFrame;
import com.tencent.thumbplayer.core.imagegenerator.ITPImageGeneratorCallback;
import com.tencent.thumbplayer.core.imagegenerator.TPImageGenerator;
import com.tencent.thumbplayer.core.imagegenerator.TPImageGeneratorParams;
import com.tencent.thumbplayer.utils.TPLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CaptureImageGenerator implements ImageCaptureAdapter, ITPImageGeneratorCallback {
   /**
    * Pre-incremented before use, so the first request id is 1.
    */
   private long requestCounter = 0L;
   private TPImageGenerator generator;
   /**
    * Pending callbacks keyed by request id. An entry leaves the map on completion, on a failed
    * submit or on release.
    */
   private Map<Long, TPCaptureCallBack> pendingCallbacks;

   public CaptureImageGenerator(int playerType) {
      this(playerType, 0L, 0L);
   }

   /**
    * If init throws, the exception is logged and the object is still built. Later captures then
    * depend on the generator's own error handling.
    */
   public CaptureImageGenerator(int playerType, long context1, long context2) {
      this.generator = new TPImageGenerator(playerType, context1, context2, this);
      this.pendingCallbacks = new HashMap<>();

      try {
         this.generator.init();
      } catch (Exception e) {
         String stack = SigL360.decode(25522) + Log.getStackTraceString(e);
         TPLogUtil.e(SigL360.decode(25523), stack);
      }

   }

   public CaptureImageGenerator(String dataSource) {
      this.generator = new TPImageGenerator(dataSource, this);
      this.pendingCallbacks = new HashMap<>();

      try {
         this.generator.init();
      } catch (Exception e) {
         String stack = SigL360.decode(25522) + Log.getStackTraceString(e);
         TPLogUtil.e(SigL360.decode(25523), stack);
      }

   }

   @Override
   public void release() {
      try {
         this.generator.cancelAllImageGenerations();
         this.generator.unInit();
      } catch (Exception e) {
         String stack = SigL360.decode(25524) + Log.getStackTraceString(e);
         TPLogUtil.e(SigL360.decode(25523), stack);
      }

      this.pendingCallbacks.clear();
      this.generator = null;
   }

   @Override
   public void captureFrameAtTime(long timeMs, TPImageGeneratorParams params, TPCaptureCallBack callback) {
      // A null params is replaced by defaults with format 37, so callers may omit params.
      if(params == null) {
         params = new TPImageGeneratorParams();
         params.format = 37;
      }

      ++this.requestCounter;
      // The callback is registered before the generator is called, so a completion that arrives
      // quickly can still find it.
      this.pendingCallbacks.put(Long.valueOf(this.requestCounter), callback);

      try {
         this.generator.generateImageAsyncAtTime(timeMs, this.requestCounter, params);
      } catch (Exception e) {
         String stack = SigL360.decode(25525) + Log.getStackTraceString(e);
         TPLogUtil.e(SigL360.decode(25523), stack);
         // If submission throws, the entry just added is removed and its callback is told of the
         // failure at once, so it never stays pending.
         TPCaptureCallBack failedCallback = this.pendingCallbacks.remove(Long.valueOf(this.requestCounter));
         if(failedCallback != null) {
            failedCallback.onCaptureVideoFailed(1000001);
         }
      }

   }

   @Override
   public void onImageGenerationCompleted(int ret, long startPosition, long endPosition, long context, TPVideoFrame frame) {
      TPCaptureCallBack pendingCallback = this.pendingCallbacks.get(Long.valueOf(context));
      if(pendingCallback != null) {
         if(ret == 0 && frame != null) {
            Bitmap captrueBitmap = FrameBitmapConverter.convertToBitmap(frame);
            if(captrueBitmap != null) {
               pendingCallback.onCaptureVideoSuccess(captrueBitmap);
            } else {
               ret = 1000001;
               pendingCallback.onCaptureVideoFailed(ret);
            }
         } else {
            pendingCallback.onCaptureVideoFailed(ret);
         }
      }

      this.pendingCallbacks.remove(Long.valueOf(context));
   }
}
