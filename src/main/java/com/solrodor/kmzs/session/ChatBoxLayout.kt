/*
 * Compound chat view: inflates layout_chat_box, looks up its list, module icon and module name,
 * then styles the RecyclerView for multi- or single-module display and installs a
 * WeltLastLinearLayoutManager plus a ChatBoxScrollListener. The listener holds this layout and
 * writes the manager's isWelt flag, so layoutManager is assigned before the listener is added.
 * Spacing, margin and padding are fixed once in init.
 */
package com.solrodor.kmzs.session

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.chat2.SessionRepository as ChatRepository
import decoration.ChatItemDecoration
import app.layout.DimenUtils

import com.solrodor.kmzs.R
import com.solrodor.kmzs.widget.WeltLastLinearLayoutManager
import com.talmevan.kitcommon.manager.KitCommManager

class ChatBoxLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val chatList: RecyclerView
    val layoutManager: WeltLastLinearLayoutManager
    val moduleIcon: AppCompatImageView
    val moduleName: AppCompatTextView
    /**
     * Starts true; the initializer bypasses the setter, so init takes the multi-module branch
     * without touching visibility, and a later assignment only shows or hides moduleIcon and
     * moduleName, never re-running the spacing and padding setup.
     */
    private var multiModuleMode: Boolean = true
        set(value) {
            field = value
            moduleIcon.visibility = if (multiModuleMode) VISIBLE else GONE
            moduleName.visibility = if (multiModuleMode) VISIBLE else GONE
        }
    var mRepository: ChatRepository?
        get() = null
        set(value) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    init {
        // Must precede the findViewById lookups, which search the children inflated here.
        View.inflate(context, R.layout.layout_chat_box, this)
        chatList = findViewById(R.id.chat_list)
        moduleIcon = findViewById(R.id.iv_module_icon)
        moduleName = findViewById(R.id.tv_module_name)
        // Multi-module: 12 dp item spacing, 5 dp top margin and 6/5/6/0 padding; the single-module
        // branch uses 20 dp spacing, no top margin and 15/29/15/0 padding.
        if (multiModuleMode) {
            // 多模块
            for (i in 0 until chatList.itemDecorationCount) {
                chatList.removeItemDecorationAt(i)
            }
            chatList.addItemDecoration(
                ChatItemDecoration(
                    ChatItemDecoration.ItemDecorationBuilder(context).apply {
                        // A transparent ColorDrawable, so the divider itself draws nothing
                        // visible.
                        divider = ColorDrawable(
                            ContextCompat.getColor(
                                KitCommManager.appContext,
                                R.color.transparent
                            )
                        )
                        spacing = DimenUtils.dpToPx(12)
                    }
                )
            )
            (chatList.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.dpToPx(5)
            chatList.setPadding(
                DimenUtils.dpToPx(6),
                DimenUtils.dpToPx(5),
                DimenUtils.dpToPx(6),
                DimenUtils.dpToPx(0)
            )
         } else {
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
            (chatList.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.dpToPx(0)
            chatList.setPadding(
                DimenUtils.dpToPx(15),
                DimenUtils.dpToPx(29),
                DimenUtils.dpToPx(15),
                DimenUtils.dpToPx(0)
            )
        }
        layoutManager = WeltLastLinearLayoutManager(context)
        chatList.layoutManager = layoutManager
        // A null animator shows item changes immediately, without change or move animations.
        chatList.itemAnimator = null
        chatList.addOnScrollListener(ChatBoxScrollListener(this))
    }

}
