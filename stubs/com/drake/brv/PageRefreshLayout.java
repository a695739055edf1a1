/*
 * Stand-in for drake BRV's PageRefreshLayout (com.drake.brv), which no registry here serves: a
 * container for a paged list.
 */
package com.drake.brv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PageRefreshLayout extends FrameLayout {

    public PageRefreshLayout(Context context) {
        super(context);
    }

    public PageRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
