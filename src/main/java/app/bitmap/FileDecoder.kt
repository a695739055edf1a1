/*
 * Implements decode for DataReportOutput by decoding the image file at the given path string.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal object FileDecoder : DataReportOutput<String>() {

    override fun decode(key: String, options: BitmapFactory.Options): Bitmap? =
        BitmapFactory.decodeFile(key, options)

}
