/*
 * One-direction blur pass that runs at a reduced size and tells its shader how far apart to sample
 * along a single axis; SmoothFilterGroup pairs a true and a false instance to blur both ways.
 */
package com.tencent.liteav.beauty.filter.smooth;

import android.opengl.GLES20;

import com.SigL360;
import com.tencent.liteav.videobase.filter.BaseFilter;
import com.tencent.liteav.videobase.frame.FramePool;

final class BlurPassFilter extends BaseFilter {

    private final boolean m_horizontalPass;
    private int m_widthOffsetLoc   = -1;
    private int m_heightOffsetLoc  = -1;

    public BlurPassFilter(boolean vertical) {
        super(SigL360.decode(37498), SigL360.decode(37499));
        m_horizontalPass = vertical;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Caps the shorter side at 360 pixels and never scales up: 1280x720 gets scale 0.5 and
        // becomes 640x360, while 480x320 keeps scale 1.
        float scale = Math.min(1f, 360f / Math.min(width, height));
        int scaledWidth = Math.round((float) width * scale);
        int scaledHeight = Math.round((float) height * scale);

        super.onOutputSizeChanged(scaledWidth, scaledHeight);

        // When the flag is true, only the height offset is non-zero, at 1.5 texels of the reduced
        // height (about 0.00417 at 360). Otherwise only the width offset is set.
        if (m_horizontalPass) {
            setFloatOnDraw(m_widthOffsetLoc, 0.0f);
            setFloatOnDraw(m_heightOffsetLoc, 1.5f / scaledHeight);
        } else {
            setFloatOnDraw(m_widthOffsetLoc, 1.5f / scaledWidth);
            setFloatOnDraw(m_heightOffsetLoc, 0.0f);
        }
    }

    @Override
    public void onInit(FramePool preFrame) {
        super.onInit(preFrame);
        m_widthOffsetLoc = GLES20.glGetUniformLocation(getProgramId(), SigL360.decode(37492));
        m_heightOffsetLoc = GLES20.glGetUniformLocation(getProgramId(), SigL360.decode(37493));
    }
}
