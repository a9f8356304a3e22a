/*
 * Shows a DeletePopup just below the tapped view and wires its dismissal to PopupDismissHandler
 * with the item's id and position.
 */
package app.choice

import android.view.Gravity
import android.view.View
import app.layout.DimenUtils
import app.popup.DeletePopup

class PopupLauncher(
    private val owner: ChatHistoryFragment
) : Function3<View, Long, Int, Unit> {

    override fun invoke(view: View, id: Long, position: Int) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val context = view.context
        val dismissHandler = PopupDismissHandler(owner, id, position)
        val popup = DeletePopup(context, dismissHandler)

        val popupX = DimenUtils.dpToPx(20)
        // This is the screen y of the view's bottom edge: a top of 300px and a height of 120px
        // give 420.
        val popupY = location[1] + view.height

        popup.showAtLocation(view, Gravity.TOP or Gravity.LEFT, popupX, popupY)
    }
}
