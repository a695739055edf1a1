@file:JvmName("IntentsKt")

package com.drake.serialize.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/*
 * Stand-in for drake Serialize's intent helpers: extras and arguments from key-value pairs, and
 * properties read from the activity's extras or the fragment's arguments under their own name.
 */

fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent = putExtras(bundleOf(*params))

fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T = apply { arguments = bundleOf(*params) }

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).putExtras(*params)
    if (this !is Activity) intent.newTask()
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    requireContext().startActivity<T>(*params)

/**
 * The extra or argument named [name] (the property's name when null); [defValue] when it is
 * absent.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> bundle(defValue: T? = null, name: String? = null): ReadOnlyProperty<Any, T> =
    ReadOnlyProperty { thisRef, property ->
        val key = name ?: property.name
        val extras = when (thisRef) {
            is Activity -> thisRef.intent?.extras
            is Fragment -> thisRef.arguments
            else -> null
        }
        (extras?.get(key) ?: defValue) as T
    }
