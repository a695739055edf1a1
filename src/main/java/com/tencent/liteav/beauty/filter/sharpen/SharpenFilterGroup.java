/*
 * Chains four filters into a sharpening pass. The input goes through TexelSizeFilter, then
 * DeviceAdaptiveFilter, which also reads the untouched input as a named second input. Next comes
 * SharpenStrengthFilter, and finally EdgeDetectFilter, which again pairs the result with the
 * original input. Each BeautyEffect setter drives one stage: strength drives the adaptive blend,
 * tone and detail drive the edge stage, and sharpen drives the strength stage. The first two
 * stages are sized down by m_resizeRatio.
 */
package com.tencent.liteav.beauty.filter.sharpen;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.beauty.filter.BeautyEffect;
import com.tencent.liteav.videobase.filter.BaseTransport;

public final class SharpenFilterGroup extends BaseTransport implements BeautyEffect {

    private float m_sharpenAmount   = 0.1f;    // 锐化强度
    /**
     * Divisor for the size given to the first two stages; a value of 1 leaves them at full size.
     */
    private float m_resizeRatio     = 2.0f;    // 内部分辨率降低倍数
    private int   m_sharpenWidth    = 0;       // 锐化滤镜的宽
    private int   m_sharpenHeight   = 0;       // 锐化滤镜的高

    @NonNull
    private final EdgeDetectFilter        m_edgeFilter;
    @NonNull
    private final TexelSizeFilter         m_scaleFilter;
    @NonNull
    private final DeviceAdaptiveFilter    m_sharpenFilter;
    @NonNull
    private final SharpenStrengthFilter   m_strengthFilter;

    public SharpenFilterGroup() {
        m_edgeFilter = new EdgeDetectFilter();
        m_scaleFilter = new TexelSizeFilter();
        m_sharpenFilter = new DeviceAdaptiveFilter();
        m_strengthFilter = new SharpenStrengthFilter();

        BaseTransport.Node baseNode = inputNode;
        BaseTransport.Node scaleNode = addNode(m_scaleFilter);
        scaleNode.addInput(baseNode);
        BaseTransport.Node sharpNode = addNode(m_sharpenFilter);
        sharpNode.addInput(scaleNode);
        // The same encoded key names the second input of both two-input stages.
        String input1 = SigL360.decode(32482);
        sharpNode.addNamedInput(input1, baseNode);

        BaseTransport.Node strengthNode = addNode(m_strengthFilter);
        strengthNode.addInput(sharpNode);

        BaseTransport.Node edgeNode = addNode(m_edgeFilter);
        edgeNode.addInput(strengthNode);
        edgeNode.addNamedInput(input1, baseNode);
    }

    @Override
    public boolean canBeSkipped() {
        // The texel-size stage is not consulted; the group is skippable only when all three other
        // stages are.
        return m_sharpenFilter.canBeSkipped()
                && m_edgeFilter.canBeSkipped()
                && m_strengthFilter.canBeSkipped();
    }

    @Override
    public void setStrengthLevel(float intensity) {
        LiteavLog.i(SigL360.decode(37501), SigL360.decode(37500) + intensity);
        m_sharpenFilter.m_blendStrength = intensity;
        // Both the field and the uniform are updated, so a later onInit of that filter re-sends
        // the same value.
        m_sharpenFilter.setFloatOnDraw(m_sharpenFilter.m_blendLoc, intensity);
    }

    @Override
    public void setToneLevel(float intensity) {
        LiteavLog.i(SigL360.decode(37503), SigL360.decode(37502) + intensity);
        m_edgeFilter.m_edgeStrength = intensity;
        m_edgeFilter.setFloatOnDraw(m_edgeFilter.m_widthLoc, intensity);
    }

    @Override
    public void setDetailLevel(float intensity) {
        LiteavLog.i(SigL360.decode(37503), SigL360.decode(37504) + intensity);
        m_edgeFilter.m_edgeSize = intensity;
        // Halved to match how EdgeDetectFilter.onInit sends the stored size.
        m_edgeFilter.setFloatOnDraw(m_edgeFilter.m_offsetLoc, intensity / 2.0f);
    }

    @Override
    public void setSharpenLevel(float intensity) {
        LiteavLog.i(SigL360.decode(37506), SigL360.decode(37505) + intensity);
        m_sharpenAmount = intensity;
        // Divided by 1.2 here, then SharpenStrengthFilter adds 0.7: a level of 0.6 is stored as
        // 0.5 and reaches the shader as 1.2.
        m_strengthFilter.setStrength(intensity / 1.2f);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        m_sharpenWidth = width;
        m_sharpenHeight = height;
        // Float comparison with a tolerance. With the default ratio of 2, a 1280x720 output gives
        // 640x360, and the int cast truncates, so 1081 becomes 540.
        if (Math.abs(m_resizeRatio - 1.0f) > 0.00001) {
            m_sharpenWidth = (int) ((float) m_sharpenWidth / m_resizeRatio);
            m_sharpenHeight = (int) ((float) m_sharpenHeight / m_resizeRatio);
        }
        LiteavLog.i(SigL360.decode(37506), SigL360.decode(37507), m_resizeRatio,
                m_sharpenWidth, m_sharpenHeight);
        // Only these two stages are sent the reduced size by this method.
        m_scaleFilter.onOutputSizeChanged(m_sharpenWidth, m_sharpenHeight);
        m_sharpenFilter.onOutputSizeChanged(m_sharpenWidth, m_sharpenHeight);
    }
}
