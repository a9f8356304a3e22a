/*
 * Single-module variant of the chat box: inflates layout_single_chat_box, installs a
 * WeltLastLinearLayoutManager, gives the list a fixed 20 dp item spacing with a transparent
 * divider, disables item animations and attaches a SingleChatBoxScrollListener that updates the
 * manager's isWelt flag. Unlike ChatBoxLayout it leaves margins and padding as the layout file
 * defines them.
 */
package com.solrodor.kmzs.session

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.chat2.BaseMessageAdapter
import app.chat2.SessionRepository
import decoration.ChatItemDecoration
import app.layout.DimenUtils

import com.solrodor.kmzs.R
import com.solrodor.kmzs.widget.WeltLastLinearLayoutManager
import com.talmevan.kitcommon.manager.KitCommManager

class SingleChatBoxLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var mRepository: SessionRepository? = null

    val chatList: RecyclerView
    val layoutManager: WeltLastLinearLayoutManager

    init {
        View.inflate(context, R.layout.layout_single_chat_box, this)
        chatList = findViewById(R.id.chat_list)

        // Assigned before the scroll listener is created, since the listener writes this manager's
        // isWelt.
        layoutManager = WeltLastLinearLayoutManager(context)
        chatList.layoutManager = layoutManager

        // 单模块
        for (i in 0 until chatList.itemDecorationCount) {
            chatList.removeItemDecorationAt(i)
        }
        chatList.addItemDecoration(
            ChatItemDecoration(
                ChatItemDecoration.ItemDecorationBuilder(context).apply {
                    divider = ColorDrawable(
                        ContextCompat.getColor(
                            KitCommManager.appContext,
                            R.color.transparent
                        )
                    )
                    spacing = DimenUtils.dpToPx(20)
                }
            )
        )
        chatList.itemAnimator = null
        chatList.addOnScrollListener(SingleChatBoxScrollListener(this))
    }

    fun refreshAdapter() {
        // Safe cast: with no adapter, or one that is not a BaseMessageAdapter, this call does
        // nothing.
        val chatAdapter = (chatList.adapter as? BaseMessageAdapter<*>)
        chatAdapter?.refreshLastItem()
    }
}
