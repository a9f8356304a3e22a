/*
 * Deletes one history chat when run as a coroutine block. It clears the selection if that chat was
 * selected and drops its expanded state. It then deletes the chat from the database and removes
 * the row at the captured adapter position before refreshing.
 */
package app.choice

import app.db.DatabaseAccess
import kotlinx.coroutines.CoroutineScope

class DeleteChatLambda(
    private val chatId: Long,
    private val fragment: ChatHistoryFragment,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (chatId == fragment.choiceRecord.mChatId) {
            fragment.choiceRecord.reset()
            (fragment.viewModel as ChatViewModel?)?.selectedIndex?.value = 0
        }

        fragment.expandedChats.remove(chatId)
        DatabaseAccess.getChatContentDao().deleteById(chatId)

        fragment.adapter.historyChats.removeAt(position)
        fragment.adapter.refresh()
    }

}
