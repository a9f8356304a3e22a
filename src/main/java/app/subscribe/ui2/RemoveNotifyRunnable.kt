package app.subscribe.ui2

import com.base.subscribe.module.product.adapter.ProductAdapter

/** After a countdown product is removed, lets the page rebuild the list (as SubBaseProductAdapter's RemoveRunnable does). */
class RemoveNotifyRunnable(private val adapter: ProductAdapter) : Runnable {
    override fun run() {
        // Does nothing when the adapter has no reset callback.
        adapter.resetAdapterCallback?.invoke()
    }
}
