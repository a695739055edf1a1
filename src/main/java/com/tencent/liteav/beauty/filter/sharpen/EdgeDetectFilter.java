/*
 * Two-input GL stage built from native program 12 that carries edge strength and edge size to its
 * shader; SharpenFilterGroup sets its package-visible fields and uniform locations directly.
 */
package com.tencent.liteav.beauty.filter.sharpen;

import android.opengl.GLES20;

import com.SigL360;
import com.tencent.liteav.beauty.NativeLoad;
import com.tencent.liteav.videobase.frame.FramePool;
import com.tencent.liteav.videobase.multiinput.TwoInputFilter;

public final class EdgeDetectFilter extends TwoInputFilter {

    private int   m_heightLoc        = -1;
    int   m_widthLoc         = -1;
    int   m_offsetLoc        = -1;
    /**
     * Written by SharpenFilterGroup.setToneLevel and sent to the uniform held in m_widthLoc.
     */
    float m_edgeStrength     = 0f;
    /**
     * Stored at full value; the shader receives half of it, both here and in setDetailLevel.
     */
    float m_edgeSize         = 0f;
    private float m_edgeThreshold  = 0f;

    public EdgeDetectFilter() {
        super(null);
    }

    @Override
    public boolean canBeSkipped() {
        // Skipped only when strength, size and threshold all test as not above zero.
        return isLessOrEqualZero(m_edgeStrength)
                && isLessOrEqualZero(m_edgeSize)
                && isLessOrEqualZero(m_edgeThreshold);
    }

    @Override
    public int buildProgram() {
        return NativeLoad.nativeLoadGLProgram(12);
    }

    @Override
    public void onInit(FramePool preFrame) {
        super.onInit(preFrame);
        m_widthLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37508));
        m_heightLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37509));
        m_offsetLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37484));
        // Re-sends the stored values after the lookup so settings made before initialisation take
        // effect; an edge size of 0.8 becomes an offset of 0.4.
        setFloatOnDraw(m_widthLoc, m_edgeStrength);
        setFloatOnDraw(m_offsetLoc, m_edgeSize / 2.0f);
    }
}
