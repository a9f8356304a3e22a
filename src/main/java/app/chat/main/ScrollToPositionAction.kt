package app.chat.main

import androidx.recyclerview.widget.LinearLayoutManager
import chat.ui.ChatListAdapter

/** Posted after a chat is expanded in the history: brings its row to the top of the list. */
class ScrollToPositionAction(
    private val adapter: ChatListAdapter,
    private val position: Int,
    private val layoutManager: LinearLayoutManager,
) : Runnable {
    override fun run() {
        // Checked when it runs rather than when posted, since the list may change in between.
        // Offset 0 aligns the row with the top.
        if (position < adapter.itemCount) layoutManager.scrollToPositionWithOffset(position, 0)
    }
}
