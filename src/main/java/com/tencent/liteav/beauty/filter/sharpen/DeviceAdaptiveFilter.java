/*
 * Two-input sharpening stage whose GL program depends on the device. It normally loads one native
 * program, and loads another only when the brand, model and OS version all match fixed encoded
 * strings. Its blend strength sits in package-visible fields that SharpenFilterGroup writes
 * directly. Each change of output size sends the shader a per-pixel sampling step.
 */
package com.tencent.liteav.beauty.filter.sharpen;

import android.opengl.GLES20;

import com.SigL360;
import com.tencent.liteav.base.system.LiteavSystemInfo;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.beauty.NativeLoad;
import com.tencent.liteav.videobase.frame.FramePool;
import com.tencent.liteav.videobase.multiinput.TwoInputFilter;

public final class DeviceAdaptiveFilter extends TwoInputFilter {

    private int  m_widthScaleLoc  = -1;     // widthScale属性位置
    private int  m_heightScaleLoc = -1;     // heightScale属性位置
    /**
     * Package-visible so SharpenFilterGroup can push a new strength straight to this uniform; it
     * stays -1 until onInit runs.
     */
    int  m_blendLoc        = -1;     // blend属性位置
    /**
     * Starts at 0, so the stage reports skippable until a positive strength is set.
     */
    float m_blendStrength   = 0f;

    DeviceAdaptiveFilter() {
        super(null, null);
    }

    @Override
    public boolean canBeSkipped() {
        return isLessOrEqualZero(m_blendStrength);
    }

    @Override
    public int buildProgram() {
        // one specific brand, model and OS version loads a different program
        if (!LiteavSystemInfo.getBrand().equals(SigL360.decode(47))
                || !LiteavSystemInfo.getModel().equals(SigL360.decode(37519))
                || !LiteavSystemInfo.getSystemOSVersion().equals(SigL360.decode(37520))) {
            // A mismatch in any one of the three checks lands here; only an exact match of all
            // three reaches the log call and program 15.
            return NativeLoad.nativeLoadGLProgram(5);
        }

        LiteavLog.d(SigL360.decode(37501), SigL360.decode(37521));
        return NativeLoad.nativeLoadGLProgram(15);
    }

    @Override
    public void onInit(FramePool preFrame) {
        super.onInit(preFrame);
        m_widthScaleLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37492));
        m_heightScaleLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37493));
        m_blendLoc = GLES20.glGetUniformLocation(this.getProgramId(), SigL360.decode(37482));
        // Re-sends the cached strength so a value set before the uniform location was known
        // reaches the program.
        setFloatOnDraw(m_blendLoc, m_blendStrength);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The shorter side picks the step: below 540 pixels it is 2, else 4. In the sharpen group
        // a 1280x720 output arrives as 640x360, so height 360 gives 2, widthScale 2/640 = 0.003125
        // and heightScale 2/360 ≈ 0.00556. A square size takes the else branch.
        float scale = 2.0f;
        if (width > height) {
            scale = (height < 540) ? 2.0f : 4.0f;
        } else {
            scale = (width < 540) ? 2.0f : 4.0f;
        }
        LiteavLog.i(SigL360.decode(37501), SigL360.decode(37522) + scale);
        setFloatOnDraw(m_widthScaleLoc, scale / width);
        setFloatOnDraw(m_heightScaleLoc, scale / height);
    }
}
