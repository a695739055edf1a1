/*
 * Builds the skin-smoothing pass as a graph. A pair of one-direction passes blurs the input, then
 * a downscale stage mixes the input with that blur, and a second blur pair smooths the result.
 * SmoothBlendFilter then combines the original input with both blurred images. The four
 * BeautyEffect setters cache their level and forward it to the blend stage, and onInit re-sends
 * the cached levels.
 */
package com.tencent.liteav.beauty.filter.smooth;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.liteav.beauty.filter.BeautyEffect;
import com.tencent.liteav.videobase.filter.BaseTransport;
import com.tencent.liteav.videobase.frame.FramePool;

public final class SmoothFilterGroup extends BaseTransport implements BeautyEffect {

    /**
     * Cached levels re-sent in onInit; the defaults of 0.2, 0.2, 0.2 and 0 make the blend stage
     * active after init even with no setter call.
     */
    private float m_smoothIntensity           = 0.2f;
    private float m_toneIntensity             = 0.2f;
    private float m_detailIntensity           = 0.2f;
    private float m_sharpenIntensity          = 0.0f;
    @NonNull
    private final BlurPassFilter m_firstVerticalBlur;
    @NonNull
    private final BlurPassFilter m_firstHorizontalBlur;
    @NonNull
    private final ScaledDownFilter m_downscaleFilter;
    @NonNull
    private final SmoothBlendFilter m_smoothBlendFilter;
    @NonNull
    private final BlurPassFilter m_secondVerticalBlur;
    @NonNull
    private final BlurPassFilter m_secondHorizontalBlur;

    public SmoothFilterGroup() {
        m_firstVerticalBlur = new BlurPassFilter(true);
        m_firstHorizontalBlur = new BlurPassFilter(false);
        m_downscaleFilter = new ScaledDownFilter();
        m_smoothBlendFilter = new SmoothBlendFilter();
        m_secondVerticalBlur = new BlurPassFilter(true);
        m_secondHorizontalBlur = new BlurPassFilter(false);

        BaseTransport.Node baseNode = inputNode;

        BaseTransport.Node firstVerticalNode = addNode(m_firstVerticalBlur);
        firstVerticalNode.addInput(baseNode);
        BaseTransport.Node firstHorizontalNode = addNode(m_firstHorizontalBlur);
        firstHorizontalNode.addInput(firstVerticalNode);

        BaseTransport.Node downNode = addNode(m_downscaleFilter);
        downNode.addInput(baseNode);
        String input1 = SigL360.decode(32482);
        // The first blurred image is the named second input; the plain input is the first.
        downNode.addNamedInput(input1, firstHorizontalNode);

        BaseTransport.Node secondVerticalNode = addNode(m_secondVerticalBlur);
        // The second blur pair reads the downscale result, not the raw input.
        secondVerticalNode.addInput(downNode);
        BaseTransport.Node secondHorizontalNode = addNode(m_secondHorizontalBlur);
        secondHorizontalNode.addInput(secondVerticalNode);

        BaseTransport.Node smoothNode = addNode(m_smoothBlendFilter);
        smoothNode.addInput(baseNode);
        // Three inputs: the original frame, the first blur under the shared key, and the second
        // blur under its own key.
        smoothNode.addNamedInput(input1, firstHorizontalNode);
        smoothNode.addNamedInput(SigL360.decode(37487), secondHorizontalNode);
    }

    @Override
    public void setStrengthLevel(float intensity) {
        m_smoothIntensity = intensity;
        m_smoothBlendFilter.setStrength(intensity);
    }

    @Override
    public void setToneLevel(float intensity) {
        m_toneIntensity = intensity;
        m_smoothBlendFilter.setTone(intensity);
    }

    @Override
    public void setDetailLevel(float intensity) {
        m_detailIntensity = intensity;
        m_smoothBlendFilter.setDetail(intensity);
    }

    @Override
    public void setSharpenLevel(float intensity) {
        m_sharpenIntensity = intensity;
        m_smoothBlendFilter.setSharpen(intensity);
    }

    @Override
    public boolean canBeSkipped() {
        // Only the blend stage decides. Before onInit its stored values are all 0, so the group
        // reports skippable until init or a positive setter call.
        return m_smoothBlendFilter.canBeSkipped();
    }

    @Override
    public void onInit(FramePool preFrame) {
        super.onInit(preFrame);
        // Runs after super.onInit and pushes every cached level through the blend filter's setters
        // again, so earlier settings or the defaults are applied.
        m_smoothBlendFilter.setStrength(m_smoothIntensity);
        m_smoothBlendFilter.setTone(m_toneIntensity);
        m_smoothBlendFilter.setDetail(m_detailIntensity);
        m_smoothBlendFilter.setSharpen(m_sharpenIntensity);
    }
}
