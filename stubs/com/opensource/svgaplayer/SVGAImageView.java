/*
 * Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer), which no registry here
 * serves; its fill mode (c_2) and callback (d_2) under the shortened names its callers use. It
 * plays nothing: started, it draws its drawable once and reports the end to its callback; stopped
 * before that, it reports nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    /** What is left shown after the end. */
    public enum c_2 {
        c
    }

    private c_2 fillMode = c_2.c;
    private d_2 callback;

    private final Runnable end = () -> {
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts: the drawable is drawn, then the end is told to the callback. */
    public void startAnimation() {
        invalidate();
        removeCallbacks(end);
        post(end);
    }

    public void stopAnimation() {
        removeCallbacks(end);
    }

    public c_2 getFillMode() {
        return fillMode;
    }

    public void setFillMode(c_2 fillMode) {
        this.fillMode = fillMode;
    }

    public d_2 getCallback() {
        return callback;
    }

    public void setCallback(d_2 callback) {
        this.callback = callback;
    }
}
