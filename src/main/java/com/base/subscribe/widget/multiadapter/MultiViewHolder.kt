/*
 * Holds one row's ViewBinding and the model last bound to it. It offers casting accessors for
 * delegates and a helper that sets click listeners on child views.
 */
package com.base.subscribe.widget.multiadapter

import android.view.View
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.subscribe.ui2.Repository

class MultiViewHolder(
    private val viewBinding: ViewBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val mTagArray = SparseArrayCompat<Any>()
    /**
     * Set from MultiAdapter.onBindViewHolder, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _data: Any
        private set

    // The repository is never kept: reads always give null
    var mRepository: Repository?
        get() = null
        set(@Suppress("UNUSED_PARAMETER") value) {}

    /**
     * Because mRepository always reads null, this returns null for any R.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R : Repository> getRepository(): R? = mRepository as? R

    fun setModel(model: Any) {
        _data = model
    }

    /**
     * The cast is unchecked, so asking for a type the delegate did not create fails with
     * ClassCastException at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getViewBinding(): VB = viewBinding as VB

    fun <T : View> onClick(@IdRes id: Int, block: (View) -> Unit) {
        // An id with no matching view is skipped by the safe call.
        itemView.findViewById<T>(id)?.setOnClickListener { view ->
            block.invoke(view)
        }
    }
}
