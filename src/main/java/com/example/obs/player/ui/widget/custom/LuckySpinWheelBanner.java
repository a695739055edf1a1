package com.example.obs.player.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The lucky-spin banner of the live room.
 */
public class LuckySpinWheelBanner extends FrameLayout {

    public LuckySpinWheelBanner(Context context) {
        super(context);
    }

    public LuckySpinWheelBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
