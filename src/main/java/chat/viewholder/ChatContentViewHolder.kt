/*
 * Renders a chat message whose layout depends on chatContent.state. State 0 shows only a loading
 * animation, and state 1 shows the thinking row while thinking is under way. State 2 and any other
 * value show the answer text with an optional collapsible thinking panel, labelled with the
 * thinking duration. bind, bindContent and bindFooter are final, so subclasses only supply the
 * view references and the isIconHidden and isActionVisible answers. The think toggle stores
 * isShowThink on the entity itself, so the expanded or collapsed choice is restored when the same
 * object is bound again.
 */
package chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.json.StringUtils
import app.layout.DrawableUtils
import app.channel.ChannelIcons
import com.airbnb.lottie.LottieAnimationView
import com.solrodor.kmzs.R
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.widget.LpConstrainLayout
import app.util.ClickUtils
import util.TextCopier
import java.util.Locale

abstract class ChatContentViewHolder(layout: LpConstrainLayout) :
    BaseChatViewHolder(layout) {
    var loadingView: LottieAnimationView? = null

    var actionRow: View? = null
    var copyButton: ImageView? = null

    var footerView: View? = null
    var footerIcon: ImageView? = null

    var thinkingRow: View? = null
    var arrowIcon: ImageView? = null
    var thinkingLabel: TextView? = null

    var thinkText: TextView? = null
    var thinkPanel: View? = null
    var thinkToggleView: View? = null
    var channelIcon: ImageView? = null

    /**
     * The click handlers are set after super.bind, and again on every bind, so they act on the
     * item currently shown.
     */
    final override fun bind(chatContent: ChatContentEntity, position: Int, isLastItem: Boolean) {
        super.bind(chatContent, position, isLastItem)

        copyButton?.let {
            ClickUtils.setOnClick(it) {
                // This copies the raw content, not the trimmed text shown in contentText.
                TextCopier.copy(itemView.context, chatContent.content)
            }
        }

        thinkToggleView?.let {
            ClickUtils.setOnClick(it) {
                // bindContent reads this same flag on the next bind. Unlike bindContent, this
                // handler does not check whether think is blank before showing the panel.
                chatContent.isShowThink = !chatContent.isShowThink
                arrowIcon?.setImageResource(if (chatContent.isShowThink) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
                thinkPanel?.visibility = if (chatContent.isShowThink) View.VISIBLE else View.GONE
            }
        }
    }

    final override fun bindFooter(chatContent: ChatContentEntity, position: Int, isLastItem: Boolean) {
        super.bindFooter(chatContent, position, isLastItem)
        // States 0, 1 and 2 never show the action row. Any other state shows it only on the last
        // item, and only if isActionVisible returns true. For example, state 3 on the last item
        // with isActionVisible true gives VISIBLE, while the same state on an earlier item gives
        // GONE.
        if (chatContent.state == 0
            || chatContent.state == 1
            || chatContent.state == 2
        ) {
            actionRow?.visibility = View.GONE
        } else {
            if (isLastItem) {
                actionRow?.visibility = if (isActionVisible()) View.VISIBLE else View.GONE
            } else {
                actionRow?.visibility = View.GONE
            }
        }
    }

    final override fun bindContent(chatContent: ChatContentEntity, position: Int, isLastItem: Boolean) {
        super.bindContent(chatContent, position, isLastItem)

        channelIcon?.visibility = if (isIconHidden()) View.GONE else View.VISIBLE
        // The key is lowercased with the default locale before lookup. A key with no entry in
        // ChannelIcons.icons falls back to ic_default_channel.
        val channelIconRes = ChannelIcons.icons[chatContent.icon.lowercase(Locale.getDefault())]?: R.drawable.ic_default_channel
        channelIcon?.setImageResource(channelIconRes)

        // state 0 shows only the loading animation, state 1 the thinking still in progress
        if (chatContent.state == 0 ) {
            loadingView?.visibility = View.VISIBLE
            thinkingRow?.visibility = View.GONE
            contentText?.visibility = View.GONE
        } else if(chatContent.state == 1) {
            // In state 1 the answer text stays hidden, and the label shows the plain thinking
            // string without a duration.
            val think = chatContent.think
            loadingView?.visibility = View.GONE
            thinkingRow?.visibility = View.VISIBLE
            thinkPanel?.visibility = if (chatContent.isShowThink && think.isNotBlank()) View.VISIBLE else View.GONE
            contentText?.visibility = View.GONE
            // Text is trimmed only when it is non-blank; a blank string is set unchanged.
            thinkText?.text = if (think.isNotBlank()) think.trim() else think
            thinkingLabel?.text = DrawableUtils.text(R.string.string_thinking)
        } else  if(chatContent.state == 2) {
            val think = chatContent.think
            loadingView?.visibility = View.GONE
            // Once thinking has finished, the row appears only if there is thinking text, so an
            // answer without any keeps the row hidden.
            thinkingRow?.visibility = if (think.isNotBlank()) View.VISIBLE else View.GONE
            thinkPanel?.visibility = if (chatContent.isShowThink && think.isNotBlank()) View.VISIBLE else View.GONE
            contentText?.visibility = View.VISIBLE
            thinkText?.text = if (think.isNotBlank()) think.trim() else think
            // thinkTime is formatted by StringUtils.formatDuration and placed into the
            // string_thinking_time template.
            val duration = StringUtils.formatDuration(chatContent.thinkTime)
            thinkingLabel?.text = DrawableUtils.formatText(R.string.string_thinking_time, duration)
        } else {
            val think = chatContent.think
            loadingView?.visibility = View.GONE
            thinkingRow?.visibility = if (think.isNotBlank()) View.VISIBLE else View.GONE
            thinkPanel?.visibility = if (chatContent.isShowThink && think.isNotBlank()) View.VISIBLE else View.GONE
            contentText?.visibility = View.VISIBLE
            thinkText?.text = if (think.isNotBlank()) think.trim() else think
            val duration = StringUtils.formatDuration(chatContent.thinkTime)
            thinkingLabel?.text = DrawableUtils.formatText(R.string.string_thinking_time, duration)
        }

        // The arrow is set from the stored flag on every bind, so a recycled view never keeps the
        // arrow of another item.
        arrowIcon?.setImageResource(if (chatContent.isShowThink) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

        // The text is set in every state, including states 0 and 1, where contentText is hidden.
        val content = chatContent.content
        contentText?.text = if(content.isNotBlank()) content.trim() else content
    }
}
