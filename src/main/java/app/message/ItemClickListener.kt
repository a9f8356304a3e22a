/*
 * Routes a row click to one of two adapters. The PushMessageAdapter constructor sets kind 0 and
 * forwards the position and referenced message to toDetail, and the ChatListAdapter constructor
 * sets kind 1 and calls onChatClick with the chat entity's id. The private constructor keeps each
 * kind paired with its payload type.
 */
package app.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.ui.ChatListAdapter
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk
import com.tools.pay.entity.PushMessage
import kotlin.jvm.internal.Ref

class ItemClickListener private constructor(
    private val kind: Int,
    private val ref: RecyclerView.Adapter<*>,
    private val position: Int,
    private val payload: Any
) : View.OnClickListener {

    constructor(
        adapter: PushMessageAdapter,
        position: Int,
        ref: Ref.ObjectRef<PushMessage>
    ) : this(0, adapter, position, ref)

    constructor(
        adapter: ChatListAdapter,
        item: ChatWithAsk,
        position: Int
    ) : this(1, adapter, position, item)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            0 -> (ref as PushMessageAdapter).toDetail.invoke(
                position,
                (payload as Ref.ObjectRef<PushMessage>).element
            )
            else -> {
                val adapter = ref as ChatListAdapter
                val item = payload as ChatWithAsk
                adapter.onChatClick(adapter, item.chatEntity.id, position)
            }
        }
    }
}
