package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes a bitmap from a key of type K (a path, a byte array), scaled down to the requested size.
 */
internal abstract class DataReportOutput<K> {

    abstract fun decode(key: K, options: BitmapFactory.Options): Bitmap?

    /**
     * Reads the bounds first, then decodes with the sample size SampleSizeCalculator gives.
     */
    fun decodeSampled(key: K, requestedWidth: Int, requestedHeight: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(key, options)
        options.inSampleSize = SampleSizeCalculator.calculateInSampleSize(options, requestedWidth, requestedHeight)
        options.inJustDecodeBounds = false
        return decode(key, options)
    }
}
