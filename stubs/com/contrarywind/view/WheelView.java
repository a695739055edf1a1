package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the contrarywind wheel picker (not served by a registry): a plain view whose items
 * are one line of text tall; the wheel's scrolling and item drawing are left out.
 */
public class WheelView extends View {

    private final float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = 36 * context.getResources().getDisplayMetrics().density;
    }

    public float getItemHeight() {
        return itemHeight;
    }
}
