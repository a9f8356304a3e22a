/*
 * View holder that keeps its FeatureAdapter and the ItemViewBinding whose root it wraps.
 */
package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val adapter: FeatureAdapter, val binding: ItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
