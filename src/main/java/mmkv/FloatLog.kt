package mmkv

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A LiveData that starts from the stored value and stores every value set on it later, under the
 * same key as mmkvProperty.
 */
@PublishedApi
internal class FloatLog<V>(
    private val defaultValue: V?,
    private val type: Class<V>,
    private val key: String?,
    private val store: MMKV,
) : ReadOnlyProperty<Any, MutableLiveData<V>> {

    private var liveData: MutableLiveData<V>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<V> = synchronized(this) {
        liveData ?: run {
            val name = "${thisRef.javaClass.name}.${key ?: property.name}"
            val stored = if (defaultValue == null) getTyped(store, name, type) else getTypedOrDefault(store, name, type, defaultValue)
            object : MutableLiveData<V>(stored) {
                override fun setValue(value: V) {
                    super.setValue(value)
                    putValues(store, name to value)
                }
            }.also { liveData = it }
        }
    }
}
