package app.chat.main

import androidx.recyclerview.widget.LinearLayoutManager
import chat.ui.ChatListAdapter

class ExpandAskItemHandler(
    private val host: MainChatView,
) : (ChatListAdapter, Long, Int) -> Unit {
    override fun invoke(adapter: ChatListAdapter, chatId: Long, position: Int) {
        val item = adapter.historyChats[position]
        // Toggle: an expanded item is collapsed and its entry dropped from chatCache, while a
        // collapsed item is expanded and cached under chatId.
        if (adapter.historyChats[position].isExpand) {
            host.chatCache.remove(chatId)
            adapter.historyChats[position].isExpand = false
            adapter.refresh()
        } else {
            adapter.historyChats[position].isExpand = true
            // Refresh before posting the scroll so the expanded row is laid out when
            // ScrollToPositionAction runs on the next frame.
            adapter.refresh()
            host.chatCache[chatId] = item.chatEntity
            // item is read before the flag flips, so the cached chatEntity is the same item that
            // was toggled.
            val historyList = host.viewBinding.searchHistory.historyList
            val layoutManager = historyList.layoutManager as LinearLayoutManager
            historyList.post(ScrollToPositionAction(adapter, position, layoutManager))
        }
    }

}
