package scroll

import android.view.View
import androidx.core.widget.NestedScrollView

/** Posted when the content's height changed while auto-scroll is on: scrolls to the content's end. */
class ScrollOnHeightChange(private val scrollView: NestedScrollView, private val child: View) : Runnable {
    override fun run() {
        // This scrolls by the child's full height; NestedScrollView clamps it to the last
        // reachable position.
        scrollView.scrollTo(0, child.height)
    }
}
