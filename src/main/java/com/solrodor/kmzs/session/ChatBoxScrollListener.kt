/*
 * Keeps the owning ChatBoxLayout's isWelt flag in step with scrolling: a drag clears it, and each
 * idle recomputes it only when the adapter's last item is laid out with its decorated bottom at or
 * below the list's content end. Settling leaves it untouched.
 */
package com.solrodor.kmzs.session

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import logging.Logger2
import app.layout.DimenUtils

class ChatBoxScrollListener(
    private val chatBoxLayout: ChatBoxLayout,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // With zero items both sides are -1, but findViewByPosition then returns null,
                    // so the flag is left as is.
                    if (lastItemPosition == layoutManager.itemCount - 1) {
                        val lastItemView = layoutManager.findViewByPosition(lastItemPosition)
                        if (lastItemView != null) {
                            val helper = OrientationHelper.createVerticalHelper(layoutManager)
                            val bottom = helper.getTransformedEndWithDecoration(lastItemView)
                            val end = helper.end
                            // helper.end is the list height minus bottom padding. Example: with a
                            // 96 px threshold, bottom 1010 and end 1000 give a 10 px gap, so
                            // isWelt becomes true; bottom 1200 gives 200 and false. If bottom is
                            // above end, the flag keeps its value.
                            if (bottom >= end) {
                                chatBoxLayout.layoutManager.isWelt = bottom - end < DimenUtils.dpToPx(32)
                            }
                        }
                    }
                    Logger2.log("ChatBoxLayout", "state idle isWelt:${chatBoxLayout.layoutManager.isWelt}")
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                chatBoxLayout.layoutManager.isWelt = false
            }

            else -> {
                // do nothing
            }
        }
    }
}
