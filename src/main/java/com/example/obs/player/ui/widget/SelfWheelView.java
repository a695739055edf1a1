/*
 * Draws a filled band behind the centre item of a wheel picker, then lets the base wheel draw its
 * items on top of it.
 */
package com.example.obs.player.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.StringDecoder;
import com.contrarywind.view.WheelView;

public class SelfWheelView extends WheelView {
    private final Paint centerIndicator;
    /**
     * Field initialisers run before the constructor body, so the paint created there starts with
     * this colour.
     */
    private int centerBgColor = Color.parseColor(StringDecoder.decode(13911));

    public SelfWheelView(Context context) {
        this(context, null);
    }

    public int getCenterBgColor() {
        return centerBgColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The band is one item high and centred vertically: with a height of 300 and an item
        // height of 60 it spans 120 to 180.
        canvas.drawRect(0, (getMeasuredHeight() - getItemHeight()) / 2.0f, getMeasuredWidth(), (getMeasuredHeight() +  getItemHeight()) / 2.0f, centerIndicator);
        super.onDraw(canvas);
    }

    public void setCenterBgColor(int centerBgColor) {
        this.centerBgColor = centerBgColor;
        centerIndicator.setColor(centerBgColor);
    }

    public SelfWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerIndicator = new Paint();
        centerIndicator.setColor(centerBgColor);
        centerIndicator.setAntiAlias(true);

    }
}
