/*
 * Runs an Android legacy Camera as a capture source that feeds preview frames into a caller's
 * SurfaceTexture. startCapture picks a camera by facing and resolves its rotation from server
 * config, then cloud config, then the hardware orientation. It then applies focus mode, any
 * pending zoom or exposure, preview size and frame rate in one setParameters call, and starts the
 * preview. Later control calls read the camera's current parameters, change them and write them
 * back, and most return without effect when no camera is open. stopCapture releases the camera,
 * and onError forwards selected camera errors to the listener given at start.
 */
package com.tencent.liteav.videoproducer.capture.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.StringDecoder;
import com.tencent.liteav.base.env.CaptureEnvironment;
import com.tencent.liteav.base.system.LiteavSystemInfo;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.base.util.MathUtils;
import com.tencent.liteav.base.util.PreviewSize;
import com.tencent.liteav.videobase.utils.Rotation;
import com.tencent.liteav.videoproducer.capture.CameraCaptureParams;
import com.tencent.liteav.videoproducer.capture.CameraErrorListener;
import com.tencent.liteav.videoproducer.capture.CameraSource;
import com.tencent.liteav.videoproducer.capture.CaptureCloudConfig;
import com.tencent.liteav.videoproducer.capture.PreviewSizeSelector;
import com.tencent.liteav.videoproducer.producer.ServerVideoProducerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 相机视频源
 */
public final class LegacyCameraSource implements Camera.ErrorCallback, CameraSource {

    private static final String TAG = StringDecoder.decode(38757);

    /**
     * Non-null only between a successful Camera.open in startCapture and stopCapture; startCapture
     * refuses to run while it is set.
     */
    private Camera camera;
    private SurfaceTexture surfaceTexture;
    /**
     * Chosen in startCapture and not cleared by stopCapture; it bounds focusAt coordinates and is
     * the reference for focusRect and isPreviewSizeSatisfied.
     */
    private PreviewSize previewSize;
    /**
     * Both area flags are recomputed on every start from the camera's maximum focus and metering
     * area counts.
     */
    private boolean focusAreaSupported;
    private boolean meteringAreaSupported;
    /**
     * Kept across starts: applied to each newly opened camera and checked by focusAt before any
     * focus request.
     */
    private boolean autoFocusEnabled = true;
    private CameraErrorListener errorListener;
    /**
     * Only logs the autofocus result; focusAt passes it to each autoFocus call.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = (success, focusCamera) ->
            LiteavLog.d(TAG, StringDecoder.decode(38768), success);
    private boolean useFrontCamera = true;
    private Rotation cameraRotation = Rotation.NORMAL;
    /**
     * Zero means the max zoom is not known yet; getMaxZoom fills it lazily and stopCapture resets
     * it so the next camera is queried again.
     */
    private int maxZoomCache = 0;
    /**
     * Zoom and exposure requested while no camera is open are stored with a pending flag and
     * applied once inside startCapture.
     */
    private boolean zoomPending        = false;
    private float   pendingZoom        = 0f;
    private boolean exposurePending    = false;
    private float   exposureCompensation;
    /**
     * 云端配置优先，没有值则从相机中获取实际的角度
     **/
    private ServerVideoProducerConfig   serverConfig = null;
    private CaptureCloudConfig          cloudConfig  = null;

    @Override
    public void setServerConfig(ServerVideoProducerConfig config) {
        this.serverConfig = config;
    }

    @Override
    public void setCaptureCloudConfig(CaptureCloudConfig config) {
        this.cloudConfig = config;
    }

    @Override
    public boolean startCapture(CameraCaptureParams params, SurfaceTexture surfaceTexture,
                                CameraErrorListener errorListener) {
        this.errorListener = errorListener;
        // Set only after Camera.open succeeds, so the catch block releases a camera only if one
        // was actually opened.
        boolean opened = false;
        try {
            // Missing input is thrown into the same catch as other failures, so the caller gets
            // false and a log line.
            if (params == null || surfaceTexture == null) {
                throw new IOException(StringDecoder.decode(38782));
            }
            // A second start while a camera is held returns false and leaves the running camera
            // untouched.
            if (this.camera != null) {
                LiteavLog.e(TAG, StringDecoder.decode(38778));
                return false;
            } else {
                this.surfaceTexture = surfaceTexture;
                final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // findCameraId also fills cameraInfo for the chosen id; its orientation and facing
                // are used below.
                int cameraId = findCameraId(params.isFrontCamera, cameraInfo);
                useFrontCamera = params.isFrontCamera;
                this.camera = Camera.open(cameraId);
                opened = true;
                // Each config source is asked for a rotation for the requested facing; the first
                // non-null answer wins and the hardware orientation is the last resort.
                if (null != serverConfig && null != serverConfig.getCameraRealRotation(params.isFrontCamera)) {
                    cameraRotation = serverConfig.getCameraRealRotation(params.isFrontCamera);
                } else if (null != cloudConfig && null != cloudConfig.getCameraRealRotation(params.isFrontCamera)) {
                    cameraRotation = cloudConfig.getCameraRealRotation(params.isFrontCamera);
                } else {
                    cameraRotation = Rotation.fromDegrees(cameraInfo.orientation);
                }
                LiteavLog.i(TAG, StringDecoder.decode(38779),
                        cameraId, params.isFrontCamera, cameraRotation, cameraInfo.orientation);
                final Camera.Parameters parameters = this.camera.getParameters();
                focusAreaSupported = parameters.getMaxNumFocusAreas() > 0;
                meteringAreaSupported = parameters.getMaxNumMeteringAreas() > 0;
                // Uses the remembered flag so an enableAutoFocus call made before start still
                // takes effect.
                applyFocusMode(parameters, autoFocusEnabled);
                // Example: pendingZoom 0.5 with max zoom 30 gives 15; 1.2 gives 36, which the
                // clamp reduces to 30. This path also fills maxZoomCache.
                if (zoomPending) {
                    zoomPending = false;
                    maxZoomCache = parameters.getMaxZoom();
                    if (maxZoomCache > 0 && parameters.isZoomSupported()) {
                        int zoomValue = MathUtils.clamp(Math.round(pendingZoom * maxZoomCache), 0, maxZoomCache);
                        parameters.setZoom(zoomValue);
                    }
                }
                // Clears the pending flag so the stored offset is applied only once per request.
                if (exposurePending) {
                    exposurePending = false;
                    int clipCompensation = exposureCompensationFor(parameters, exposureCompensation);
                    parameters.setExposureCompensation(clipCompensation);
                }
                // The rotation is passed so the selector can match the expected width and height
                // against the sensor's orientation.
                previewSize = choosePreviewSize(parameters, cameraRotation, params.width, params.height);
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                // On one specific device model, compared case-insensitively, range matching is
                // skipped and a discrete preview frame rate is set instead.
                if (LiteavSystemInfo.getModel().equalsIgnoreCase(StringDecoder.decode(38780))) {
                    LiteavLog.i(TAG, StringDecoder.decode(38781), params.fps);
                    parameters.setPreviewFrameRate(chooseFrameRate(params.fps));
                } else {
                    // The range is in thousandths of a frame per second, as
                    // getSupportedPreviewFpsRange reports it.
                    int[] range = findFpsRange(parameters, params.fps);
                    if (range != null) {
                        parameters.setPreviewFpsRange(range[0], range[1]);
                    } else {
                        // 匹配不到范围时，使用下面的接口直接设置预览帧率
                        parameters.setPreviewFrameRate(chooseFrameRate(params.fps));
                    }
                }
                // 前置摄像头的显示方向需要反向
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // Example: rotation 270 gives 90, and rotation 0 gives (360 - 0) % 360 = 0, so
                    // the value stays within 0..359.
                    this.camera.setDisplayOrientation((360 - cameraRotation.mValue) % 360);
                } else {
                    this.camera.setDisplayOrientation(cameraRotation.mValue);
                }
                // All parameter changes are committed together before the error callback, texture
                // and startPreview are set up, in that order.
                this.camera.setParameters(parameters);
                this.camera.setErrorCallback(this);
                this.camera.setPreviewTexture(this.surfaceTexture);
                this.camera.startPreview();
                return true;
            }
        } catch (Exception e) {
            LiteavLog.e(TAG, StringDecoder.decode(38783).concat(String.valueOf(e)));
            // Releasing the partly set up camera lets a later startCapture open it again.
            if (opened) {
                stopCapture();
            }
            return false;
        }
    }

    /**
     * Scans every camera and records the first front and first back id. Front is requested: the
     * front id is used, or the back id if there is no front camera. Back is requested: the back id
     * is used if it exists, otherwise the front id. Example: camera 0 back and camera 1 front
     * gives 1 for front; a device with only camera 0 at the back gives 0 for either request.
     */
    private static int findCameraId(boolean useFront, Camera.CameraInfo cameraInfo) {
        int frontCameraId = -1;
        int backCameraId = -1;
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, cameraInfo);
            LiteavLog.i(TAG, StringDecoder.decode(38761) + id + StringDecoder.decode(38762) + cameraInfo.facing);
            if (frontCameraId == -1 && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = id;
            } else if (backCameraId == -1 && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = id;
            }
        }
        // 找不到期望朝向的摄像头时使用另一个
        int cameraId = frontCameraId;
        if (useFront ? frontCameraId == -1 : backCameraId != -1) {
            cameraId = backCameraId;
        }
        // The loop leaves cameraInfo holding the last scanned camera, so it is refilled for the
        // chosen id.
        Camera.getCameraInfo(cameraId, cameraInfo);
        return cameraId;
    }

    /**
     * Example: 30 fps becomes 30000. Ranges are sorted by their maximum, and the first one
     * containing 30000 is returned. For [15000,15000], [7000,30000] and [30000,30000], the result
     * is [7000,30000], since the sort keeps equal maxima in their original order. Returns null
     * when the list is null, empty or has no matching range.
     */
    private static int[] findFpsRange(Camera.Parameters parameters, int frameRate) {
        // getSupportedPreviewFpsRange 接口返回的帧率是实际帧率的1000倍
        final int fpsRate = frameRate * 1000;
        LiteavLog.i(TAG, StringDecoder.decode(38765).concat(String.valueOf(fpsRate)));
        List<int[]> supportedFpsRanges = parameters.getSupportedPreviewFpsRange();
        int[] suitableFpsRange = null;
        // 挑选一个最小值小于预期且最大值大于预期帧率的范围
        if (supportedFpsRanges != null && supportedFpsRanges.size() > 0) {
            // 首先对帧率范围进行排序，依次遍历
            Collections.sort(supportedFpsRanges, (o1, o2) -> o1[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
                    - o2[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            for (int[] range : supportedFpsRanges) {
                LiteavLog.i(TAG, StringDecoder.decode(38766) + range[0] + StringDecoder.decode(3382) + range[1]);
                // 挑选第一个包含期望帧率的范围
                if (range[0] <= fpsRate && fpsRate <= range[1]) {
                    suitableFpsRange = range;
                    break;
                }
            }
            if (null != suitableFpsRange) {
                LiteavLog.i(TAG, StringDecoder.decode(38767) + suitableFpsRange[0] + StringDecoder.decode(3382)
                        + suitableFpsRange[1]);
            }
        }
        return suitableFpsRange;
    }

    /**
     * Returns null when no camera is open or getParameters throws; every caller treats null as
     * nothing to do.
     */
    private Camera.Parameters getCameraParameters() {
        Camera.Parameters parameters = null;
        try {
            if (camera != null) {
                parameters = camera.getParameters();
            }
        } catch (Exception e) {
            LiteavLog.e(TAG, StringDecoder.decode(38769), e);
        }
        return parameters;
    }

    @Override
    public void stopCapture() {
        if (camera != null) {
            // The error callback is removed first so that errors raised while stopping and
            // releasing do not reach the listener. Calling stopCapture again does nothing to the
            // camera.
            camera.setErrorCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        surfaceTexture = null;
        maxZoomCache = 0;
    }

    @Override
    public void focusAt(int x, int y) {
        if (!autoFocusEnabled) {
            return;
        }

        if (previewSize == null || x < 0 || x >= previewSize.width || y < 0 || y >= previewSize.height) {
            LiteavLog.w(TAG, StringDecoder.decode(38775), x, y);
            return;
        }

        LiteavLog.i(TAG, StringDecoder.decode(38772), x, y);
        try {
            camera.cancelAutoFocus();
        } catch (Exception e) {
            LiteavLog.e(TAG, StringDecoder.decode(38774), e);
            return;
        }
        final Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return;
        }
        if (focusAreaSupported) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            // A ratio of 2 gives a 400-unit focus square and a ratio of 3 gives a 600-unit
            // metering square, each with the maximum area weight of 1000.
            focusAreas.add(new Camera.Area(focusRect(x, y, 2.0f), 1000));
            parameters.setFocusAreas(focusAreas);
        }
        if (meteringAreaSupported) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(focusRect(x, y, 3.0f), 1000));
            parameters.setMeteringAreas(meteringAreas);
        }
        try {
            camera.setParameters(parameters);
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            LiteavLog.e(TAG, StringDecoder.decode(38773), e);
        }
    }

    /**
     * Maps a preview pixel to the camera's -1000..1000 area space. Example: preview 1280x720, tap
     * at (640,360), ratio 2 gives side 400 and center (0,0), so the rect is (-200,-200,200,200).
     */
    private Rect focusRect(float x, float y, float sizeRatio) {
        // 将显示坐标转换成camera坐标（-1000, -1000）~（1000, 1000）
        int sideLength = (int) (sizeRatio * 200.0f);
        // 横向换算
        int centerX = (int) (x / previewSize.width * 2000.0f - 1000.0f);
        // 纵向换算
        int centerY = (int) (y / previewSize.height * 2000.0f - 1000.0f);

        int halfSide = sideLength / 2;
        // 边界检查
        int left = MathUtils.clamp(centerX - halfSide, -1000, 1000);
        // right and bottom are computed from the already clamped left and top. A tap at x=0
        // therefore keeps the full side (-1000 to -600). A tap at x=1279 gives centerX 998, left
        // 798 and right clamped to 1000, which shrinks the width to 202.
        int right = MathUtils.clamp(left + sideLength, -1000, 1000);
        int top = MathUtils.clamp(centerY - halfSide, -1000, 1000);
        int bottom = MathUtils.clamp(top + sideLength, -1000, 1000);

        return new Rect(left, top, right, bottom);
    }

    @Override
    public Rotation getCameraRotation() {
        return cameraRotation;
    }

    @Override
    public void enableAutoFocus(boolean enable) {
        // The flag is stored even with no camera open, so the next startCapture applies it.
        autoFocusEnabled = enable;
        if (camera == null) {
            return;
        }

        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return;
        }

        applyFocusMode(parameters, enable);
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            LiteavLog.e(TAG, "failed to set camera parameters when set focus mode", e);
        }
    }

    @Override
    public void setExposureCompensation(float offset) {
        // offset is expected on a -1..1 scale. With no camera it waits as pending; otherwise the
        // pending flag is cleared and the value is applied now.
        exposureCompensation = offset;
        exposurePending = true;
        if (camera == null) {
            return;
        }
        exposurePending = false;
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return;
        }
        int clipCompensation = exposureCompensationFor(parameters, offset);
        parameters.setExposureCompensation(clipCompensation);

        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            LiteavLog.e(TAG, StringDecoder.decode(38784), e);
        }
    }

    /**
     * min and max both zero means the camera does not support exposure compensation, and 0 is
     * returned. Otherwise the clamped offset is multiplied by maxStep and truncated toward zero.
     * Example: max 12 and offset 0.5 give 6; offset -0.3 gives -3. With min -6, offset -1 gives
     * -12, which the final clamp raises to -6.
     */
    private static int exposureCompensationFor(Camera.Parameters parameters, float offset) {
        int minStep = parameters.getMinExposureCompensation();
        int maxStep = parameters.getMaxExposureCompensation();
        if (minStep == 0 && maxStep == 0) {
            LiteavLog.i(TAG, StringDecoder.decode(38760));
            return minStep;// 不支持
        }
        CaptureEnvironment.getInstance();
        offset = MathUtils.clamp(offset, -1.0f, 1.0f);
        int clipCompensation = (int) (offset * maxStep);
        clipCompensation = MathUtils.clamp(clipCompensation, minStep, maxStep);
        return clipCompensation;
    }

    @Override
    public int getMaxZoom() {
        if (maxZoomCache != 0) {
            return maxZoomCache;
        }
        if (camera == null) {
            return maxZoomCache;
        }

        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return maxZoomCache;
        }

        if (parameters.getMaxZoom() > 0 && parameters.isZoomSupported()) {
            maxZoomCache = parameters.getMaxZoom();
        }
        return maxZoomCache;
    }

    @Override
    public PreviewSize getPreviewSize() {
        return previewSize;
    }

    @Override
    public boolean isZoomSupported() {
        // Reads the live parameters on each call rather than maxZoomCache.
        if (camera == null) {
            return false;
        }

        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return false;
        }

        return parameters.getMaxZoom() > 0 && parameters.isZoomSupported();
    }

    @Override
    public boolean isTorchSupported() {
        if (camera == null) {
            return false;
        }

        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return false;
        }

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        // Checks for the same decoded flash mode that enableTorch sets when turning the torch on.
        return supportedFlashModes != null && supportedFlashModes.contains(StringDecoder.decode(33250));
    }

    @Override
    public boolean isFaceDetectionSupported() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return false;
        }
        // A positive maximum detected-face count is taken as support.
        return parameters.getMaxNumDetectedFaces() > 0;
    }

    @Override
    public void setZoom(float value) {
        pendingZoom = value;
        zoomPending = true;
        if (camera == null) {
            return;
        }
        zoomPending = false;
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return;
        }

        int maxZoom = parameters.getMaxZoom();
        if (maxZoom > 0 && parameters.isZoomSupported()) {
            maxZoom = parameters.getMaxZoom();
            int roundValue = Math.round(value * maxZoom);
            int zoom = MathUtils.clamp(roundValue, 0, maxZoom);
            try {
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            } catch (Exception e) {
                LiteavLog.e(TAG, StringDecoder.decode(38770), e);
            }
        } else {
            LiteavLog.i(TAG, StringDecoder.decode(38771));
        }
    }

    @Override
    public void enableTorch(boolean enabled) {
        if (camera == null) {
            return;
        }
        final String flashMode;
        if (enabled) {
            flashMode = StringDecoder.decode(33250);
        } else {
            flashMode = StringDecoder.decode(33234);
        }

        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return;
        }

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes != null
                && supportedFlashModes.contains(flashMode)) {
            try {
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
            } catch (Exception e) {
                LiteavLog.e(TAG, StringDecoder.decode(38776), e);
            }
        }
    }

    /**
     * Picks the supported discrete rate closest to the expected one, and a tie keeps the earlier
     * entry. Example: supported 15, 24 and 30 with 25 expected gives 24. Returns 1 when parameters
     * or the list are unavailable. It reads fresh parameters from the camera, not the object that
     * startCapture is still editing.
     */
    private int chooseFrameRate(int expectedFrameRate) {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) {
            return 1;
        }
        List<Integer> supportedPreviewFrameRates = parameters.getSupportedPreviewFrameRates();
        if (supportedPreviewFrameRates == null || supportedPreviewFrameRates.isEmpty()) {
            LiteavLog.e(TAG, StringDecoder.decode(38759));
            return 1;
        }

        int expectedFpsTemp = supportedPreviewFrameRates.get(0);
        for (int frameRate : supportedPreviewFrameRates) {
            if (Math.abs(expectedFrameRate - frameRate) < Math.abs(expectedFrameRate - expectedFpsTemp)) {
                expectedFpsTemp = frameRate;
            }
        }
        LiteavLog.i(TAG, StringDecoder.decode(38758), expectedFpsTemp);
        return expectedFpsTemp;
    }

    /**
     * A null supported list becomes an empty list, and PreviewSizeSelector then chooses the size
     * for the expected dimensions and rotation.
     */
    private static PreviewSize choosePreviewSize(Camera.Parameters parameters, Rotation rotation,
                                                 int expectedWidth, int expectedHeight) {
        List<Camera.Size> sortedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<PreviewSize> previewSizeList = new ArrayList<>();
        if (sortedPreviewSizes != null) {
            for (Camera.Size size : sortedPreviewSizes) {
                previewSizeList.add(new PreviewSize(size.width, size.height));
            }
        }
        return PreviewSizeSelector.selectBestSize(previewSizeList, rotation, expectedWidth, expectedHeight);
    }

    @Override
    public boolean isPreviewSizeSatisfied(int width, int height, boolean checkAspectRatio) {
        boolean satisfied = true;
        if (camera != null) {
            Camera.Parameters parameters = getCameraParameters();
            if (parameters == null) {
                return true;
            }
            // 期望分辨率对应的最佳尺寸比当前尺寸大或宽高比不同时，当前尺寸不满足
            PreviewSize bestSize = choosePreviewSize(parameters, cameraRotation, width, height);
            if (bestSize != null) {
                if (bestSize.width * bestSize.height > previewSize.height * previewSize.width) {
                    satisfied = false;
                }
                if (checkAspectRatio
                        && Math.abs(bestSize.getAspectRatio() - previewSize.getAspectRatio()) > 0.001) {
                    satisfied = false;
                }
            }
        }
        LiteavLog.i(TAG, StringDecoder.decode(38777).concat(String.valueOf(satisfied)));
        return satisfied;
    }

    @Override
    public boolean isFocusAreaSupported() {
        return focusAreaSupported;
    }

    @Override
    public void onError(int error, Camera camera) {
        if ((error == Camera.CAMERA_ERROR_UNKNOWN || error == Camera.CAMERA_ERROR_EVICTED
                || error == Camera.CAMERA_ERROR_SERVER_DIED) && errorListener != null) {
            errorListener.onCameraError(this);
        }
    }

    /**
     * When enabled, the first decoded focus mode is set if the camera supports it. When disabled,
     * or when that mode is unsupported, the second decoded mode is set if supported. Otherwise, or
     * when the focus mode list is null, the focus mode is left unchanged.
     */
    private static void applyFocusMode(Camera.Parameters parameters, boolean enable) {
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes == null) {
            return;
        }

        if (enable) {
            String enabledFocusMode = StringDecoder.decode(3910);
            if (focusModes.contains(enabledFocusMode)) {
                parameters.setFocusMode(enabledFocusMode);
                LiteavLog.i(TAG, StringDecoder.decode(38763));
                return;
            }
        }

        String defaultFocusMode = StringDecoder.decode(33247);
        if (focusModes.contains(defaultFocusMode)) {
            parameters.setFocusMode(defaultFocusMode);
            LiteavLog.i(TAG, StringDecoder.decode(38764));
        }
    }
}
