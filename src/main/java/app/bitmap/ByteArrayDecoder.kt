/*
 * Implements decode for DataReportOutput over in-memory bytes, decoding the whole array from
 * offset 0 with the given options.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal object ByteArrayDecoder : DataReportOutput<ByteArray>() {

    override fun decode(key: ByteArray, options: BitmapFactory.Options): Bitmap? =
        BitmapFactory.decodeByteArray(key, 0, key.size, options)

}
