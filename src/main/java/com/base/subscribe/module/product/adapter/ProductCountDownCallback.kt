/*
 * Drives a product's countdown label from timer callbacks. When the timer finishes, it removes the
 * product through the adapter and passes along a TimerExpiryReselector built from the same
 * adapter, entity, tag and holder.
 */
package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import app.subscribe.ui2.HandlerHolder

class ProductCountDownCallback(
    val adapter: ProductAdapter,
    val entity: ProductEntity,
    val skuTag: String,
    val holder: ProductAdapter.ProductTwoViewHolder,
) : MyCountDownTimer.DefaultTimerCallBack() {

    override fun onStart(millInFuture: Long) {
        super.onStart(millInFuture)
        // The first label is set on start so it shows before the first tick arrives.
        holder.viewBinding.countDownTime.text = CountDownTimeUtils.getCountDownTimeStr(millInFuture)
    }

    override fun onTick(millInFuture: Long) {
        holder.viewBinding.countDownTime.text = CountDownTimeUtils.getCountDownTimeStr(millInFuture)
    }

    override fun onFinish() {
        // The removal is posted to HandlerHolder's handler, so the adapter change runs as a
        // separate message after this timer callback returns.
        HandlerHolder.handler.post {
            removeProduct(adapter, entity, skuTag, holder)
        }
    }

    companion object {
        private fun removeProduct(
            adapter: ProductAdapter,
            entity: ProductEntity,
            skuTag: String,
            holder: ProductAdapter.ProductTwoViewHolder,
        ) {
            adapter.removeData(entity, TimerExpiryReselector(adapter, entity, skuTag, holder))
        }
    }
}
