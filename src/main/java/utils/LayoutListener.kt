package utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * Watches the keyboard: when the visible part of [root] shrinks by more than a quarter the keyboard
 * counts as shown. Each change is passed to [onChange] (true shown, false hidden); [shown] keeps the
 * last state seen.
 */
class LayoutListener(
    private val root: View,
    private val shown: Ref.BooleanRef,
    private val onChange: (Any?) -> Any?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val height = root.rootView.height
        // With a root height of 2000 and a visible frame of 1400, 600 is more than 500, so the
        // keyboard counts as shown. A zero height, before layout, counts as hidden.
        val visible = height > 0 && height - frame.height() > height / 4
        // Only a change is passed on; repeated layouts in the same state are ignored.
        if (visible != shown.element) {
            shown.element = visible
            onChange(visible)
        }
    }
}
