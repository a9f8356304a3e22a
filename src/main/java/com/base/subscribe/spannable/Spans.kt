package com.base.subscribe.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Span helpers of the subscribe library (used by SubSpannableUtil): each match of [regex] from
 * [startIndex] on is replaced by what [replace] returns for it (null keeps the match); the spans
 * of this text and of the replacements are kept. With [quoteGroup] only the match's first group
 * is replaced.
 */
fun CharSequence.replaceSpan(
    regex: Regex,
    quoteGroup: Boolean = false,
    startIndex: Int = 0,
    replace: (MatchResult) -> CharSequence?
): CharSequence {
    val builder = SpannableStringBuilder(this)
    var shift = 0
    for (match in regex.findAll(this, startIndex)) {
        val range = if (quoteGroup) match.groups[1]?.range ?: continue else match.range
        val replacement = replace(match) ?: continue
        builder.replace(range.first + shift, range.last + 1 + shift, replacement)
        shift += replacement.length - (range.last + 1 - range.first)
    }
    return builder
}

/** Sets [what] over the whole text and returns it. */
fun <T : Spannable> T.setSpan(what: Any, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): T {
    setSpan(what, 0, length, flags)
    return this
}
