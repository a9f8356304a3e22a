/*
 * Holds a banner item binding and uses its root as the item view.
 */
package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(val binding: LayoutSubBannerItemBinding) : RecyclerView.ViewHolder(binding.root)
