/*
 * Stand-in for the Tencent LiteAV player's TXCloudVideoView (com.tencent.rtmp.ui), which no
 * registry here serves: the container a video would be drawn in. It draws nothing.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
