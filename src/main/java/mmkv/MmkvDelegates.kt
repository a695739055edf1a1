/*
 * Factory functions that capture the reified property type and default to the default MMKV
 * instance, throwing IllegalStateException when none is available.
 */
package mmkv

import androidx.lifecycle.MutableLiveData
import com.SigL360
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

/**
 * Reads and writes reach the store on every access.
 */
inline fun <reified V> mmkvProperty(
    defaultValue: V? = null,
    key: String? = null,
    store: MMKV = MMKV.defaultMMKV() ?: throw IllegalStateException(SigL360.d(8217)),
): ReadWriteProperty<Any, V> = MmkvProperty(defaultValue, V::class.java, key, store)

/**
 * Caches the value in memory and writes asynchronously.
 */
inline fun <reified V: Any> cachedMmkvProperty(
    defaultValue: V? = null,
    key: String? = null,
    store: MMKV = MMKV.defaultMMKV() ?: throw IllegalStateException(SigL360.d(8217)),
): ReadWriteProperty<Any, V> = CachedMmkvProperty(defaultValue, V::class.java, key, store)

/**
 * Read-only delegate yielding a MutableLiveData of V, built from the same default, key and store
 * arguments.
 */
inline fun <reified V: Any> mmkvLiveData(
    defaultValue: V? = null,
    key: String? = null,
    store: MMKV = MMKV.defaultMMKV() ?: throw IllegalStateException(SigL360.d(8217)),
): ReadOnlyProperty<Any, MutableLiveData<V>> = FloatLog(defaultValue, V::class.java, key, store)
