@file:JvmName("SpanUtilsKt")

package com.drake.spannable

import android.text.Spannable
import android.text.SpannableString

/* Stand-in for drake Spannable (not served): the whole text carrying one span. */

fun CharSequence.setSpan(what: Any?, flags: Int = Spannable.SPAN_INCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableString(this).apply { setSpan(what, 0, length, flags) }
