/*
 * Base for plain text chat items. bindContent is final and only sets contentText, trimming
 * non-blank content and leaving blank content unchanged.
 */
package chat.viewholder

import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.widget.LpConstrainLayout

abstract class TextViewHolder(layout: LpConstrainLayout) : BaseChatViewHolder(layout) {

    final override fun bindContent(chatContent: ChatContentEntity, position: Int, isLastItem: Boolean) {
        super.bindContent(chatContent, position, isLastItem)
        val content = chatContent.content
        contentText?.text = if (content.isNotBlank()) content.trim() else content
    }
}
