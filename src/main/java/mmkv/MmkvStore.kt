/*
 * Typed read and write helpers over MMKV. Parcelable types use MMKV's own parcelable encoding,
 * everything else is Java-serialized to a byte array, and null writes remove the key. Reified
 * inline wrappers pass the class to the @PublishedApi functions that the delegated properties also
 * call.
 */
package mmkv

import android.os.Parcelable
import com.SigL360
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Returns null both when the key is absent and when deserialization or the cast fails, after
 * printing the stack trace.
 */
private fun <T: Any?> decodeObject(mmkv: MMKV, key: String): T? {
    val bytes = mmkv.decodeBytes(key) ?: return null
    return try {
        ByteArrayInputStream(bytes).use { i ->
            ObjectInputStream(i).use { o ->
                o.readObject() as T
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** @return 无存储数据或读取失败时返回default */
private fun <T: Any?> decodeObjectOrDefault(mmkv: MMKV, key: String, default: T?): T? {
    // Unlike decodeObject, failures are swallowed silently and the default is returned.
    val bytes = mmkv.decodeBytes(key) ?: return default
    return try {
        ByteArrayInputStream(bytes).use { i ->
            ObjectInputStream(i).use { o ->
                o.readObject() as T
            }
        }
    } catch (_: Exception) {
        default
    }
}

/**
 * Values must be Serializable; a failed write is only printed and leaves any earlier stored bytes
 * in place.
 */
private fun encodeObject(mmkv: MMKV, key: String, obj: Any?) {
    if (obj == null) {
        mmkv.remove(key)
        return
    }

    try {
        ByteArrayOutputStream().use { o ->
            ObjectOutputStream(o).use { oS ->
                oS.writeObject(obj)
                mmkv.encode(key, o.toByteArray())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

inline fun <reified T: Any?> getObject(mmkv: MMKV, key: String): T? =
    getTyped(mmkv, key, T::class.java)

@PublishedApi
internal fun <T: Any?> getTyped(mmkv: MMKV, key: String, type: Class<T>): T? = if (Parcelable::class.java.isAssignableFrom(type)) {
    mmkv.decodeParcelable(key, type as Class<Parcelable>)
} else {
    decodeObject<T>(mmkv, key)
} as T?

/** 无存储数据或读取失败时返回默认值 */
@PublishedApi
internal fun <T: Any?> getTypedOrDefault(mmkv: MMKV, key: String, type: Class<T>, default: T?): T? = if (Parcelable::class.java.isAssignableFrom(type)) {
    mmkv.decodeParcelable(key, type as Class<Parcelable>, default as Parcelable?)
} else {
    decodeObjectOrDefault(mmkv, key, default)
} as T?

/** @return 无存储数据或读取失败时返回default */
inline fun <reified T: Any?> getObjectOrDefault(mmkv: MMKV, key: String, default: T?): T? =
    getTypedOrDefault(mmkv, key, T::class.java, default)

/** 从默认mmkv仓库获取数据 */
inline fun <reified T: Any?> getFromDefault(key: String) = getTyped(MMKV.defaultMMKV() ?: throw IllegalStateException(SigL360.d(8217)), key, T::class.java)

/** 从默认mmkv仓库获取数据 */
inline fun <reified T: Any?> getFromDefaultOrDefault(key: String, default: T?) = getTypedOrDefault(MMKV.defaultMMKV() ?: throw IllegalStateException(SigL360.d(8217)), key, T::class.java, default)

fun putValues(mmkv: MMKV, vararg values: Pair<String, Any?>)
{
    for ((key, value) in values) {
        // Here the branch depends on the value's runtime type. Each pair is written on its own, so
        // one failed write does not stop the rest.
        if (value == null) mmkv.remove(key) else when (value) {
            is Parcelable -> mmkv.encode(key, value)
            else -> encodeObject(mmkv, key, value)
        }
    }
}

fun putDefaultValues(vararg values: Pair<String, Any?>) =
    putValues(MMKV.defaultMMKV() ?: throw IllegalStateException(SigL360.d(8217)), *values)
