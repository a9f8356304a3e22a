/*
 * Dismisses the delete popup, then launches DeleteChatLambda for the given record id and position
 * in the fragment's lifecycle scope, so that work is cancelled when that lifecycle is destroyed.
 */
package app.choice

import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PopupDismissHandler(
    private val owner: ChatHistoryFragment,
    private val recordId: Long,
    private val position: Int
) : Function1<PopupWindow, Unit> {

    override fun invoke(popup: PopupWindow) {
        popup.dismiss()
        val contextLambda = DeleteChatLambda(recordId, owner, position)
        owner.fragment.lifecycleScope.launch(block = contextLambda)
    }
}
