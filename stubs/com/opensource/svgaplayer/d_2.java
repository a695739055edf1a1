/*
 * Stand-in for SVGAPlayer's animation callback (com.opensource.svgaplayer), under its shortened name.
 */
package com.opensource.svgaplayer;

public interface d_2 {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
