package scroll

import android.view.View
import androidx.core.widget.NestedScrollView

/** Posted when a touch ends at the bottom: jumps to the end of the content. */
class ScrollToEndRunnable(private val scrollView: NestedScrollView) : Runnable {
    override fun run() {
        // FOCUS_DOWN also gives focus to the bottom-most focusable view.
        scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
