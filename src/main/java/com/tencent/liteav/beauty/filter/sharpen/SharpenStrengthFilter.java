/*
 * Single-input GL stage that passes a sharpen strength and the texel size of its output to its
 * shader; the strength uniform always gets the stored value plus 0.7.
 */
package com.tencent.liteav.beauty.filter.sharpen;

import android.opengl.GLES20;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.videobase.filter.BaseFilter;
import com.tencent.liteav.videobase.frame.FramePool;

public final class SharpenStrengthFilter extends BaseFilter {

    /**
     * Raw strength before the 0.7 offset; only this value decides canBeSkipped.
     */
    private float m_sharpenStrength   = 0f; // 锐化强度
    private int   m_sharpenStrengthLoc;     // 锐化强度属性位置
    private int   m_widthLoc;
    private int   m_heightLoc;

    public SharpenStrengthFilter() {
        super(SigL360.decode(37510), SigL360.decode(37511));
    }

    public void setStrength(float strength) {
        LiteavLog.i(SigL360.decode(37513), SigL360.decode(37512) + strength);
        m_sharpenStrength = strength;
        // The offset is applied only to the uniform, so a stored 0 sends 0.7 while the stage still
        // reports skippable; a stored 0.5 sends 1.2.
        setFloatOnDraw(m_sharpenStrengthLoc, strength + 0.7f);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One-pixel step in texture coordinates: a width of 640 gives 0.0015625.
        setFloatOnDraw(m_widthLoc, 1.0f / width);
        setFloatOnDraw(m_heightLoc, 1.0f / height);
    }

    @Override
    public void onInit(FramePool preFrame) {
        super.onInit(preFrame);
        m_sharpenStrengthLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37514));
        m_widthLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37515));
        m_heightLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37516));
        // Runs after the lookups so the stored strength reaches the newly found location.
        setStrength(m_sharpenStrength);
    }

    @Override
    public boolean canBeSkipped() {
        return isLessOrEqualZero(m_sharpenStrength);
    }
}
