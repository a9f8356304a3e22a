/*
 * Builds a default-selected ProductEntity for a sku and stores it in a shared reference, but only
 * while the sku may be shown. It logs the tag and asks PaySdkManager for a timer tag. The callback
 * then either resets the countdown for a non-timer sku or checks the countdown stored under that
 * tag. If the countdown has ended, the reference keeps its earlier value.
 */
package app.subscribe.ui2

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class SkuDetailCreator constructor(
    val sku: Sku,
    val tag: String,
    val external: SkuExternal,
    val priceRef: Ref.ObjectRef<Any?>
) : Function1<String, Unit> {
    override fun invoke(skuTag: String) {
        Logger2.log("SkuDataHolder", "createNewSkuDetail skuTag = $skuTag")
        // priceRef changes only when this callback runs. Each return@getTimerTag leaves the
        // callback, not invoke.
        PaySdkManager.getTimerTag(sku, tag) { timerTag ->
            if (external.isNotTimerSku) {
                // 不是倒计时 sku 直接展示
                ProductDownTimeManager.resetStartTime(timerTag)
                // A non-timer sku has its stored start time cleared first and is published at
                // once.
                priceRef.element = ProductEntity().apply {
                    this.isDefaultSelected = true
                    this.sku = this@SkuDetailCreator.sku
                    this.external = this@SkuDetailCreator.external
                    this.putPaySku(this@SkuDetailCreator.sku.payChannel, this@SkuDetailCreator.sku)
                }
            } else {
                val currentTime = System.currentTimeMillis()
                // The first time a tag is seen, this records its start time, so later calls
                // measure the countdown from that moment and do not restart it.
                if (ProductDownTimeManager.getStartTime(timerTag) == -1L) {
                    ProductDownTimeManager.saveStartTime(
                        timerTag,
                        currentTime
                    )
                }
                val spStartTime =
                    ProductDownTimeManager.getStartTime(timerTag)
                Logger2.log("SkuDataHolder", "spStartTime = $spStartTime")
                if (spStartTime == -1L) {
                    // interval counts hours, so interval 2 gives currentTime + 7,200,000 ms. The
                    // sku is skipped unless that moment has already passed.
                    val serverTime = currentTime + external.interval * (60 * 60 * 1000L)
                    if (serverTime >= System.currentTimeMillis()) {
                        return@getTimerTag
                    }
                } else {
                    // 判断 倒计时是否结束
                    val timeEnd = ProductDownTimeManager.isTimeEnd(
                        timerTag,
                        external.interval
                    )
                    // An ended countdown leaves the callback without building an entity.
                    if (timeEnd) {
                        return@getTimerTag
                    }
                }
                // This is the same entity as in the non-timer branch, reached only while the
                // countdown is still running.
                priceRef.element = ProductEntity().apply {
                    this.isDefaultSelected = true
                    this.sku = this@SkuDetailCreator.sku
                    this.external = this@SkuDetailCreator.external
                    this.putPaySku(this@SkuDetailCreator.sku.payChannel, this@SkuDetailCreator.sku)
                }
            }
        }
    }
}
