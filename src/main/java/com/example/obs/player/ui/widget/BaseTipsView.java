package com.example.obs.player.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A guide tip that shows once: a tap removes it and remembers its key, and a tip whose key is
 * remembered stays hidden.
 */
public abstract class BaseTipsView extends LinearLayout {

    public BaseTipsView(Context context) {
        this(context, null);
    }

    public BaseTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(v -> {
            tips().edit().putBoolean(getUniquekey(), true).apply();
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    /** The key under which this tip is remembered as seen. */
    public abstract String getUniquekey();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tips().getBoolean(getUniquekey(), false)) {
            setVisibility(GONE);
        }
    }

    private SharedPreferences tips() {
        return getContext().getSharedPreferences("guide_tips", Context.MODE_PRIVATE);
    }
}
