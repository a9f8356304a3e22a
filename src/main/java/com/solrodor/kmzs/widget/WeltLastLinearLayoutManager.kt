package com.solrodor.kmzs.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list that, while [isWelt] (the last item sits at the bottom edge), keeps the last item in view as it grows. */
class WeltLastLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    var isWelt = true

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Does nothing on an empty list, or when the last item already shows in full.
        if (isWelt && itemCount > 0 && findLastCompletelyVisibleItemPosition() != itemCount - 1) {
            scrollToPositionWithOffset(itemCount - 1, Int.MIN_VALUE / 2)
        }
    }
}
