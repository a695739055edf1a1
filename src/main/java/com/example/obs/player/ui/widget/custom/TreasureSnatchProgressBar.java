package com.example.obs.player.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The progress bar of a treasure-snatch round.
 */
public class TreasureSnatchProgressBar extends FrameLayout {

    public TreasureSnatchProgressBar(Context context) {
        super(context);
    }

    public TreasureSnatchProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
