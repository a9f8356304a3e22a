/*
 * Checks a typed custom word count. It logs the input, then accepts only whole numbers from 1 to
 * maxWordCount and shows a toast for anything else.
 */
package app.dialog

import android.content.Context
import android.widget.Toast
import app.analytics.Reporter2
import com.draritia.genie.R

internal class WordCountLimitValidator(
    private val context: Context,
    private val maxWordCount: Int
) : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        Reporter2.reportEventWithParam("click", "btn", "custom_word_count_$input")


        // Non-numeric or Int-overflowing text maps to -1 and gets the limit message. For example,
        // with a max of 500: "0" warns as invalid, "600" or "abc" warns about the limit, and "250"
        // passes.
        val count = input.toIntOrNull() ?: -1
        return if (count == 0) {
            Toast.makeText(
                context,
                context.getString(R.string.config_valid_word_count),
                Toast.LENGTH_SHORT
            ).show()
            false
        } else if (count < 0 || count > maxWordCount) {
            Toast.makeText(
                context,
                context.getString(
                    R.string.config_word_count_limit,
                    maxWordCount.toString()
                ),
                Toast.LENGTH_SHORT
            ).show()
            false
        } else {
            true
        }
    }
}
