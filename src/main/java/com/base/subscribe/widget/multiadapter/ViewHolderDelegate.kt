/*
 * Base for one item kind: subclasses create the row's ViewBinding and bind a model of type M. The
 * lifecycle hooks do nothing unless overridden. MultiAdapter sets _adapter on each instance it
 * builds, and getAdapter and adapterData only work after that; on any other instance they throw
 * IllegalStateException.
 */
package com.base.subscribe.widget.multiadapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewHolderDelegate<M> {
    private var adapter: MultiAdapter? = null

    internal var _adapter: MultiAdapter?
        get() = adapter
        set(adapter) {
            this.adapter = adapter
        }

    /** Should return the Adapter this Manager is using */
    fun getAdapter(): MultiAdapter = adapter ?: throw IllegalStateException(
        "This " + this + " has not been attached to " +
                "MultiTypeAdapter yet. You should not call the method before registering the " +
                "delegate."
    )

    /**
     * Reads and writes go straight to the adapter's data, and a write does not notify the adapter.
     */
    var adapterData: List<Any>?
        get() = getAdapter().data
        set(value) {
            getAdapter().data = value
        }

    /**
     * The item from adapter data is passed in as M without a check, so a wrong registration fails
     * inside the subclass's override.
     */
    abstract fun onBindViewHolder(holder: MultiViewHolder, data: M, position: Int)

    open fun onCreateViewHolder(holder: MultiViewHolder) {
    }

    /**
     * viewType is the index returned by MultiAdapter.getItemViewType.
     */
    abstract fun onCreateViewViewBinding(parent: ViewGroup, viewType: Int): ViewBinding

    open fun onNotifyViewHolder(
        holder: MultiViewHolder,
        position: Int,
        bundle: Bundle?
    ) {
    }

    open fun onViewAttachedToWindow(holder: MultiViewHolder) {
    }

    open fun onViewDetachedFromWindow(holder: MultiViewHolder) {
    }

    open fun onViewRecycled(holder: MultiViewHolder) {
    }

}
