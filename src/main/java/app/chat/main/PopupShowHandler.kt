/*
 * Opens a DeletePopup for a chat row, passing a PopupDismissHandler that carries the row's chat id
 * and position.
 */
package app.chat.main

import android.view.Gravity
import android.view.View
import app.layout.DimenUtils
import app.popup.DeletePopup

class PopupShowHandler(
    private val host: MainChatView,
) : (View, Long, Int) -> Unit {
    override fun invoke(anchor: View, chatId: Long, position: Int) {
        val outLocation = IntArray(2)
        anchor.getLocationOnScreen(outLocation)
        val context = anchor.context
        val onDelete = PopupDismissHandler(
            host, chatId, position
        )
        val deletePopup = DeletePopup(context, onDelete)
        // The popup sits 20dp from the left, and its y is the anchor's screen top plus its height.
        // For example, an anchor at y 300 with height 80 gives y 380.
        deletePopup.showAtLocation(anchor, Gravity.TOP or Gravity.LEFT, DimenUtils.dpToPx(20), outLocation[1] + anchor.height)
    }

}
