package app.chat.main

import androidx.recyclerview.widget.LinearLayoutManager
import chat.ui.ChatListAdapter

class ExpandAskItemHandler(
    private val host: MainChatView,
) : (ChatListAdapter, Long, Int) -> Unit {
    override fun invoke(p1: ChatListAdapter, p2: Long, p3: Int) {
        val move = p1.historyChats[p3]
        // Toggle: an expanded item is collapsed and its entry dropped from chatCache, while a
        // collapsed item is expanded and cached under p2.
        if (p1.historyChats[p3].isExpand) {
            host.chatCache.remove(p2)
            p1.historyChats[p3].isExpand = false
            p1.refresh()
        } else {
            p1.historyChats[p3].isExpand = true
            // Refresh before posting the scroll so the expanded row is laid out when
            // ScrollToPositionAction runs on the next frame.
            p1.refresh()
            host.chatCache[p2] = move.chatEntity
            // move is read before the flag flips, so the cached chatEntity is the same item that
            // was toggled.
            val draggerBottom = host.viewBinding.searchHistory.historyList
            val layoutManager = draggerBottom.layoutManager as LinearLayoutManager
            draggerBottom.post(ScrollToPositionAction(p1, p3, layoutManager))
        }
    }

}
