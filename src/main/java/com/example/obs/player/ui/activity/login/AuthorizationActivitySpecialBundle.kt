/*
 * Reads an Int extra from an activity's intent and returns defValue when the activity, intent or
 * extra is missing or the extra is not an Int.
 */
package com.example.obs.player.ui.activity.login

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class AuthorizationActivitySpecialBundle constructor(private val name: String?, private val defValue: Int?) : (Activity?, KProperty<*>) -> Int {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun invoke(activity: Activity?, property: KProperty<*>): Int {

        // The key defaults to the delegated property's name.
        val key = name ?: property.name

        // If no Int is found and defValue is null, the cast to Int throws.
        return when {
            // java.lang.Integer does not implement Parcelable, so lookups go through
            // getSerializableExtra.
            Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType) -> {
                activity?.intent?.getParcelableExtra<Parcelable>(key) as? Int
            }
            else -> activity?.intent?.getSerializableExtra(key) as? Int
        } ?: defValue as Int
    }
}
