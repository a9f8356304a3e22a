/*
 * Trims the input text, hides the soft keyboard, and filters the host's chat list by the trimmed
 * query.
 */
package app.chat.main

suspend fun trimInput(input: android.widget.TextView, host: MainChatView) {
    val text = input.text.toString()
    // Strips characters <= ' ' from the start first, then from the end.
    var left = 0
    var right = text.length - 1
    var trimmingLeft = true
    while (left <= right) {
        if (trimmingLeft) {
            if (text[left] <= ' ') left++ else trimmingLeft = false
        } else {
            if (text[right] <= ' ') right-- else break
        }
    }
    // For empty or all-blank text, left passes right and the result is empty. For "  hi \n", left
    // is 2 and right is 3, which gives hi.
    val result = text.subSequence(left, right + 1).toString()
    val controller = androidx.core.view.WindowCompat.getInsetsController(host.activity.window, host.activity.window.decorView)
    controller.hide(androidx.core.view.WindowInsetsCompat.Type.ime())
    host.filterChats(result)
}
