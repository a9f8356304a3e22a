package chat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrodor.kmzs.R
import com.solrodor.kmzs.bean.ChoiceRecordBean
import com.solrodor.kmzs.repository.db.entity.AskBean
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk

/**
 * The history list: past chats under today / yesterday / earlier headings, each with its questions.
 * A tap on a question picks it; a long press on a chat deletes it.
 */
class ChatListAdapter(
    val choiceRecord: ChoiceRecordBean,
    val onDelete: (ChatWithAsk, Int) -> Unit,
) : RecyclerView.Adapter<ChatListAdapter.Holder>() {
    val historyChats = mutableListOf<ChatWithAsk>()
    var onAskClick: ((ChatWithAsk, AskBean) -> Unit)? = null

    class Holder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    fun setNewDiffData(list: List<ChatWithAsk>) {
        historyChats.clear()
        historyChats.addAll(list)
        refresh()
    }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = historyChats.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val chat = historyChats[position]
        val context = holder.layout.context
        holder.layout.removeAllViews()
        if (position == 0 || group(historyChats[position - 1]) != group(chat)) {
            holder.layout.addView(TextView(context).apply { setText(group(chat)) })
        }
        holder.layout.addView(TextView(context).apply {
            text = chat.chatEntity.topic
            setOnLongClickListener { onDelete(chat, holder.bindingAdapterPosition); true }
        })
        for (ask in chat.asks) {
            holder.layout.addView(TextView(context).apply {
                text = ask.content
                isSelected = ask.isSelect
                setOnClickListener(View.OnClickListener {
                    choiceRecord.mChatId = chat.chatEntity.id
                    choiceRecord.mAskId = ask.id
                    onAskClick?.invoke(chat, ask)
                })
            })
        }
    }

    private fun group(chat: ChatWithAsk) = when {
        chat.diffTime == 0L -> R.string.string_today
        chat.diffTime == -1L -> R.string.string_yesterday
        else -> R.string.string_before_day
    }
}
