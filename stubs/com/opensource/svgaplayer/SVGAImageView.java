/*
 * Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer), which no registry here
 * serves. It renders nothing: it is an ImageView that only keeps whether it is animating.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    public void startAnimation() {
        mAnimating = true;
    }

    public void stopAnimation() {
        mAnimating = false;
    }
}
