/*
 * Dismisses the popup it receives, then launches LoadChatCoroutine with the captured chatId, host
 * and position in the activity's lifecycle scope.
 */
package app.chat.main

import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PopupDismissHandler(
    private val host: MainChatView,
    private val chatId: Long,
    private val position: Int,
) : (PopupWindow) -> Unit {
    override fun invoke(p1: PopupWindow) {
        p1.dismiss()
        host.activity.lifecycleScope.launch { LoadChatCoroutine(chatId, host, position)() }
    }
}
