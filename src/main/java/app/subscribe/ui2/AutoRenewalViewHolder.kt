package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView

/** 列表项 */
internal class AutoRenewalViewHolder(val binding: RecordItemBinding) : RecyclerView.ViewHolder(binding.root)
