package app.chat.main

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The history search box's done/search key filters the list by the trimmed text; the key is not consumed. */
class EditorActionListener(private val host: MainChatView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions are ignored, including a hardware Enter, which arrives as IME_NULL.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            host.activity.lifecycleScope.launch { trimInput(v, host) }
        }
        // Returning false lets the editor still run its default action, such as closing the
        // keyboard on done.
        return false
    }
}
