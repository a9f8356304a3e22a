/*
 * Takes the first child of the activity's content frame and registers a KeyboardLayoutListener on
 * its layout tree. It keeps that view, its FrameLayout params and the last visible height for the
 * listener to use.
 */
package app.subscribe.ui2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

internal class KeyboardAwareHelper(val activity: Activity) {
    val contentView: View?
    val contentParams: FrameLayout.LayoutParams
    var lastHeight = 0

    init {
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        contentView = content.getChildAt(0)
        if (contentView != null) {
            val observer = contentView.viewTreeObserver
            observer?.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        }

        contentParams = contentView?.layoutParams as FrameLayout.LayoutParams
    }
}
