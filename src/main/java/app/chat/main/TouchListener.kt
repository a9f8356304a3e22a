package app.chat.main

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A touch on the history list hides the search box's keyboard; the touch is not consumed. */
class TouchListener(private val host: MainChatView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The token is the search box's, so its keyboard hides even though the touch lands on the
        // list.
        v.context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(host.viewBinding.searchHistory.editQueryWord.windowToken, 0)
        // Returning false leaves scrolling and clicks to the list.
        return false
    }
}
