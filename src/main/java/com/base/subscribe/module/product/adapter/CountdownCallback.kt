/*
 * Shows a live countdown on a product row and removes the product when its timer ends. onStart and
 * onTick write the formatted remaining time into the holder's countDownTime view. onFinish hands
 * removal to the adapter through HandlerHolder.handler. The adapter's removeData gets a
 * SelectAfterCountdownAction carrying the same entity, tag and holder, so the selection can be
 * repaired.
 */
package com.base.subscribe.module.product.adapter

import app.subscribe.ui2.HandlerHolder
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer

internal class CountdownCallback(
    private val adapter: ProductAdapter,
    private val entity: ProductEntity,
    private val skuTag: String,
    private val holder: ProductAdapter.ProductViewHolder
) : MyCountDownTimer.DefaultTimerCallBack() {

    override fun onTick(time: Long) {
        holder.viewBinding.countDownTime.text = CountDownTimeUtils.getCountDownTimeStr(time)
    }

    override fun onStart(time: Long) {
        // The base implementation runs first, and then the starting time is shown right away
        // rather than waiting for onTick.
        super.onStart(time)
        holder.viewBinding.countDownTime.text = CountDownTimeUtils.getCountDownTimeStr(time)
    }

    override fun onFinish() {
        // Removal is posted as a separate handler message instead of running inside the timer's
        // finish callback.
        HandlerHolder.handler.post {
            removeExpiredProduct(adapter, entity, skuTag, holder)
        }
    }

    companion object {

        /**
         * This lives in the companion, so removal can be triggered without a timer instance.
         */
        internal fun removeExpiredProduct(
            adapter: ProductAdapter,
            entity: ProductEntity,
            skuTag: String,
            holder: ProductAdapter.ProductViewHolder
        ) {
            adapter.removeData(entity, SelectAfterCountdownAction(adapter, entity, skuTag, holder))
        }
    }

}
