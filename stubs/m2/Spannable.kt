package m2

import android.text.SpannableStringBuilder

/*
 * Stand-in for drake Spannable's replacing of text in a CharSequence (shortened names s and y):
 * the first (s) or last (y) occurrence of [oldValue] becomes what [replacement] returns, spans
 * kept.
 */

fun CharSequence.s(oldValue: String, replacement: (MatchResult) -> Any?): CharSequence =
    replaceAt(Regex.escape(oldValue).toRegex().find(this), replacement)

fun CharSequence.y(oldValue: String, replacement: (MatchResult) -> Any?): CharSequence =
    replaceAt(Regex.escape(oldValue).toRegex().findAll(this).lastOrNull(), replacement)

private fun CharSequence.replaceAt(match: MatchResult?, replacement: (MatchResult) -> Any?): CharSequence {
    match ?: return this
    val value = replacement(match) as? CharSequence ?: replacement(match).toString()
    return SpannableStringBuilder(this).replace(match.range.first, match.range.last + 1, value)
}
