/*
 * Reads a static field from T's class by its decoded name, and throws IllegalArgumentException
 * with T's name if the value is not a Parcelable.Creator.
 */
package app.parcel

import android.os.Parcelable

import com.StringDecoder

@Suppress("UNCHECKED_CAST")
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    return (T::class.java.getDeclaredField(StringDecoder.decode(39341)).get(null) as? Parcelable.Creator<T>)
        ?: throw IllegalArgumentException(StringDecoder.decode(45624) + T::class.qualifiedName)
}
