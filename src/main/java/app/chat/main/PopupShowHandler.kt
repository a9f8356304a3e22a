package app.chat.main

import android.view.Gravity
import android.view.View
import app.layout.DimenUtils
import app.popup.DeletePopup

class PopupShowHandler(
    private val host: MainChatView,
) : (View, Long, Int) -> Unit {
    override fun invoke(p1: View, p2: Long, p3: Int) {
        val outLocation = IntArray(2)
        p1.getLocationOnScreen(outLocation)
        val context = p1.context
        val onDelete = PopupDismissHandler(
            host, p2, p3
        )
        val deletePopup = DeletePopup(context, onDelete)
        // The popup is pinned 20dp from the left edge, directly below the anchor view: its screen
        // y plus its height.
        deletePopup.showAtLocation(p1, Gravity.TOP or Gravity.LEFT, DimenUtils.dpToPx(20), outLocation[1] + p1.height)
    }

}
