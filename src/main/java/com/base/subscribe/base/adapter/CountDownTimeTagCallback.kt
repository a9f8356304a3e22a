package com.base.subscribe.base.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import java.util.concurrent.ConcurrentHashMap

/** Starts the countdown of a product's timer tag: one timer per tag, over what is left of its interval. */
class CountDownTimeTagCallback(
    private val timerMap: ConcurrentHashMap<String, MyCountDownTimer>,
    private val product: ProductEntity,
    private val holder: SubBaseProductAdapter.BaseViewHolder,
    private val onTimeEnd: ((ProductEntity) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(tag: String) {
        // The earlier timer for this tag is cancelled first, so two never tick the same tag.
        timerMap[tag]?.cancel()
        // A product without an interval passes 0.
        val timer = MyCountDownTimer(ProductDownTimeManager.getAllRemainderTime(tag, product.external?.interval ?: 0), 10)
        timerMap[tag] = timer
        timer.start(StartCountDownCallback(holder, onTimeEnd, product))
    }
}
