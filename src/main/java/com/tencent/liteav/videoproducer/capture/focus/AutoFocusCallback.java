/*
 * Handles how an app-triggered focus request on a camera2 session turns out, and reports the
 * result back to the owning CameraCapturer. The completion and failure callbacks only post work to
 * the capturer's serial taskQueue. The static handlers then run there, so all focus state is
 * touched from that queue. A request counts as a focus request only if its tag is a CameraCapturer
 * whose focusCanceled is false. Once autofocus locks or fails, resetFocusTrigger puts the shared
 * requestBuilder back to an idle trigger with continuous-video focus and reports the result.
 */
package com.tencent.liteav.videoproducer.capture.focus;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;

/**
 * 该类用于处理 App 侧触发对焦请求后，对焦状态的变化
 */
final class AutoFocusCallback extends CameraCaptureSession.CaptureCallback {

    final CameraCapturer capturer;

    AutoFocusCallback(CameraCapturer capturer) {
        this.capturer = capturer;
    }

    // 判断该请求是否为对焦请求，可以根据它的 Tag 属性是否为 CameraCapturer 来进行判断
    static boolean isAutoFocusRequest(CaptureRequest request) {
        // A canceled focus is treated like any non-focus request, so its results only end the
        // pending focus: the repeating request is not rebuilt and nothing is notified.
        return request.getTag() instanceof CameraCapturer && !((CameraCapturer) request.getTag()).focusCanceled;
    }

    /**
     * Partial results are ignored, so AF state is read only from completed results.
     */
    @Override
    public final void onCaptureProgressed(@NonNull CameraCaptureSession session,
                                          @NonNull CaptureRequest request,
                                          @NonNull CaptureResult partialResult) {
    }

    @Override
    public final void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                         @NonNull CaptureRequest request,
                                         @NonNull TotalCaptureResult result) {
        // 对焦结果放入 capturer 的串行任务队列中处理
        capturer.taskQueue.post(CaptureCompletedTask.create(this, result, session, request));
    }

    static void handleCaptureCompleted(@NonNull AutoFocusCallback callback,
                                       @NonNull TotalCaptureResult result,
                                       @NonNull CameraCaptureSession session,
                                       CaptureRequest request) {
        if (!isAutoFocusRequest(request)) {
            callback.capturer.finishFocusRequest();
            return;
        }
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        // A result without an AF state is handled like a failure: the trigger is reset and the
        // focus is reported as not locked.
        if (afState == null) {
            LiteavLog.e(SigL360.d(38819), SigL360.d(38830));
            callback.resetFocusTrigger(session, request, false);
            return;
        }
        // Only the two locked states end the focus; any other state leaves it pending until a
        // later result arrives.
        if (afState == CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            callback.resetFocusTrigger(session, request, true);
        }
    }

    @Override
    public final void onCaptureFailed(@NonNull CameraCaptureSession session,
                                      @NonNull CaptureRequest request,
                                      @NonNull CaptureFailure failure) {
        LiteavLog.e(SigL360.d(38819), SigL360.d(38831) + failure.getReason());
        // 对焦失败的处理同样放入 capturer 的串行任务队列中
        capturer.taskQueue.post(CaptureFailedTask.create(this, request, session));
    }

    static void handleCaptureFailed(@NonNull AutoFocusCallback callback,
                                    @NonNull CaptureRequest request,
                                    CameraCaptureSession session) {
        if (!isAutoFocusRequest(request)) {
            callback.capturer.finishFocusRequest();
            return;
        }
        callback.resetFocusTrigger(session, request, false);
    }

    final void resetFocusTrigger(CameraCaptureSession session,
                                 CaptureRequest          request,
                                 boolean                 focusWasLocked) {
        // Once the capturer is stopped, nothing is finished, rebuilt or reported.
        if (capturer.isStopped()) {
            return;
        }

        capturer.finishFocusRequest();
        try {
            // The capturer's shared requestBuilder is changed in place, so the idle trigger and
            // continuous-video mode carry into every request it builds later.
            capturer.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            capturer.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            session.setRepeatingRequest(capturer.requestBuilder.build(), null, null);

            // The result is reported only after setRepeatingRequest succeeds; if anything throws,
            // the error is logged and no result is reported.
            if (request.getTag() instanceof CameraCapturer) {
                ((CameraCapturer) request.getTag()).notifyFocusResult(focusWasLocked);
            }
        } catch (Exception e) {
            LiteavLog.e(SigL360.d(38819), SigL360.d(38829) + e);
        }
    }


}
