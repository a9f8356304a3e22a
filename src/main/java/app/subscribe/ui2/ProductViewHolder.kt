/*
 * Row holder for FeatureAdapter2 that keeps the owning adapter and the row's binding, whose root
 * becomes the item view.
 */
package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView

class ProductViewHolder(
    val adapter: FeatureAdapter2, val itemBinding: FeatureItemBinding
) : RecyclerView.ViewHolder(itemBinding.root)
