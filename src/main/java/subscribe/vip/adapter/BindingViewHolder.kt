/*
 * RecyclerView view holder that keeps the LinearTextBinding whose root it wraps.
 */
package subscribe.vip.adapter

import androidx.recyclerview.widget.RecyclerView
import binding.LinearTextBinding

class BindingViewHolder(val binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.root)
