/*
 * First stage of the sharpen chain, built from native program 13, that sends its shader a
 * per-pixel sampling step sized from the output.
 */
package com.tencent.liteav.beauty.filter.sharpen;

import android.opengl.GLES20;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.beauty.NativeLoad;
import com.tencent.liteav.videobase.filter.BaseFilter;
import com.tencent.liteav.videobase.frame.FramePool;

public final class TexelSizeFilter extends BaseFilter {

    private int  m_widthScaleLoc    = -1; // widthScale属性位置
    private int  m_heightScaleLoc   = -1; // heightScale属性位置

    TexelSizeFilter() {
        super(null, null);
    }

    @Override
    public int buildProgram() {
        return NativeLoad.nativeLoadGLProgram(13);
    }

    @Override
    public void onInit(FramePool preFrame) {
        super.onInit(preFrame);
        // Only the locations are fetched here; the uniform values come from onOutputSizeChanged.
        m_widthScaleLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37492));
        m_heightScaleLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37493));
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Same rule as DeviceAdaptiveFilter: a shorter side under 540 pixels gives a step of 2,
        // otherwise 4. For 1920x1080 the step is 4, so widthScale is 4/1920 ≈ 0.00208 and
        // heightScale is 4/1080 ≈ 0.0037.
        float scale = 2.0f;
        if (width > height) {
            scale = (height < 540) ? 2.0f : 4.0f;
        } else {
            scale = (width < 540) ? 2.0f : 4.0f;
        }
        LiteavLog.i(SigL360.decode(37518), SigL360.decode(37517) + scale);
        setFloatOnDraw(m_widthScaleLoc, scale / width);
        setFloatOnDraw(m_heightScaleLoc, scale / height);
    }
}
