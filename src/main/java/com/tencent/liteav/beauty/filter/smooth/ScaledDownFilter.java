/*
 * Two-input stage that renders at a size whose shorter side is capped at 360 pixels, the same cap
 * BlurPassFilter uses, so 1920x1080 becomes 640x360.
 */
package com.tencent.liteav.beauty.filter.smooth;

import com.SigL360;
import com.tencent.liteav.videobase.multiinput.TwoInputFilter;

public final class ScaledDownFilter extends TwoInputFilter {

    public ScaledDownFilter() {
        super(SigL360.decode(37488), SigL360.decode(37489));
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        float scale = Math.min(1.0f, 360.0f / Math.min(width, height));
        super.onOutputSizeChanged(Math.round((float) width * scale), Math.round((float) height * scale));
    }
}
