/*
 * Tracks the view holders bound since their last recycle, so subclasses can refresh on-screen
 * items in place through onNotifyDiffViewHolder instead of rebinding the list.
 */
package com.base.subscribe.module.product.adapter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

abstract class DiffAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Holders enter on each bind and leave on recycle; being a set, a rebound holder is never
     * added twice.
     */
    val viewHolderPool = hashSetOf<VH>()

    /**
     * Subclasses overriding this must call super, or their holders never reach the pool and both
     * notify methods skip them.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        viewHolderPool.add(holder)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        viewHolderPool.remove(holder)
    }

    fun notifyDataDiffChanged(bundle: Bundle? = null) {
        viewHolderPool.forEach {
            // Holders without a current adapter position, such as ones being removed, are skipped.
            if (it.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onNotifyDiffViewHolder(it, it.bindingAdapterPosition, bundle)
            }
        }
    }

    fun notifyDataDiffChanged(position: Int, bundle: Bundle? = null) {
        viewHolderPool.forEach {
            if (it.bindingAdapterPosition == position) {
                onNotifyDiffViewHolder(it, it.bindingAdapterPosition, bundle)
            }
        }
    }

    abstract fun onNotifyDiffViewHolder(holder: VH, position: Int, bundle: Bundle?)
}
