/*
 * Shows a countdown for one product in a view holder's tvCountDown, formatting the start and tick
 * times with CountDownTimeUtils. When the timer finishes, it hands the product to the optional
 * onTimeEnd callback.
 */
package com.base.subscribe.base.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import app.subscribe.ui2.HandlerHolder

class StartCountDownCallback(
    private val holder: SubBaseProductAdapter.BaseViewHolder,
    private val onTimeEnd: ((ProductEntity) -> Unit)?,
    private val product: ProductEntity,
) : MyCountDownTimer.DefaultTimerCallBack() {
    override fun onFinish() {
        // onTimeEnd is posted to HandlerHolder.handler rather than invoked directly, so it runs
        // later on that handler and outside onFinish.
        HandlerHolder.handler.post { onTimeEnd?.invoke(product) }
    }

    override fun onStart(startTimes: Long) {
        super.onStart(startTimes)
        holder.tvCountDown?.text = CountDownTimeUtils.getCountDownTimeStr(startTimes)
    }

    override fun onTick(times: Long) {
        holder.tvCountDown?.text = CountDownTimeUtils.getCountDownTimeStr(times)
    }

}
