/*
 * Starts the countdown for a product tag. It replaces any timer stored under that tag in the
 * adapter's map and sends the timer's callbacks to ProductCountDownCallback.
 */
package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer

class ProductTimerStarter(
    val adapter: ProductAdapter,
    val entity: ProductEntity,
    val holder: ProductAdapter.ProductTwoViewHolder,
) : (String) -> Unit {

    override operator fun invoke(skuTag: String) {
        // The old timer is cancelled first, so two timers never update the same tag's label after
        // a restart.
        adapter.mTimerMap.get(skuTag)?.cancel()
        val countdown = ProductDownTimeManager.getAllRemainderTime(
            skuTag,
            entity.external?.interval ?: 0
        )
        val createdBy = MyCountDownTimer(countdown, 10)
        adapter.mTimerMap.put(skuTag, createdBy)
        createdBy.start(
            ProductCountDownCallback(adapter, entity, skuTag, holder)
        )
    }
}
