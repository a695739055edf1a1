/*
 * Uncached MMKV property delegate: every get and set goes straight to the store.
 */
package mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@PublishedApi
internal class MmkvProperty<V>(
    private val defaultValue: V?,
    private val type: Class<V>,
    private val key: String?,
    private val store: MMKV,
) : ReadWriteProperty<Any, V> {
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        // The key is the owner's class name, a dot, then the given key or the property name. For
        // property token on class app.Settings it is app.Settings.token.
        val value = "${thisRef.javaClass.name}.${key ?: property.name}"
        return if (defaultValue == null) getTyped(store, value, type) as V
        else getTypedOrDefault(store, value, type, defaultValue) as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val key = "${thisRef.javaClass.name}.${key ?: property.name}"
        putValues(store, key to value)
    }
}
