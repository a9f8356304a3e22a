/*
 * Repairs the adapter's selection after an expired product is removed. The selection callback
 * fires only when the removed product was the selected one.
 */
package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui2.Logger2

class TimerExpiryReselector(
    val adapter: ProductAdapter,
    val entity: ProductEntity,
    val skuTag: String,
    val holder: ProductAdapter.ProductTwoViewHolder,
) : () -> Unit {

    override fun invoke() {
        // The check matches on sku id, not on object identity.
        if (entity.sku.id == adapter.mSelectProduct?.sku?.id) {
            // 被选中
            adapter.mTimerMap.remove(skuTag)
            // With no products left, mSelectPos stays as it was and no callback fires.
            if (adapter.products.isEmpty()) {
                return
            }
            adapter.mSelectPos = 0
            val selected = adapter.mSelectProduct ?: return
            Logger2.log("ProductAdapter", "倒计时结束后选中 " + selected.sku.name)
            adapter.onSelectProductCallback?.invoke(selected, adapter.mSelectPos, holder)
        } else {
            // If the selected product is no longer in the list, indexOf gives -1 and mSelectPos is
            // left unchanged.
            val index = adapter.products.indexOf(adapter.mSelectProduct)
            if (index != -1) {
                adapter.mSelectPos = index
            }
        }
    }
}
