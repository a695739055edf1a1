package com.example.obs.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view shown in the live room.
 */
public class LiveRoomWebView extends WebView {

    public LiveRoomWebView(Context context) {
        super(context);
    }

    public LiveRoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
