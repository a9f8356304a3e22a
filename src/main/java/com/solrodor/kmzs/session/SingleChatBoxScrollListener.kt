/*
 * Mirrors ChatBoxScrollListener for SingleChatBoxLayout: starting a drag clears the layout
 * manager's isWelt flag, and when scrolling comes to rest the flag is recomputed from how far the
 * last adapter item's decorated bottom sits below the list's content end. Settling leaves the flag
 * as it was.
 */
package com.solrodor.kmzs.session

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import logging.Logger2
import app.layout.DimenUtils

class SingleChatBoxScrollListener(
    private val singleChatBoxLayout: SingleChatBoxLayout
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // Only acts when the final adapter position is visible; an empty adapter makes
                    // both sides -1, yet findViewByPosition returns null and nothing changes.
                    if (lastItemPosition == layoutManager.itemCount - 1) {
                        val lastItemView = layoutManager.findViewByPosition(lastItemPosition)
                        if (lastItemView != null) {
                            val helper = OrientationHelper.createVerticalHelper(layoutManager)
                            val bottom = helper.getTransformedEndWithDecoration(lastItemView)
                            val end = helper.end
                            if (bottom >= end) {
                                // helper.end is the list height minus bottom padding. With a 96 px
                                // threshold, a 10 px overhang sets isWelt true and a 150 px
                                // overhang sets it false.
                                singleChatBoxLayout.layoutManager.isWelt = bottom - end < DimenUtils.dpToPx(32)
                            }
                        }
                    }
                    Logger2.log("ChatBoxLayout", "state idle isWelt:${singleChatBoxLayout.layoutManager.isWelt}")
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                singleChatBoxLayout.layoutManager.isWelt = false
            }

            else -> {
                // do nothing
            }
        }
    }
}
