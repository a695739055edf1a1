/*
 * Final smoothing stage that combines three inputs in its shader and receives the texel sizes of
 * its output plus strength, tone, detail and sharpen values. Each setter stores its value for
 * canBeSkipped and pushes it to a uniform whose location onInit looks up. SmoothFilterGroup calls
 * the setters again after init so the stored values reach the program.
 */
package com.tencent.liteav.beauty.filter.smooth;

import android.opengl.GLES20;

import com.SigL360;
import com.tencent.liteav.videobase.frame.FramePool;
import com.tencent.liteav.videobase.multiinput.ThreeInputFilter;

public final class SmoothBlendFilter extends ThreeInputFilter {

    private int   m_widthLoc;                    // width属性位置
    private int   m_heightLoc;                   // height属性位置
    private int   m_strengthLoc;                 // strength属性位置
    private int   m_squareStrengthLoc;           // squareStrength属性位置
    private int   m_detailLoc;                   // detail属性位置
    private int   m_toneLoc;                     // tone属性位置
    /**
     * These four stored values only decide canBeSkipped; all start at 0, so the stage is skippable
     * until a setter gives a positive value.
     */
    private float m_strength        = 0f;
    private float m_tone            = 0f;
    private float m_detail          = 0f;        // 纹理因子
    private float m_sharpenStrength = 0f;        // 锐化因子

    public SmoothBlendFilter() {
        super(SigL360.decode(37490), SigL360.decode(37491));
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Reciprocal sizes give one-pixel steps: a width of 720 becomes about 0.00139.
        this.setFloatOnDraw(m_widthLoc, 1.0f / width);
        this.setFloatOnDraw(m_heightLoc, 1.0f / height);
    }

    @Override
    public void onInit(FramePool preFrame) {
        super.onInit(preFrame);
        m_widthLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37492));
        m_heightLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37493));
        m_strengthLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37494));
        m_squareStrengthLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37495));
        m_detailLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37496));
        m_toneLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37497));
    }

    public void setStrength(float strength) {
        m_strength = strength;
        setFloatOnDraw(m_strengthLoc, strength);
        // Squared and scaled: a strength of 0.5 gives 0.3 x 0.25 = 0.075, and a strength of 1
        // gives 0.3.
        setFloatOnDraw(m_squareStrengthLoc, 0.3f * strength * strength);
    }

    public void setTone(float tone) {
        m_tone = tone;
        setFloatOnDraw(m_toneLoc, tone);
    }

    /**
     * 设置细节强度
     *
     * @param detail 细节强度
     */
    public void setDetail(float detail) {
        m_detail = detail;
        setFloatOnDraw(m_detailLoc, detail);
    }

    /**
     * 设置锐化强度
     *
     * @param sharpenStrength 锐化强度
     */
    public void setSharpen(float sharpenStrength) {
        m_sharpenStrength = sharpenStrength;
        setFloatOnDraw(m_squareStrengthLoc, sharpenStrength);
    }

    @Override
    public boolean canBeSkipped() {
        // Skipped only when all four stored values test as not above zero; a single positive value
        // keeps the stage active.
        return isLessOrEqualZero(m_strength)
                && isLessOrEqualZero(m_tone)
                && isLessOrEqualZero(m_detail)
                && isLessOrEqualZero(m_sharpenStrength);
    }
}
