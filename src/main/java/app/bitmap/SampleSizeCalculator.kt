/*
 * Picks a power-of-two inSampleSize from the source size already read into options, keeping both
 * decoded sides at or above the requested size.
 */
package app.bitmap

import android.graphics.BitmapFactory

internal object SampleSizeCalculator {

    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        requestedWidth: Int,
        requestedHeight: Int
    ): Int {
        val (height, width) = options.outHeight to options.outWidth
        var inSampleSize = 1

        if (requestedHeight > 0 && requestedWidth > 0 && (height > requestedHeight || width > requestedWidth)) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Example: a 4000x3000 source with a 1000x750 request gives halves 2000x1500, and the
            // loop doubles to 2, then 4, so the result is 4.
            while ((halfHeight / inSampleSize) >= requestedHeight && (halfWidth / inSampleSize) >= requestedWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
