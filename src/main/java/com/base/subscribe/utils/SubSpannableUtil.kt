/*
 * Turns text containing marker-delimited segments into styled text. Each marker…marker pair is
 * matched lazily, its markers are stripped, and the remaining text gets a strikethrough span.
 */
package com.base.subscribe.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.annotation.Keep
import app.subscribe.ui2.Logger2
import com.base.subscribe.spannable.replaceSpan
import com.base.subscribe.spannable.setSpan

@Keep
object SubSpannableUtil {
    private const val TAG = "SubSpannableUtil"

    fun addDeleteLine(sourceString: String, marker: String): CharSequence {
        // The marker goes into the pattern unescaped, so regex metacharacters in it act as syntax.
        // With "#", "a#b#c" matches "#b#".
        val regex = Regex("$marker(.*?)$marker")
        return sourceString.replaceSpan(regex, false, 0, replace = { matchResult ->
            Logger2.d(TAG, "addDeleteLine() matchResult  = ${matchResult.value}")
            val trimmed = matchResult.value.replace(marker, "")
            SpannableString(trimmed)
                .setSpan(StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }
}
