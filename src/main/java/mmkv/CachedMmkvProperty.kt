/*
 * Property delegate that stores a value in MMKV under the owner's class name plus the property
 * name (or the given key). It keeps an in-memory copy, so reads skip the store once a non-null
 * value is known. Writes update the copy at once and persist on a shared background thread.
 */
package mmkv

import com.SigL360
import com.tencent.mmkv.MMKV
import java.util.concurrent.Executors
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@PublishedApi
internal class CachedMmkvProperty<V>(
    private val defaultValue: V?,
    private val type: Class<V>,
    private val key: String?,
    private val store: MMKV,
) : ReadWriteProperty<Any, V> {

    @Volatile private var cachedValue: V? = null

    override fun getValue(thisRef: Any, property: KProperty<*>) = synchronized(this) {
        // A null result is not cached, so a missing key is re-read from the store on every access.
        if (cachedValue == null) {
            val value = "${thisRef.javaClass.name}.${key ?: property.name}"
            cachedValue = if (defaultValue == null) getTyped(store, value, type)
            else getTypedOrDefault(store, value, type, defaultValue)
        }
        cachedValue
    } as V

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        cachedValue = value
        WRITER.execute {
            val key = "${thisRef.javaClass.name}.${key ?: property.name}"
            putValues(store, key to value)
        }
    }

    companion object {
        // 单线程写入，保证写入顺序
        private val WRITER = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable).apply { name = SigL360.d(16027) }
        }
    }
}
