/*
 * Records the current wall-clock time in milliseconds as the start time for the given SKU tag.
 */
package app.subscribe.ui2

import com.base.subscribe.manager.ProductDownTimeManager

object SkuStartTimeSaver : (String) -> Unit {
    override fun invoke(skuTag: String) {
        ProductDownTimeManager.saveStartTime(skuTag, System.currentTimeMillis())
    }
}
