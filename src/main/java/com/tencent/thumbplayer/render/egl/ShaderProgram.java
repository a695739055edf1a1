/*
 * Compiles and links a fixed vertex and fragment shader pair, looks up the attribute and uniform
 * locations it needs, and creates one texture for a SurfaceTexture to write into. The constructor
 * prepares only CPU-side data (a direct vertex buffer and an identity matrix), so it makes no GL
 * calls. init does make GL calls and must run with a context current, and getTextureId returns a
 * real name only after it. Failures in init surface as RuntimeException, thrown either directly or
 * through checkGlError.
 */
package com.tencent.thumbplayer.render.egl;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.SigL360;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ShaderProgram {
    private final String TAG = SigL360.d(30357);
    private int programHandle;
    private final FloatBuffer vertexBuffer;

    /**
     * The four corners of the square from -1 to 1, each given as x, y, z then u, v: bottom-left,
     * bottom-right, top-left, top-right, each mapped to the matching texture corner.
     */
    private final float[] vertices = new float[]{
            -1f, -1f, 0.0f, 0.0f, 0.0f,
            1f, -1f, 0.0f, 1.0f, 0.0f,
            -1f, 1f, 0.0f, 0.0f, 1.0f,
            1f, 1f, 0.0f, 1.0f, 1.0f
    };
    private int positionHandle;
    private int mvpMatrixHandle;
    private int texCoordsHandle;
    private int textureHandle;
    /**
     * Sentinel value until init generates a real texture name.
     */
    private int textureId = -12345;
    private float[] mvpMatrix = new float[16];
    private float[] m44 = new float[16];

    public int getTextureId() {
        return this.textureId;
    }

    public ShaderProgram() {
        // 20 floats at 4 bytes each give an 80-byte direct buffer in native order for GL to read.
        // position(0) rewinds it after the put so reads start at the first vertex, and the cast to
        // Buffer makes that call bind to Buffer.position on every Java runtime.
        vertexBuffer = ByteBuffer.allocateDirect(this.vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) vertexBuffer.put(vertices)).position(0);
        Matrix.setIdentityM(this.m44, 0);

    }

    /**
     * Returns the shader handle, or 0 after logging the info log and deleting the shader when
     * compilation fails; callers treat 0 as failure.
     */
    private int compileShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        checkGlError(SigL360.d(30355) + type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == GLES20.GL_FALSE) {
            Log.e(TAG, SigL360.d(30356) + type + SigL360.d(34));
            Log.e(TAG, SigL360.d(35) + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }

        return shader;
    }

    /**
     * Returns 0 if either shader fails to compile or the program fails to link; a link failure
     * also deletes the program.
     */
    private int createProgram(String vertexSource, String fragmentSource) {
        int vs = this.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vs == 0) {
            return 0;
        }

        int fs = this.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fs == 0) {
            return 0;
        }

        int program = GLES20.glCreateProgram();
        checkGlError(SigL360.d(30358));
        if (program == 0) {
            Log.e(TAG, SigL360.d(30359));
        }

        GLES20.glAttachShader(program, vs);
        checkGlError(SigL360.d(30360));
        GLES20.glAttachShader(program, fs);
        checkGlError(SigL360.d(30360));
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, SigL360.d(30361));
            Log.e(TAG, GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }

        return program;
    }

    public void checkGlError(String op) {
        // Reads only one queued GL error, so earlier errors left in the queue can surface at a
        // later check.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + SigL360.d(30362) + error;
            Log.e(TAG, msg);
            throw new RuntimeException(msg);
        }
    }


    public void init() {
        this.programHandle = this.createProgram(SigL360.d(30363), SigL360.d(30364));
        // GL_FALSE is 0, the value createProgram returns on any failure.
        if (this.programHandle == GLES20.GL_FALSE) {
            throw new RuntimeException(SigL360.d(30379));
        }

        this.positionHandle = GLES20.glGetAttribLocation(this.programHandle, SigL360.d(30365));
        checkGlError(SigL360.d(30366));
        // A location of -1 means the linked program has no active variable with that name, so the
        // program cannot be fed and init stops here.
        if (this.positionHandle == -1) {
            throw new RuntimeException(SigL360.d(30378));
        }

        this.texCoordsHandle = GLES20.glGetAttribLocation(this.programHandle, SigL360.d(30367));
        checkGlError(SigL360.d(30368));

        if (this.texCoordsHandle == -1) {
            throw new RuntimeException(SigL360.d(30377));
        }

        this.textureHandle = GLES20.glGetUniformLocation(this.programHandle, SigL360.d(30369));
        checkGlError(SigL360.d(30370));
        if (this.textureHandle == -1) {
            throw new RuntimeException(SigL360.d(30376));
        }

        this.mvpMatrixHandle = GLES20.glGetUniformLocation(this.programHandle, SigL360.d(30371));
        checkGlError(SigL360.d(30372));
        if (this.mvpMatrixHandle == -1) {
            throw new RuntimeException(SigL360.d(30375));
        }

        // One texture name is generated and bound, then its filtering and wrap parameters are set;
        // getTextureId returns this name afterwards.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        GLES20.glBindTexture(0x8D65, this.textureId);
        this.checkGlError(SigL360.d(30373));
        GLES20.glTexParameterf(0x8D65, 10241, 9728.0f);
        GLES20.glTexParameterf(0x8D65, 10240, 9729.0f);
        GLES20.glTexParameteri(0x8D65, 10242, 33071);
        GLES20.glTexParameteri(0x8D65, 10243, 33071);
        checkGlError(SigL360.d(30374));
    }
}
