package com.example.obs.player.ui.dialog.guest

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.StringDecoder
import kotlin.reflect.KProperty

/**
 * Delegate return non null fragment args.
 *
 * @throws NullPointerException when required args is null.
 * @param name [Fragment.getArguments] key name, by default the property name.
 * @param defValue default value for [Fragment.getArguments]
 */
class BundleIntArgument(
    private val name: String?,
    private val defValue: Any?,
) : (Fragment?, KProperty<*>) -> Any {

    override fun invoke(thisRef: Fragment?, property: KProperty<*>): Any {
        // Falls back to the property name when no explicit key is given.
        val key = name ?: property.name
        val value = when {
            Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType) ->
                thisRef?.arguments?.getParcelable<Parcelable>(key) as? Int?
            else -> thisRef?.arguments?.getSerializable(key) as? Int?
        }
        // A stored value wins over defValue. With neither present, reading the property throws.
        return value ?: defValue ?: throw NullPointerException(StringDecoder.d(4885))
    }
}
