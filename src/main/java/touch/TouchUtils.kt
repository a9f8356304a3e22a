package touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Hit tests of touch events against the views of a tree.
 */
object TouchUtils {
    /**
     * True when the event falls on a shown view under root for which matches answers true.
     */
    fun isTouchInside(ev: MotionEvent, root: ViewGroup, matches: (Any?) -> Any?): Boolean {
        val rect = Rect()
        // Breadth-first walk: the views queued first are tested first.
        val pending = ArrayDeque<View>()
        pending.add(root)
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            // A view that is not shown is skipped together with its whole subtree, because its
            // children are never queued.
            if (!view.isShown) continue
            // matches must return exactly true; null or any other value counts as no match.
            if (matches(view) == true && view.getGlobalVisibleRect(rect) &&
                rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
            ) return true
            if (view is ViewGroup) for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
        }
        return false
    }
}
