/*
 * Repairs the adapter's selection, acting as the callback that CountdownCallback hands to
 * adapter.removeData. If the expired entity was the selected one, its timer is dropped and
 * position 0 is selected and reported. Otherwise mSelectPos is pointed at wherever the selected
 * product now sits in products.
 */
package com.base.subscribe.module.product.adapter

import app.subscribe.ui2.Logger2
import com.base.subscribe.bean.ProductEntity

/**
 * 倒计时结束后，处理选中状态
 */
internal class SelectAfterCountdownAction(
    private val adapter: ProductAdapter,
    private val entity: ProductEntity,
    private val skuTag: String,
    private val holder: ProductAdapter.ProductViewHolder
) : () -> Unit {

    override fun invoke() {
        // Matching is by sku id. A null mSelectProduct gives a null right side, which sends
        // control to the else branch when the ids differ.
        if (entity.sku.id == adapter.mSelectProduct?.sku?.id) {
            adapter.mTimerMap.remove(skuTag)
            // With no products left, the selection stays as it is and no callback fires.
            if (adapter.products.isNotEmpty()) {
                adapter.mSelectPos = 0
                // mSelectProduct is read after mSelectPos is set, and the callback receives
                // position 0.
                adapter.mSelectProduct?.let { product ->
                    Logger2.log(
                        "ProductAdapter",
                        "倒计时结束后选中 ${product.sku.name}"
                    )
                    adapter.onSelectProductCallback?.invoke(
                        product,
                        adapter.mSelectPos,
                        holder
                    )
                }
            }
        } else {
            val mSelectProductIndex =
                adapter.products.indexOf(adapter.mSelectProduct)
            // indexOf gives -1 when the selected product is absent or null, and then mSelectPos
            // keeps its old value. For example, if the product is found at index 2, mSelectPos
            // becomes 2.
            if (mSelectProductIndex != -1) {
                adapter.mSelectPos = mSelectProductIndex
            }
        }
    }

}
