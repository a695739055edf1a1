/*
 * Sets up an offscreen EGL pbuffer context plus a shader program, a SurfaceTexture bound to that
 * program's texture, and a Surface wrapping it that producers can draw into. The sized constructor
 * runs initEgl, makeCurrent and then release in that order, because release issues GL calls that
 * need the new context current on this thread. Frame arrival is signalled through frameLock and
 * frameAvailable. destroy tears everything down, and it is also triggered when the
 * SurfaceTextureHolder reports it was released.
 */
package com.tencent.thumbplayer.render.egl;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.util.Log;
import android.view.Surface;

import com.SigL360;
import com.tencent.thumbplayer.codec2.Logger2;
import com.tencent.thumbplayer.codec.surface.SurfaceTextureHolder;
import com.tencent.thumbplayer.codec.surface.TextureSurface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@TargetApi(14)
public class EglOffscreenSurface implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = SigL360.d(30342);
    EGL10 egl;
    EGLContext context;
    EGLDisplay display;
    EGLSurface eglSurface;
    Object frameLock = new Object();
    boolean frameAvailable;
    SurfaceTextureHolder surfaceTexture;
    ShaderProgram program;
    Surface surface;

    /**
     * Creates no EGL objects of its own, so release needs a GL context already current on the
     * calling thread; afterwards makeCurrent throws because egl stays null.
     */
    public EglOffscreenSurface() {
        this.release();
    }

    public EglOffscreenSurface(int width, int height) {
        // Zero or negative sizes are rejected before any EGL object is created.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException();
        }

        this.initEgl(width, height);
        this.makeCurrent();
        this.release();
    }

    // Creates the shader program, the SurfaceTexture bound to its texture and the output Surface.
    void release() {
        this.program = new ShaderProgram();
        this.program.init();
        this.surfaceTexture = new SurfaceTextureHolder(this.program.getTextureId());
        // Ties the lifetimes together: when the holder reports its release, this object destroys
        // its EGL surface and context too.
        this.surfaceTexture.setReleaseListener(new SurfaceTextureHolder.ReleaseListener() {
            @Override
            public void onReleased() {
                Logger2.debug(EglOffscreenSurface.TAG, SigL360.d(30340) + EglOffscreenSurface.this.surfaceTexture + SigL360.d(30341));
                EglOffscreenSurface.this.destroy();
            }
        });
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.surface = new TextureSurface(this.surfaceTexture);

    }

    void initEgl(int width, int height) {
        this.egl = (EGL10) EGLContext.getEGL();
        this.display = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (!this.egl.eglInitialize(this.display, null)) {
            throw new RuntimeException(SigL360.d(30348));
        }

        int[] configAttribs = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        // Only one matching config is requested, and configs[0] is used for both the context and
        // the pbuffer so the two stay compatible.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!this.egl.eglChooseConfig(this.display, configAttribs, configs, 1, numConfigs)) {
            throw new RuntimeException(SigL360.d(30347));
        }

        int[] contextAttrs = {
                0x3098,
                2,
                EGL10.EGL_NONE
        };

        this.context = this.egl.eglCreateContext(this.display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttrs);
        // Errors are checked before the null test, so a failed call that left a pending error
        // throws from checkEglError first.
        this.checkEglError(SigL360.d(30343));

        if (this.context == null) {
            throw new RuntimeException(SigL360.d(30346));
        }

        int[] surfaceAttrs = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        this.eglSurface = this.egl.eglCreatePbufferSurface(this.display, configs[0], surfaceAttrs);
        this.checkEglError(SigL360.d(30344));

        if (this.eglSurface == null) {
            throw new RuntimeException(SigL360.d(30345));
        }
    }

    void checkEglError(String msg) {
        boolean failed = false;

        int error;
        // Loops until eglGetError reports success so that every queued error is logged in hex,
        // then throws once if any error was seen.
        while ((error = this.egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(TAG, msg + SigL360.d(30349) + Integer.toHexString(error));
            failed = true;
        }
        if (failed) {
            throw new RuntimeException(SigL360.d(30350));
        }
    }

    public void destroy() {
        if (this.egl != null) {
            // The context is unbound only when it is current on this thread, so the following
            // destroy calls can release it immediately.
            if (this.egl.eglGetCurrentContext().equals(this.context)) {
                this.egl.eglMakeCurrent(this.display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            }
            this.egl.eglDestroySurface(this.display, this.eglSurface);
            this.egl.eglDestroyContext(this.display, this.context);
        }
        // Runs even when egl is null, as on the no-argument constructor path, so the Surface
        // created by release is still freed.
        this.surface.release();

        this.display = null;
        this.context = null;
        this.eglSurface = null;
        this.egl = null;
        this.program = null;
        this.surface = null;
        this.surfaceTexture = null;
    }

    public void makeCurrent() {
        if (this.egl == null) {
            throw new RuntimeException(SigL360.d(30353));
        }

        this.checkEglError(SigL360.d(30351));
        // Binds the pbuffer as both the draw and the read surface; any leftover error is drained
        // and raised first by checkEglError.
        if (!this.egl.eglMakeCurrent(this.display, this.eglSurface, this.eglSurface, this.context)) {
            throw new RuntimeException(SigL360.d(30352));
        }
    }


    public Surface getSurface() {
        return surface;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this.frameLock) {
            // A second frame arriving before the flag is cleared is treated as an error; notifyAll
            // wakes every thread waiting on frameLock.
            if (this.frameAvailable) {
                throw new RuntimeException(SigL360.d(30354));
            }
            this.frameAvailable = true;
            this.frameLock.notifyAll();
        }
    }
}
