@file:JvmName("SpanUtilsKt")

package com.drake.spannable

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder

/*
 * Stand-in for drake Spannable (not served): the whole text carrying one span, and the first or
 * last occurrence of a text replaced by what a block returns, spans kept.
 */

fun CharSequence.setSpan(what: Any?, flags: Int = Spannable.SPAN_INCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableString(this).apply { setSpan(what, 0, length, flags) }

fun CharSequence.replaceSpanFirst(oldValue: String, replacement: (MatchResult) -> Any?): CharSequence =
    replaceAt(Regex.escape(oldValue).toRegex().find(this), replacement)

fun CharSequence.replaceSpanLast(oldValue: String, replacement: (MatchResult) -> Any?): CharSequence =
    replaceAt(Regex.escape(oldValue).toRegex().findAll(this).lastOrNull(), replacement)

private fun CharSequence.replaceAt(match: MatchResult?, replacement: (MatchResult) -> Any?): CharSequence {
    match ?: return this
    val value = replacement(match) as? CharSequence ?: replacement(match).toString()
    return SpannableStringBuilder(this).replace(match.range.first, match.range.last + 1, value)
}
