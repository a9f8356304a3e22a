/*
 * Lists a fixed set of VIP description strings under a header in alternating row styles.
 * getItemViewType picks a type from the position's parity and whether it is last.
 * onCreateViewHolder maps that type to a layout and holder class, and onBindViewHolder fills each
 * non-header row's text from descItemIds.
 */
package subscribe.vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.HintBinding
import binding.NoticeBinding
import com.common.pay.R

class VipDescAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder.
     */
    companion object {
        const val ITEM_TYPE_NORMAL = 1
        const val ITEM_TYPE_DARK = 2
        const val ITEM_TYPE_LIGHT = 3
        const val ITEM_TYPE_LAST = 4
        const val ITEM_TYPE_HEADER = 0
    }

    class LightViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Bound on first access and kept for the holder's lifetime, so a recycled holder reuses
         * the same binding.
         */
        val binding = lazy { NoticeBinding.bind(item) }
        val context = lazy {item.context}
    }

    /**
     * Header rows have no bound text; position 0 maps to a null id, which onBindViewHolder skips.
     */
    class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item)
    class DarkViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = lazy { HintBinding.bind(item) }
        val context = lazy {item.context}
    }

    override fun getItemCount(): Int {
        return descItemIds.size
    }

    override fun getItemViewType(position: Int): Int {
        val itemType = when {
            position == 0 -> ITEM_TYPE_HEADER // header
            // Even positions are dark and odd ones normal, and the last position becomes LAST or
            // LIGHT. With the current 11 entries, position 10 is even and last, so it gets
            // ITEM_TYPE_LAST.
            position % 2 == 0 -> if (position == descItemIds.size - 1) ITEM_TYPE_LAST else ITEM_TYPE_DARK
            else -> if (position == descItemIds.size - 1) ITEM_TYPE_LIGHT else ITEM_TYPE_NORMAL
        }
        return itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The let skips the null header id. NORMAL rows are created as LightViewHolder, so they
        // bind through the first check.
        descItemIds[position]?.let { resId ->
            if (holder is LightViewHolder) {
                holder.binding.value.noticeText.setText(holder.context.value.getString(resId))
            }
            if (holder is DarkViewHolder) {
                holder.binding.value.hintText.setText(holder.context.value.getString(resId))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other type, including ITEM_TYPE_NORMAL, falls through to the light layout.
        return when (viewType) {
            ITEM_TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vip_desc_header, parent, false)
            )

            ITEM_TYPE_DARK -> DarkViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vip_desc_dark, parent, false)
            )

            ITEM_TYPE_LIGHT -> LightViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vip_desc_light, parent, false)
            )
            // The last row reuses DarkViewHolder with its own layout, so it binds like any dark
            // row.
            ITEM_TYPE_LAST -> DarkViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vip_desc_last_dark, parent, false)
            )
            else -> LightViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vip_desc_light, parent, false)
            )
        }
    }

    /**
     * Index 0 is null to reserve the header position. Because getItemCount counts it, the list
     * size sets both the row count and which position is last.
     */
    private val descItemIds = listOf(
        null,
        R.string.vip_desc_info_0,
        R.string.vip_desc_info_1,
        R.string.vip_desc_info_2,
        R.string.vip_desc_info_3,
        R.string.vip_desc_info_4,
        R.string.vip_desc_info_5,
        R.string.vip_desc_info_6,
        R.string.vip_desc_info_7,
        R.string.vip_desc_info_8,
        R.string.vip_desc_info_9
    )

}
