/*
 * Shows a mutable list of chat messages in a RecyclerView and picks a view type from each
 * message's side. A full bind fills the holder and, for content holders, wires the footer clicks.
 * A partial bind, driven by a Bundle payload, redraws only the content or only the footer. Other
 * code changes chatContents directly and then calls the notify methods itself.
 */
package app.chat2

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionListener
import app.callback.ItemEventListener
import app.util.ClickUtils
import chat.viewholder.BaseChatViewHolder
import chat.viewholder.ChatContentViewHolder
import com.solrodor.kmzs.bean.ChatGravity
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

abstract class BaseMessageAdapter<VH : BaseChatViewHolder>(
    chatContents: ArrayList<ChatContentEntity>,
    val eventHandler: ItemEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same list passed to the constructor, so code that appends here must also notify
     * the adapter.
     */
    val chatContents: MutableList<ChatContentEntity> = chatContents
    var animateItems = true
    var autoScroll = true
    var callback: ActionListener? = null

    /**
     * True only for the final position when that message is on the left; an earlier position or a
     * right-side last message gives false.
     */
    fun isLastLeftItem(position: Int): Boolean {
        return position == chatContents.size - 1 && chatContents[position].isLeft == ChatGravity.LEFT.type
    }

    /**
     * Both flags are set, so the payload bind redraws the last row's content and its footer.
     */
    fun refreshLastItem() {
        notifyItemChanged(
            chatContents.size - 1,
            Bundle().apply {
                putBoolean("update_item", true)
                putBoolean("update_operation", true)
            }
        )
    }

    override fun getItemCount(): Int {
        return chatContents.size
    }

    override fun getItemViewType(position: Int): Int {
        // 1000 marks left-side messages, and every other side value maps to 2000.
        return if (chatContents[position].isLeft == ChatGravity.LEFT.type) 1000 else 2000
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseChatViewHolder
        baseHolder.bind(chatContents[position], position, isLastLeftItem(position))
        if (baseHolder is ChatContentViewHolder) {
            val footerView = baseHolder.footerView
            if (footerView != null) {
                ClickUtils.click(footerView, ClearViewAction(baseHolder, this))
            }
            val footerIcon = baseHolder.footerIcon
            if (footerIcon != null) {
                // The callback is read at click time, not at bind time; when it is null the click
                // does nothing.
                ClickUtils.click(footerIcon) { callback?.onItemClick(baseHolder.itemView) }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val baseHolder = holder as BaseChatViewHolder
        super.onBindViewHolder(baseHolder, position, payloads)
        // Only the first payload is examined, and only when it is a Bundle; otherwise nothing
        // follows the super call.
        val payload = payloads.firstOrNull() as? Bundle ?: return
        if (payload.getBoolean("update_item", false)) {
            baseHolder.bindContent(chatContents[position], position, isLastLeftItem(position))
        }
        // This key is tested by presence, not by value, so update_operation=false still rebinds
        // the footer, while update_item must be true.
        if (payload.containsKey("update_operation")) {
            baseHolder.bindFooter(chatContents[position], position, isLastLeftItem(position))
        }
    }
}
