/*
 * Lists tool entries as icon-and-label rows and uses one layout for every item. Each row shows the
 * entry's icon and its string-resource name. A tap passes the entry to its own action.
 */
package app.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding
import com.draritia.genie.R

class ToolAdapter(private val items: List<ViewEvent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_tools, parent, false)
        return AiToolViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever creates AiToolViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AiToolViewHolder).bind(items[position])
    }

    class AiToolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = IconTextBinding.bind(itemView)
        private val context = itemView.context

        fun bind(item: ViewEvent) {
            binding.iconImage.setImageResource(item.iconRes)
            binding.labelText.text = context.getString(item.nameRes)
            // Each bind sets a new listener, which replaces the one left by any earlier entry this
            // recycled row showed.
            binding.rootLayout.setOnClickListener { item.action(item) }
        }
    }
}
