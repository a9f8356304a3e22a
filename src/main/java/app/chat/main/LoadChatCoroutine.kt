/*
 * Deletes a chat when invoked: it resets the selection if that chat was selected, drops the chat's
 * cache entry, deletes the chat from the database, then removes its list row and refreshes the
 * adapter.
 */
package app.chat.main

import app.db.DatabaseAccess

class LoadChatCoroutine(
    /**
     * 聊天会话的ID
     */
    private val chatId: Long,
    /**
     * 所属的视图
     */
    private val activity: MainChatView,
    /**
     * 当前聊天记录的索引位置
     */
    private val position: Int
) {

    suspend operator fun invoke() {

        // 删除的是当前选中的会话时，重置选择
        if (chatId == activity.selection.mChatId) {
            activity.selection.reset()
            activity.viewModel?.selectedIndex?.value = 0
        }

        activity.chatCache.remove(chatId)

        DatabaseAccess.getChatContentDao().deleteById(chatId)
        // The row is removed by index, so position must still point at this chat's row in
        // historyChats.
        activity.adapter.historyChats.removeAt(position)
        activity.adapter.refresh()

    }

}
