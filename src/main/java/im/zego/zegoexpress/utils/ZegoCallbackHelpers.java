/*
 * Bridges engine callbacks to application handler objects through reflection: each call or on
 * helper takes the handler as thiz plus the callback arguments and invokes a cached
 * java.lang.reflect.Method on it. Method names come from StringDecoder.decode and are looked up
 * with getDeclaredMethod on the handler interfaces. The static block's eight init methods resolve
 * nine fields once, and the remaining fields are resolved lazily on first call. A missing method
 * leaves its field null: the eagerly resolved helpers then return without calling, while the lazy
 * ones retry the lookup on the next call. Exceptions the handler throws arrive wrapped in
 * InvocationTargetException and are dropped, so the caller never sees them.
 */
package im.zego.zegoexpress.utils;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.StringDecoder;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoTrafficControlInfo;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * Holds only static state. Every helper takes the target as an untyped Object, so the caller must
 * pass an instance of the interface whose method is cached. Otherwise invoke throws an unchecked
 * IllegalArgumentException, which most catch blocks here do not cover.
 */
public class ZegoCallbackHelpers {
    private static final String TAG = "ZegoCallbackHelpers";
    /**
     * One instance is shared by every call of
     * callCustomVideoCaptureOnEncodedDataTrafficControlMethod. Its four fields are overwritten
     * before each dispatch, so a handler that keeps the reference sees the values change on later
     * calls.
     */
    static ZegoTrafficControlInfo trafficControlInfo = new ZegoTrafficControlInfo();

    // Resolves the callback methods up front; the fields these set are declared
    // below without initializers so the resolved methods are not reset to null.
    static {
        // Sets both media player frame fields; each init call touches separate fields, so their
        // order here has no effect on the result.
        initVideoFrameMethod();
        initCaptureVideoFrameRawDataMethod();
        initCustomVideoRenderRemoteFrameDataMethod();
        initCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod();
        initOnCapturedUnprocessedRawDataMethod();
        initOnCapturedUnprocessedTextureDataMethod();
        initOnGetSurfaceTextureMethod();
        initMediaPlayerSnapshotMethod();

    }

    /**
     * Four-argument overload without extra info; null when the lookup in initVideoFrameMethod
     * threw.
     */
    static Method zegoMediaPlayerVideoHandlerOnVideoFrameMethod;
    /**
     * Delivers one media player frame to both overloads when both were resolved, the plain one
     * first. For example, a handler whose interface declares both gets two calls per frame, the
     * second carrying extraInfo. If only one resolved, only that one is called; if neither
     * resolved, nothing happens.
     */
    public static void callMediaVideoFrameMethod(Object thiz, ZegoMediaPlayer mediaPlayer, ByteBuffer[] data, int[] dataLen, ZegoVideoFrameParam param, JSONObject extraInfo) {
        try {
            if (zegoMediaPlayerVideoHandlerOnVideoFrameMethod != null) {
                // extraInfo is not passed to this overload.
                zegoMediaPlayerVideoHandlerOnVideoFrameMethod.invoke(thiz, mediaPlayer, data, dataLen, param);
            }
            if(zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod != null) {
                zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod.invoke(thiz, mediaPlayer, data, dataLen, param, extraInfo);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }
    /**
     * Five-argument overload ending in a JSONObject; stays null if either lookup in
     * initVideoFrameMethod threw.
     */
    static Method zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod;

    /**
     * Resolved lazily. The explicit null initializer has no effect on later lookups because the
     * static block never sets this field.
     */
    static Method CustomVideoCaptureOnStartMethod = null;
    public static void callCustomVideoCaptureOnStartMethod(Object thiz, ZegoPublishChannel value) {
        try {
            // If the lookup threw on an earlier call, the field is still null and the lookup is
            // repeated, so a missing method costs one getDeclaredMethod per call.
            if (CustomVideoCaptureOnStartMethod == null) {
                // Looked up on the capture handler interface. The process handler's start lookup
                // below uses the same decode key, but each is resolved against its own interface.
                CustomVideoCaptureOnStartMethod = IZegoCustomVideoCaptureHandler.class.getDeclaredMethod(StringDecoder.decode(32888), ZegoPublishChannel.class);
            }
            // Method.invoke dispatches to the override that thiz's class provides for the
            // interface method.
            CustomVideoCaptureOnStartMethod.invoke(thiz, value);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    /**
     * Lazily resolved stop counterpart of the capture start cache, with the same retry-on-null
     * behaviour.
     */
    static Method CustomVideoCaptureOnStopMethod = null;
    public static void callCustomVideoCaptureOnStopMethod(Object thiz, ZegoPublishChannel value) {
        try {
            if (CustomVideoCaptureOnStopMethod == null) {
                CustomVideoCaptureOnStopMethod = IZegoCustomVideoCaptureHandler.class.getDeclaredMethod(StringDecoder.decode(32889), ZegoPublishChannel.class);
            }
            CustomVideoCaptureOnStopMethod.invoke(thiz,value);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Kept separate from the capture handler's start cache even though the name key matches. A
     * Method belongs to one declaring interface, and invoking it on an object that does not
     * implement that interface throws IllegalArgumentException.
     */
    static Method CustomVideoProcessOnStartMethod = null;
    public static void callCustomVideoProcessOnStartMethod(Object thiz, ZegoPublishChannel value) {
        try {
            if (CustomVideoProcessOnStartMethod == null) {
                CustomVideoProcessOnStartMethod = IZegoCustomVideoProcessHandler.class.getDeclaredMethod(StringDecoder.decode(32888), ZegoPublishChannel.class);
            }
            CustomVideoProcessOnStartMethod.invoke(thiz, value);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    static Method CustomVideoProcessOnStopMethod = null;
    public static void callCustomVideoProcessOnStopMethod(Object thiz, ZegoPublishChannel value) {
        try {
            if (CustomVideoProcessOnStopMethod == null) {
                // The key matches the capture handler's stop lookup; here it is resolved against
                // the process handler interface.
                CustomVideoProcessOnStopMethod = IZegoCustomVideoProcessHandler.class.getDeclaredMethod(StringDecoder.decode(32889), ZegoPublishChannel.class);
            }
            CustomVideoProcessOnStopMethod.invoke(thiz, value);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Set once by initCaptureVideoFrameRawDataMethod during class initialization and never looked
     * up again.
     */
    static Method CustomVideoRenderOnCapturedVideoFrameRawDataMethod;
    public static void callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(Object thiz, ByteBuffer[] data, int[] dataLen, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        try {
            // Eagerly resolved helpers give up silently on a null field instead of retrying the
            // lookup, so a handler interface lacking the method gets no callback.
            if (CustomVideoRenderOnCapturedVideoFrameRawDataMethod == null) {
                return;
            }
            // Arguments pass through unchanged, in the order of the five parameter types used in
            // the lookup.
            CustomVideoRenderOnCapturedVideoFrameRawDataMethod.invoke(thiz, data, dataLen, param, flipMode, channel);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Set once by initCustomVideoRenderRemoteFrameDataMethod; null means remote raw frames are not
     * delivered.
     */
    static Method CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod;
    public static void callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(Object thiz, ByteBuffer[] data, int[] dataLen, ZegoVideoFrameParam param, String streamID) {
        try {
            if (CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod == null) {
                return;
            }
            // Frame planes, their lengths, the frame parameters and the stream ID are forwarded in
            // the declared order.
            CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod.invoke(thiz, data, dataLen, param, streamID);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Set once by initCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod.
     */
    static Method CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod;
    /**
     * An encoded frame arrives as a single buffer with one int length rather than arrays; invoke
     * boxes dataLen and referenceTimeMillisecond and unboxes them to match the primitive
     * parameters.
     */
    public static void callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(Object thiz, ByteBuffer data, int dataLen, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {
        try {
            if (CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod == null) {
                return;
            }
            CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod.invoke(thiz, data, dataLen, param, referenceTimeMillisecond, streamID);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    static Method OnPlayerVideoSizeChangedMethod = null;
    /**
     * The event dispatchers from here on share one pattern: resolve on IZegoEventHandler the first
     * time, cache the result, then invoke.
     */
    public static void callOnPlayerVideoSizeChangedMethod(Object thiz, String streamID, int width, int height) {
        try {
            if (OnPlayerVideoSizeChangedMethod == null) {
                // The parameter list must match the declaration exactly; int.class, not
                // Integer.class, is needed for the primitive width and height.
                OnPlayerVideoSizeChangedMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33800), String.class, int.class, int.class);
            }
            OnPlayerVideoSizeChangedMethod.invoke(thiz, streamID, width, height);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPublishVideoSizeChangedMethod = null;
    /**
     * Unlike the player size event, there is no stream ID, and the channel comes after width and
     * height.
     */
    public static void callOnPublisherVideoSizeChangedMethod(Object thiz, int width, int height, ZegoPublishChannel channel) {
        try {
            if (OnPublishVideoSizeChangedMethod == null) {
                OnPublishVideoSizeChangedMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33805), int.class, int.class, ZegoPublishChannel.class);
            }
            OnPublishVideoSizeChangedMethod.invoke(thiz, width, height, channel);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPublishVideoEncoderChangedMethod = null;
    public static void callOnPublisherVideoEncoderChangedMethod(Object thiz, ZegoVideoCodecID fromCodecID, ZegoVideoCodecID toCodecID, ZegoPublishChannel channel) {
        try {
            if (OnPublishVideoEncoderChangedMethod == null) {
                // The from and to codec IDs are passed in that order, followed by the channel.
                OnPublishVideoEncoderChangedMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33804), ZegoVideoCodecID.class, ZegoVideoCodecID.class, ZegoPublishChannel.class);
            }
            OnPublishVideoEncoderChangedMethod.invoke(thiz, fromCodecID, toCodecID, channel);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPlayerRenderVideoFirstFrameMethod = null;
    /**
     * The first-frame events each keep their own cache field and decode key but share the single
     * String parameter list, so swapping two keys would call the wrong event without raising any
     * error.
     */
    public static void callOnPlayerRenderVideoFirstFrameMethod(Object thiz, String streamID) {
        try {
            if (OnPlayerRenderVideoFirstFrameMethod == null) {
                OnPlayerRenderVideoFirstFrameMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33798), String.class);
            }
            OnPlayerRenderVideoFirstFrameMethod.invoke(thiz, streamID);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPlayerRenderCameraVideoFirstFrameMethod = null;
    /**
     * Same pattern as the render first-frame dispatcher above, with its own key and cache field.
     */
    public static void callOnPlayerRenderCameraVideoFirstFrameMethod(Object thiz, String streamID) {
        try {
            if (OnPlayerRenderCameraVideoFirstFrameMethod == null) {
                OnPlayerRenderCameraVideoFirstFrameMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33797), String.class);
            }
            OnPlayerRenderCameraVideoFirstFrameMethod.invoke(thiz, streamID);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPlayerRecvVideoFirstFrameMethod = null;
    /**
     * Same single-String pattern; the key differs from the render and camera first-frame events.
     */
    public static void callOnPlayerRecvVideoFirstFrameMethod(Object thiz, String streamID) {
        try {
            if (OnPlayerRecvVideoFirstFrameMethod == null) {
                OnPlayerRecvVideoFirstFrameMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33796), String.class);
            }
            OnPlayerRecvVideoFirstFrameMethod.invoke(thiz, streamID);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPlayerSyncRecvVideoFirstFrameMethod = null;
    public static void callOnPlayerSyncRecvVideoFirstFrameMethod(Object thiz, String streamID) {
        try {
            if (OnPlayerSyncRecvVideoFirstFrameMethod == null) {
                // Resolved against IZegoEventHandler, like the other event dispatchers, so any
                // handler subclass, including one that inherits the implementation, is reached.
                OnPlayerSyncRecvVideoFirstFrameMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33799), String.class);
            }
            OnPlayerSyncRecvVideoFirstFrameMethod.invoke(thiz, streamID);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPlayerLowFpsWarningMethod = null;
    /**
     * The codec ID comes before the stream ID in both the lookup and the invoke.
     */
    public static void callOnPlayerLowFpsWarningMethod(Object thiz, ZegoVideoCodecID codecID, String streamID) {
        try {
            if (OnPlayerLowFpsWarningMethod == null) {
                OnPlayerLowFpsWarningMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33795), ZegoVideoCodecID.class, String.class);
            }
            OnPlayerLowFpsWarningMethod.invoke(thiz, codecID, streamID);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnRemoteCameraStateUpdateMethod = null;
    /**
     * The stream ID comes first and the state enum second, passed through as is.
     */
    public static void callOnRemoteCameraStateUpdateMethod(Object thiz, String streamID, ZegoRemoteDeviceState state) {
        try {
            if (OnRemoteCameraStateUpdateMethod == null) {
                OnRemoteCameraStateUpdateMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33806), String.class, ZegoRemoteDeviceState.class);
            }
            OnRemoteCameraStateUpdateMethod.invoke(thiz, streamID, state);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    /**
     * Lazily resolved on the capture handler interface. It takes one traffic control info object
     * rather than the four separate ints the helper receives.
     */
    static Method CustomVideoCapturOnEncodedDataTrafficControl = null;

    /**
     * Packs width, height, fps and bitrate into the shared trafficControlInfo before invoking. For
     * example, a call with 1280, 720, 15 and 1500 leaves exactly those four values in the object
     * the handler receives, along with the channel.
     */
    public static void callCustomVideoCaptureOnEncodedDataTrafficControlMethod(Object thiz, int width, int height, int fps, int bitrate, ZegoPublishChannel channel) {
        try {
            if (CustomVideoCapturOnEncodedDataTrafficControl == null) {
                CustomVideoCapturOnEncodedDataTrafficControl = IZegoCustomVideoCaptureHandler.class.getDeclaredMethod(StringDecoder.decode(33794), ZegoTrafficControlInfo.class, ZegoPublishChannel.class);
            }
            // The fields are written only after the lookup succeeds; if getDeclaredMethod throws,
            // the shared object keeps its previous values.
            trafficControlInfo.bitrate = bitrate;
            trafficControlInfo.fps = fps;
            trafficControlInfo.height = height;
            trafficControlInfo.width = width;
            // The handler receives the shared instance itself, so the values it sees belong to
            // this call only until the next call overwrites them.
            CustomVideoCapturOnEncodedDataTrafficControl.invoke(thiz, trafficControlInfo, channel);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPublisherCapturedVideoFirstFrameMethod = null;

    /**
     * Publisher first-frame events take only the channel; each has its own key and lazily filled
     * cache.
     */
    public static void callOnPublisherCapturedVideoFirstFrameMethod(Object thiz, ZegoPublishChannel channel) {
        try {
            if (OnPublisherCapturedVideoFirstFrameMethod == null) {
                OnPublisherCapturedVideoFirstFrameMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33801), ZegoPublishChannel.class);
            }
            OnPublisherCapturedVideoFirstFrameMethod.invoke(thiz, channel);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPublisherSendVideoFirstFrameMethod = null;

    /**
     * Same channel-only pattern as the captured first-frame dispatcher above.
     */
    public static void callOnPublisherSendVideoFirstFrameMethod(Object thiz, ZegoPublishChannel channel) {
        try {
            if (OnPublisherSendVideoFirstFrameMethod == null) {
                OnPublisherSendVideoFirstFrameMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33803), ZegoPublishChannel.class);
            }
            OnPublisherSendVideoFirstFrameMethod.invoke(thiz, channel);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    static Method OnPublisherRenderVideoFirstFrameMethod = null;

    /**
     * Same channel-only pattern; the key is distinct from the captured and send first-frame
     * events.
     */
    public static void callOnPublisherRenderVideoFirstFrameMethod(Object thiz, ZegoPublishChannel channel) {
        try {
            if (OnPublisherRenderVideoFirstFrameMethod == null) {
                OnPublisherRenderVideoFirstFrameMethod = IZegoEventHandler.class.getDeclaredMethod(StringDecoder.decode(33802), ZegoPublishChannel.class);
            }
            OnPublisherRenderVideoFirstFrameMethod.invoke(thiz, channel);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
    }

    /**
     * Set by initOnCapturedUnprocessedRawDataMethod; the method takes one ByteBuffer paired with
     * an int array of lengths.
     */
    static Method OnCapturedUnprocessedRawDataMethod;

    /**
     * Named without the call prefix used elsewhere, but it follows the eager pattern: a null field
     * means no callback.
     */
    public static void onCapturedUnprocessedRawData(Object thiz, ByteBuffer data, int[] dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        try {
            if (OnCapturedUnprocessedRawDataMethod == null) {
                return;
            }
            OnCapturedUnprocessedRawDataMethod.invoke(thiz, data, dataLength, param, referenceTimeMillisecond, channel);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    static Method OnCapturedUnprocessedTextureDataMethod;

    /**
     * The texture is identified by its int ID together with its size, the reference time and the
     * channel.
     */
    public static void onCapturedUnprocessedTextureData(Object thiz, int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        try {
            if (OnCapturedUnprocessedTextureDataMethod == null) {
                return;
            }
            OnCapturedUnprocessedTextureDataMethod.invoke(thiz, textureID, width, height, referenceTimeMillisecond, channel);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    static Method GetCustomVideoProcessInputSurfaceTexture;

    /**
     * The only helper with a result. It returns the handler's SurfaceTexture, or null when the
     * method was not resolved, when invoke fails, or when the handler itself returns null. Because
     * it catches Throwable, a ClassCastException or IllegalArgumentException also yields null
     * instead of propagating.
     */
    public static SurfaceTexture getCustomVideoProcessInputSurfaceTexture(Object thiz, int width, int height, ZegoPublishChannel channel) {
        try {
            if (GetCustomVideoProcessInputSurfaceTexture == null) {
                return null;
            }
            // The cast checks the returned object; a result that is not a SurfaceTexture throws
            // ClassCastException, which is caught below.
            return (SurfaceTexture) GetCustomVideoProcessInputSurfaceTexture.invoke(thiz, width, height, channel);
        } catch (Throwable ignored) {
        }
        // Reached only after an exception has been caught.
        return null;
    }


    static Method CallMediaPlayerSnapshotMethod;
    /**
     * Delivers a snapshot result, passing errorCode and the Bitmap straight through as given.
     */
    public static void callMediaPlayerSnapshotMethod(Object thiz, int errorCode, Bitmap image) {
        try {
            if (CallMediaPlayerSnapshotMethod == null) {
                return;
            }
            CallMediaPlayerSnapshotMethod.invoke(thiz, errorCode, image);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }

    }


    /**
     * Each init method resolves one cached field on its interface and leaves it null on
     * NoSuchMethodException; they run only from the static block.
     */
    private static void initCaptureVideoFrameRawDataMethod() {
        try {
            // Parameter types must match the declared method exactly, array types included:
            // ByteBuffer[].class and int[].class.
            CustomVideoRenderOnCapturedVideoFrameRawDataMethod = IZegoCustomVideoRenderHandler.class.getDeclaredMethod(StringDecoder.decode(33807), ByteBuffer[].class, int[].class, ZegoVideoFrameParam.class, ZegoVideoFlipMode.class, ZegoPublishChannel.class);
        } catch (NoSuchMethodException ignored) {

        }
    }

    private static void initCustomVideoRenderRemoteFrameDataMethod() {
        try {
            CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod = IZegoCustomVideoRenderHandler.class.getDeclaredMethod(StringDecoder.decode(33809), ByteBuffer[].class, int[].class, ZegoVideoFrameParam.class, String.class);
        } catch (NoSuchMethodException ignored) {

        }
    }

    /**
     * The lookup uses long.class for the reference time; a method declared with a Long parameter
     * would not match, and the field would stay null.
     */
    private static void initCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod() {
        try {
            CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod = IZegoCustomVideoRenderHandler.class.getDeclaredMethod(StringDecoder.decode(33808), ByteBuffer.class, int.class, ZegoVideoEncodedFrameParam.class, long.class, String.class);
        } catch (NoSuchMethodException ignored) {

        }
    }

    /**
     * Resolves both media player frame overloads under one decoded name, told apart only by the
     * trailing JSONObject parameter.
     */
    private static void initVideoFrameMethod() {
        // Decoded once and shared by both lookups.
        String methodName = StringDecoder.decode(33814);
        try {
            zegoMediaPlayerVideoHandlerOnVideoFrameMethod = IZegoMediaPlayerVideoHandler.class.getDeclaredMethod(methodName, ZegoMediaPlayer.class, ByteBuffer[].class, int[].class, ZegoVideoFrameParam.class);
            // Skipped when the line above throws, so the extra-info overload is resolved only if
            // the plain overload also exists.
            zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod = IZegoMediaPlayerVideoHandler.class.getDeclaredMethod(methodName, ZegoMediaPlayer.class, ByteBuffer[].class, int[].class, ZegoVideoFrameParam.class, JSONObject.class);
        } catch (NoSuchMethodException ignored) {

        }
    }

    private static void initOnCapturedUnprocessedRawDataMethod() {
        try {
            // Resolved on the process handler interface with a single ByteBuffer and an int array
            // of lengths.
            OnCapturedUnprocessedRawDataMethod = IZegoCustomVideoProcessHandler.class.getDeclaredMethod(StringDecoder.decode(33811), ByteBuffer.class, int[].class, ZegoVideoFrameParam.class, long.class, ZegoPublishChannel.class);
        } catch (NoSuchMethodException ignored) {

        }
    }

    private static void initOnCapturedUnprocessedTextureDataMethod() {
        try {
            // Three ints for texture ID, width and height, then the long reference time and the
            // channel.
            OnCapturedUnprocessedTextureDataMethod = IZegoCustomVideoProcessHandler.class.getDeclaredMethod(StringDecoder.decode(33812), int.class, int.class, int.class, long.class, ZegoPublishChannel.class);
        } catch (NoSuchMethodException ignored) {

        }
    }

    private static void initOnGetSurfaceTextureMethod() {
        try {
            // Its cached result feeds getCustomVideoProcessInputSurfaceTexture, which returns null
            // whenever this lookup failed.
            GetCustomVideoProcessInputSurfaceTexture = IZegoCustomVideoProcessHandler.class.getDeclaredMethod(StringDecoder.decode(33813), int.class, int.class, ZegoPublishChannel.class);
        } catch (NoSuchMethodException ignored) {

        }
    }

    private static void initMediaPlayerSnapshotMethod() {
        try {
            // Looked up on the snapshot callback interface with int.class and Bitmap.class,
            // matching the error code and image forwarded by callMediaPlayerSnapshotMethod.
            CallMediaPlayerSnapshotMethod = IZegoMediaPlayerTakeSnapshotCallback.class.getDeclaredMethod(StringDecoder.decode(33810), int.class, Bitmap.class);
        } catch (NoSuchMethodException ignored) {

        }
    }
}
