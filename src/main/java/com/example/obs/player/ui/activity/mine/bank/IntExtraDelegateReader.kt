/*
 * Reads an Int extra from an activity's intent, keyed by the given name or else the property name,
 * falling back to defValue and throwing when neither yields a value.
 */
package com.example.obs.player.ui.activity.mine.bank

import android.app.Activity
import android.os.Parcelable
import com.StringDecoder
import kotlin.reflect.KProperty

class IntExtraDelegateReader(private val name: String?, private val defValue: Int?) :
    (Activity?, KProperty<*>) -> Int? {

    override fun invoke(ref: Activity?, property: KProperty<*>): Int? {
        val key = name ?: property.name // 获取属性名字作为默认Key
        return when {
            // java.lang.Integer is not Parcelable, so this is false and getSerializableExtra reads
            // the extra.
            Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType) ->
                ref?.intent?.getParcelableExtra<Parcelable>(key) as? Int
            else -> ref?.intent?.getSerializableExtra(key) as? Int
        }
            ?: defValue ?: throw NullPointerException(StringDecoder.decode(4885))
    }

    /** As a property delegate of the activity whose extra it reads. */
    operator fun getValue(ref: Activity?, property: KProperty<*>): Int = invoke(ref, property)!!
}
