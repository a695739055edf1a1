package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.Canvas

/*
 * Stand-in for SVGAPlayer's dynamic entity (com.opensource.svgaplayer), under its shortened names:
 * images (v) and drawers (r) put in by key, for the drawable (f_2) to draw.
 */
class g_2 {
    val images = HashMap<String, Bitmap>()
    val drawers = HashMap<String, (Canvas, Int, Int, Int) -> Boolean>()

    fun v(bitmap: Bitmap, forKey: String) {
        images[forKey] = bitmap
    }

    /** A drawer gets the canvas, the frame and the width and height to draw in. */
    fun r(drawer: (canvas: Canvas, frame: Int, width: Int, height: Int) -> Boolean, forKey: String) {
        drawers[forKey] = drawer
    }
}
