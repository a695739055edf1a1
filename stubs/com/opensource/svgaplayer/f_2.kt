package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/*
 * Stand-in for SVGAPlayer's drawable (com.opensource.svgaplayer), under its shortened name: it
 * draws the dynamic entity's images and drawers over its bounds, frame 0.
 */
class f_2(val videoItem: l_2, val dynamicItem: g_2) : Drawable() {

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        dynamicItem.images.values.forEach { canvas.drawBitmap(it, null, bounds, null) }
        dynamicItem.drawers.values.forEach { it(canvas, 0, width, height) }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
