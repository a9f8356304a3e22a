/*
 * Starts the countdown for a product row when invoked with the sku tag. Any earlier timer stored
 * under that tag in adapter.mTimerMap is replaced by a new MyCountDownTimer, whose length comes
 * from ProductDownTimeManager. The new timer is driven by a CountdownCallback.
 */
package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer

internal class StartCountdownAction(
    private val adapter: ProductAdapter,
    private val entity: ProductEntity,
    private val holder: ProductAdapter.ProductViewHolder
) : (String) -> Unit {

    override fun invoke(skuTag: String) {
        // Cancelling first leaves only one live timer per tag when a row is rebound.
        adapter.mTimerMap[skuTag]?.cancel()
        // A missing external or interval passes 0.
        val allRemainderTime = ProductDownTimeManager.getAllRemainderTime(skuTag, entity.external?.interval ?: 0)
        val countDownTimer = MyCountDownTimer(allRemainderTime, 10)
        adapter.mTimerMap[skuTag] = countDownTimer
        countDownTimer.start(CountdownCallback(adapter, entity, skuTag, holder))
    }

}
