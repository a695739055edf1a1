package com.example.obs.player.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the drawn lottery numbers shown in the live room.
 */
public class LotteryNumberView extends LinearLayout {

    public LotteryNumberView(Context context) {
        super(context);
    }

    public LotteryNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
