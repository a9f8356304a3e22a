package exposure

import androidx.recyclerview.widget.RecyclerView
import app.analytics.Reporter2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reports the tools a list shows: once the list is laid out, each visible item's position is reported
 * once (event "home_tool_exposure") in [scope].
 */
class ExposureTracker(private val scope: CoroutineScope) {
    private val reported = mutableSetOf<Int>()

    fun track(recyclerView: RecyclerView) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            for (i in 0 until recyclerView.childCount) {
                val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))
                if (position != RecyclerView.NO_POSITION && reported.add(position)) {
                    scope.launch { Reporter2.reportEventWithParam("home_tool_exposure", "position", position.toString()) }
                }
            }
        }
    }
}
