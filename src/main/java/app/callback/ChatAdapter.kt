/*
 * Builds chat rows in two layouts: view type 1000 gets a left holder on the LottieHomeBinding
 * layout, and any other type gets a right holder on DualDraggerBinding. Each holder copies its
 * binding's views into the base holder's fields in init, reports icon and action visibility, and
 * hands out the adapter's eventHandler. The adapter-wide compactMode and compactLarge flags are
 * read only inside each holder's resetViews. That method restyles text sizes, spacing and
 * backgrounds for three looks: normal, compact, and compact large.
 */
package app.callback

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DualDraggerBinding
import app.binding2.LottieHomeBinding
import app.chat2.BaseMessageAdapter
import app.layout.DimenUtils
import chat.viewholder.BaseChatViewHolder
import chat.viewholder.ChatContentViewHolder
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import chat.viewholder.TextViewHolder
import com.solrodor.kmzs.R

class ChatAdapter(list: ArrayList<ChatContentEntity>, itemEventListener: ItemEventListener) :
    BaseMessageAdapter<BaseChatViewHolder>(list, itemEventListener) {
    /**
     * When true, holders take the compact styling; changing it alters no holder until that
     * holder's resetViews runs again.
     */
    var compactMode = false
    /**
     * Chooses the larger compact sizes, but it is only read when compactMode is true, so on its
     * own it changes nothing.
     */
    var compactLarge = false

    private val TYPE_AI = 1000

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AI) {
            LeftMessageHolder(
                LottieHomeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            RightMessageHolder(
                DualDraggerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }


    inner class LeftMessageHolder(val viewBinding: LottieHomeBinding) :
        ChatContentViewHolder(viewBinding.rootView) {
        /**
         * Points the base holder's view fields at this layout's views, so base-class code using
         * those fields acts on this binding.
         */
        init {

            rootView = viewBinding.rootLayout
            contentText = viewBinding.tvContent
            channelIcon = viewBinding.ivModuleIcon
            loadingView = viewBinding.loading
            thinkingRow = viewBinding.thinkArea
            thinkToggleView = viewBinding.tvThinkLoadingArea
            thinkingLabel = viewBinding.tvThinkState
            arrowIcon = viewBinding.ivThinkShowState
            thinkPanel = viewBinding.thinkContentArea
            thinkText = viewBinding.tvThinkContent
            actionRow = viewBinding.bottomOperation
            copyButton = viewBinding.ivCopy
            footerIcon = viewBinding.ivShare
            footerView = viewBinding.ivReload


        }

        override fun getItemListener(): ItemEventListener? {
            return this@ChatAdapter.eventHandler
        }

        /**
         * The icon is hidden in normal mode and shown only in compact mode.
         */
        override fun isIconHidden(): Boolean {
            return !compactMode
        }

        override fun isActionVisible(): Boolean {
            return true
        }

        /**
         * Both branches set the same properties: think-area height, divider visibility, line
         * height and three text sizes. A reused holder therefore takes the current mode's look
         * instead of keeping the previous one. Body text, for example, is 16dp in normal mode,
         * 14dp in compact large and 11dp in plain compact.
         */
        override fun resetViews() {
            if (compactMode) {
                val tvThinkLoadingArea = viewBinding.tvThinkLoadingArea
                val layoutParams = tvThinkLoadingArea.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout so the height change shows.
                tvThinkLoadingArea.layoutParams = layoutParams

                val thinkLine = viewBinding.thinkLine
                thinkLine.visibility = View.GONE

                if (compactLarge) {
                    viewBinding.tvThinkContent.setLineHeight(TypedValue.COMPLEX_UNIT_DIP, 16.5f)
                    viewBinding.tvThinkState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    viewBinding.tvThinkContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    viewBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                } else {
                    viewBinding.tvThinkContent.setLineHeight(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    viewBinding.tvThinkState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    viewBinding.tvThinkContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    viewBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                }

            } else {

                val thinkLine = viewBinding.thinkLine
                thinkLine.visibility = View.VISIBLE

                val tvThinkLoadingArea = viewBinding.tvThinkLoadingArea
                val layoutParams = tvThinkLoadingArea.layoutParams
                // Fixed 30dp height in normal mode, against wrap-content in compact mode.
                layoutParams.height = DimenUtils.dpToPx(30)
                tvThinkLoadingArea.layoutParams = layoutParams


                viewBinding.tvThinkContent.setLineHeight(TypedValue.COMPLEX_UNIT_DIP, 18f)
                viewBinding.tvThinkState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                viewBinding.tvThinkContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                viewBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

            }

        }

    }


    inner class RightMessageHolder(val viewBinding: DualDraggerBinding) :
        TextViewHolder(viewBinding.rootView) {
        init {
            rootView = viewBinding.rootLayout
            contentText = viewBinding.tvContent
        }

        override fun getItemListener() = this@ChatAdapter.eventHandler

        /**
         * The right-side row never shows the icon or the action row, whatever the mode.
         */
        override fun isIconHidden() = true

        override fun isActionVisible() = false


        /**
         * Background, text size and start margin follow the same three-way choice. Normal mode
         * gives the radius-20 drawable, 16dp text and a 17dp margin. Compact large gives radius
         * 10, 14dp and 12dp, and plain compact gives radius 8, 11dp and no margin.
         */
        override fun resetViews() {
            if (compactMode) {

                if (compactLarge) {
                    viewBinding.tvContent.setBackgroundResource(R.drawable.bg_chat_radius_10)
                    viewBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                } else {
                    viewBinding.tvContent.setBackgroundResource(R.drawable.bg_chat_radius_8)
                    viewBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                }

            } else {
                viewBinding.tvContent.setBackgroundResource(R.drawable.bg_chat_radius_20)
                viewBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }

            // The cast needs tvContent's parent to be a ConstraintLayout; any other parent type
            // throws ClassCastException here.
            val layoutParams = viewBinding.tvContent.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart =
                if (compactMode) {
                    if (compactLarge) DimenUtils.dpToPx(12) else DimenUtils.dpToPx(0)
                } else {
                    DimenUtils.dpToPx(17)
                }
            // Reassigned so the margin change triggers a relayout.
            viewBinding.tvContent.layoutParams = layoutParams

        }

    }
}
