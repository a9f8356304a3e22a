package chat.ui

import app.message.ItemClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrodor.kmzs.R
import com.solrodor.kmzs.bean.ChoiceRecordBean
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk

/**
 * The history list: past chats under today / yesterday / earlier headings, each with its questions.
 * A tap on a question picks it; a long press on a chat deletes it.
 */
class ChatListAdapter(
    val choiceRecord: ChoiceRecordBean,
    val onDelete: (ChatWithAsk, Int) -> Unit,
) : RecyclerView.Adapter<ChatListAdapter.Holder>() {
    /**
     * Refill it through setNewDiffData so the list redraws.
     */
    val historyChats = mutableListOf<ChatWithAsk>()
    /** A tap on a question: the adapter, its chat's id and the chat's position. */
    @JvmField var onAskClick: (ChatListAdapter, Long, Int) -> Unit = { _, _, _ -> }
    /** A long press on a chat, with its row, id and position (the delete popup); without it the chat goes to onDelete. */
    var onLongClick: ((View, Long, Int) -> Unit)? = null
    /** A tap on a chat: the adapter, its id and position. */
    var onChatClick: (ChatListAdapter, Long, Int) -> Unit = { _, _, _ -> }

    /** The drawer's form: a long press on a chat opens [onLongClick], a tap on it runs [onChatClick]. */
    constructor(context: Context, onLongClick: (View, Long, Int) -> Unit, onChatClick: (ChatListAdapter, Long, Int) -> Unit) :
        this(ChoiceRecordBean(), { _, _ -> }) {
        // This form passes an empty choice and a no-op onDelete, so long presses depend on
        // onLongClick.
        this.onLongClick = onLongClick
        this.onChatClick = onChatClick
    }

    class Holder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    /**
     * Clears and refills in place, then redraws every row.
     */
    fun setNewDiffData(list: List<ChatWithAsk>) {
        historyChats.clear()
        historyChats.addAll(list)
        refresh()
    }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = historyChats.size

    /** The chat at [group] with its question at [child], as a history choice. */
    fun getChild(group: Int, child: Int) = historyChats[group].let { ChoiceRecordBean(it.chatEntity.id, it.asks[child].id) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val chat = historyChats[position]
        val context = holder.layout.context
        // Holders are recycled, so the views of an earlier row are removed before rebuilding.
        holder.layout.removeAllViews()
        // A heading goes only on the first chat of a run in one day group; a group split across
        // the list gets a heading for each run.
        if (position == 0 || group(historyChats[position - 1]) != group(chat)) {
            holder.layout.addView(TextView(context).apply { setText(group(chat)) })
        }
        holder.layout.addView(TextView(context).apply {
            text = chat.chatEntity.topic
            // The position is read at press time and can be -1 (NO_POSITION) while the row is
            // being removed; returning true stops a click from following.
            setOnLongClickListener { view ->
                onLongClick?.invoke(view, chat.chatEntity.id, holder.bindingAdapterPosition) ?: onDelete(chat, holder.bindingAdapterPosition); true }
            // This listener keeps the position from bind time.
            setOnClickListener(ItemClickListener(this@ChatListAdapter, chat, position))
        })
        for (ask in chat.asks) {
            holder.layout.addView(TextView(context).apply {
                text = ask.content
                // The selection copies isSelect at bind time; a later change shows only after a
                // rebind.
                isSelected = ask.isSelect
                setOnClickListener(ChatAskClickListener(this@ChatListAdapter, chat, position))
            })
        }
    }

    private fun group(chat: ChatWithAsk) = when {
        // diffTime 0 means today and -1 yesterday; any other value, positive ones included, counts
        // as earlier.
        chat.diffTime == 0L -> R.string.string_today
        chat.diffTime == -1L -> R.string.string_yesterday
        else -> R.string.string_before_day
    }
}
