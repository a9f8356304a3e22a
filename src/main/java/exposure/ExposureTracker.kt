package exposure

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Keeps the adapter
 * positions of a list that have been on screen at least once, while the owner's scope lives.
 */
class ExposureTracker(private val scope: CoroutineScope) {
    /**
     * Insertion-ordered, and each position is kept once however often it scrolls back into view.
     */
    val exposed = linkedSetOf<Int>()

    fun track(view: RecyclerView) {
        view.viewTreeObserver.addOnGlobalLayoutListener { collect(view) }
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = collect(recyclerView)
        })
    }

    private fun collect(view: RecyclerView) {
        // After the scope is cancelled, the listeners stay registered but record nothing.
        if (!scope.isActive) return
        val manager = view.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        // The first position is -1 when nothing is visible. Otherwise the whole visible range is
        // added: 3..7 adds five positions.
        if (first >= 0) exposed.addAll(first..manager.findLastVisibleItemPosition())
    }
}
