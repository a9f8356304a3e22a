/*
 * Trims leading and trailing characters at or below space, control characters included, from the
 * query field's text, then hides the keyboard and filters history by the result.
 */
package app.choice

import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

suspend fun trimAndSubmit(inputView: TextView, owner: ChatHistoryFragment) {
    val raw = inputView.text.toString()
    // Strip characters up to and including space from both ends.
    var start = 0
    var end = raw.length - 1
    var done = false
    while (!done && start <= end) {
        val isWhitespace = raw[start] <= ' '
        if (isWhitespace) {
            start += 1
        } else {
            done = true
        }
    }

    done = false
    while (!done && start <= end) {
        val isWhitespace = raw[end] <= ' '
        if (isWhitespace) {
            end -= 1
        } else {
            done = true
        }
    }

    // For "  hi \n", start ends at 2 and end at 3, giving "hi"; all-blank or empty input leaves
    // start past end and gives an empty string.
    val trimmed = raw.subSequence(start, end + 1).toString()
    val window = owner.fragment.requireActivity().window
    WindowCompat.getInsetsController(window, window.decorView)
        .hide(WindowInsetsCompat.Type.ime())

    owner.filterHistory(trimmed)
}
