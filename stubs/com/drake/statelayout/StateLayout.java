/*
 * Stand-in for drake StateLayout (com.drake.statelayout), which no registry here serves: a
 * container for content that can also be loading, empty or failed.
 */
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
