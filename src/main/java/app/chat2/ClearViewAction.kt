/*
 * Click handler for a chat row's footer: it empties the row's text, hides its action row and
 * reports a dismissal through the adapter's callback.
 */
package app.chat2

import android.view.View
import chat.viewholder.BaseChatViewHolder
import chat.viewholder.ChatContentViewHolder

class ClearViewAction(
    val viewHolder: BaseChatViewHolder,
    val adapter: BaseMessageAdapter<*>
) : (View) -> Unit {

    override fun invoke(it: View) {
        val contentViewHolder = viewHolder as ChatContentViewHolder
        contentViewHolder.contentText?.text = ""
        contentViewHolder.actionRow?.visibility = View.GONE
        adapter.callback?.onDismiss()
    }
}
