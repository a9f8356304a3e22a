/*
 * Forwards the shown popup and its anchor view to the presenter's screenshot sharing.
 */
package app.callback

import android.view.View
import android.widget.PopupWindow

class PopupShowListener(
    private val presenter: SingleHomeFragment,
    private val anchor: View
) : (PopupWindow) -> Unit {
    override fun invoke(photoPopup: PopupWindow) {
        presenter.shareScreenshot(photoPopup, anchor)
    }
}
