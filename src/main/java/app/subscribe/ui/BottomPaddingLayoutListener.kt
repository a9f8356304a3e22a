/*
 * On each global layout pass, sets the scroll view's bottom padding to the content container's
 * height and keeps the other three sides unchanged.
 */
package app.subscribe.ui

import android.view.ViewTreeObserver
import com.common.pay.ui.SubMultiProductsFragment

class BottomPaddingLayoutListener(
    private val fragment: SubMultiProductsFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Returns early when the binding or the container is missing.
        val targetPadding = fragment.binding?.contentContainer?.height ?: return
        val current = fragment.binding?.scrollView?.paddingBottom
        // The comparison avoids a padding update, and the layout it requests, on every pass.
        if (current != targetPadding) {
            fragment.binding?.scrollView?.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    targetPadding
                )
            }
        }
    }
}
