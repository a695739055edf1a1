package com.example.obs.player.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Shows the queue of toys sent to the anchor.
 */
public class ToyQueueView extends LinearLayout {

    public ToyQueueView(Context context) {
        super(context);
    }

    public ToyQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
