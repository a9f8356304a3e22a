/*
 * Shows topic records in a RecyclerView, one item_history row each with the topic text and a
 * formatted time, and forwards row clicks through a per-row listener.
 */
package app.page.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.TopicRecord
import com.draritia.genie.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryAdapter(
    val itemClickListener: (TopicRecord) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder, so assigning a new list does not refresh
     * the view by itself.
     */
    var items: List<TopicRecord> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HistoryViewHolder
        val item = items[position]
        // Set on every bind so a recycled row's click captures its current item, not an earlier
        // one.
        holder.itemView.setOnClickListener(ClickInvokeListener(this, item))
        holder.contentView.text = item.topic
        // time is taken as epoch milliseconds in the default zone; 0 shows as 1970-01-01 00:00
        // only under UTC.
        val date = Date(item.time.toLong())
        val dateString =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
        holder.timeView.text = dateString
    }

    override fun getItemCount(): Int = items.size

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.tvContent)
        val timeView: TextView = itemView.findViewById(R.id.tvTime)
    }
}
