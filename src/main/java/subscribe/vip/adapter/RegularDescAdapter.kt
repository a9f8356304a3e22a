/*
 * Shows a fixed list of description rows: a text-less header, then rows that alternate between
 * light and dark layouts, with a separate type for the last row. getItemViewType derives a type
 * from the position, onCreateViewHolder maps that type to a layout and holder class, and
 * onBindViewHolder looks up the string for the position. It then writes that string into the
 * holder's lazily found title view. Both description holders read the same view id.
 */
package subscribe.vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.pay.R
import kotlin.collections.listOf

class RegularDescAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index equals adapter position; every entry after the null header must be a string resource
     * id.
     */
    val labelResIds = listOf(
        // Header 顶部标题（没有文字）
        null,

        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,

        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,
    )
    override fun getItemCount(): Int {
        return labelResIds.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0//Header 顶部标题（没有文字）
            position % 2 == 0 -> {
                // With 11 entries the last position is 10, so odd positions 1–9 get 1, even
                // positions 2–8 get 2, and 10 gets 4. Type 3 only occurs when the list length is
                // even.
                if (position == labelResIds.size - 1) 4 else 2
            }
            else -> {
                if (position == labelResIds.size - 1) 3 else 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textId: Int? = labelResIds[position]
        // Skips the header row, whose entry is null.
        textId ?: return
        if (holder is LightDescViewHolder) {
            holder.titleView.value.text = holder.contextLazy.value.getString(textId)
        }

        if (holder is DarkDescViewHolder) {
            holder.titleView.value.text = holder.contextLazy.value.getString(textId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 3 both fall to else and use the light layout, so a light last row looks like
        // any other light row; only type 4 has its own last-row layout.
        return when (viewType) {
            0 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_header, parent, false))
            2 -> {
                val ite = LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_dark, parent, false)
                DarkDescViewHolder(ite)
            }
            4 -> {
                val ite = LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_last_dark, parent, false)
                DarkDescViewHolder(ite)
            }
            else -> {
                val ite = LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_light, parent, false)
                LightDescViewHolder(ite)
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DarkDescViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Lazy, so findViewById runs once per holder, on first bind, and the found view is reused
         * on rebinds.
         */
        val titleView = lazy { itemView.findViewById<TextView>(R.id.cycle_desc) }
        val contextLazy = lazy { itemView.context }
    }

    class LightDescViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView = lazy { itemView.findViewById<TextView>(R.id.cycle_desc) }
        val contextLazy = lazy { itemView.context }
    }

}
