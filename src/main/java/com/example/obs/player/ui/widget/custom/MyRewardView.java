package com.example.obs.player.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows the viewer's rewards in the live room.
 */
public class MyRewardView extends FrameLayout {

    public MyRewardView(Context context) {
        super(context);
    }

    public MyRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
