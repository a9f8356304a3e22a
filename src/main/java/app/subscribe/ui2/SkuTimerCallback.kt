/*
 * Callback that receives a SKU's countdown tag and decides whether the product entity is added to
 * list and skuMap. On first load it resets the tag's start time and always adds the entity.
 * Otherwise it saves the current time as the start time, and when checkInterval is set it leaves
 * the entity out once the countdown counts as ended. keyRef and selectedFlagRef are Ref holders,
 * so the default-selection state can be shared between callbacks. The first added entity whose SKU
 * is default-selected keeps the selection.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * SKU倒计时回调
 */
class SkuTimerCallback(
    private val firstLoad: Boolean,
    private val list: ArrayList<ProductEntity>,
    private val entity: ProductEntity,
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val keyRef: Ref.ObjectRef<String>,
    private val selectedFlagRef: Ref.BooleanRef,
    private val sku: Sku,
    private val checkInterval: Boolean,
    private val skuExternal: SkuExternal
) : (String) -> Unit {

    companion object {
        private const val TAG = "SkuDataHolder"
    }

    override fun invoke(timerTag: String) {
        Logger2.log(TAG, "当前sku的倒计时特征值 = $timerTag")
        if (firstLoad) {
            ProductDownTimeManager.resetStartTime(timerTag)
            list.add(entity)
            // The entity is stored under whatever key keyRef holds at call time.
            skuMap[keyRef.element] = entity
            // Once selectedFlagRef is true, every later entity is forced to not default-selected.
            if (!selectedFlagRef.element) {
                entity.isDefaultSelected = sku.defaultSelected
                if (entity.isDefaultSelected) {
                    selectedFlagRef.element = true
                }
            } else {
                entity.isDefaultSelected = false
            }
        } else {
            val curStartTime = System.currentTimeMillis()
            ProductDownTimeManager.saveStartTime(timerTag, curStartTime)
            if (checkInterval) {
                val spStartTime = ProductDownTimeManager.getStartTime(timerTag)
                Logger2.log(TAG, "spStartTime = $spStartTime")
                // When no start time is stored (-1), interval is treated as hours. For example,
                // interval 2 adds 2*60*60*1000 = 7,200,000 ms to curStartTime before the result is
                // compared with now.
                val isTimeEnd = if (spStartTime == -1L) {
                    curStartTime + skuExternal.interval * 60L * 60 * 1000 >= System.currentTimeMillis()
                } else {
                    ProductDownTimeManager.isTimeEnd(timerTag, skuExternal.interval)
                }
                // An ended countdown leaves the entity out of list and skuMap and leaves its
                // selection flag as it was.
                if (isTimeEnd) {
                    return
                } else {
                    list.add(entity)
                    skuMap[keyRef.element] = entity
                    if (!selectedFlagRef.element) {
                        entity.isDefaultSelected = sku.defaultSelected
                        if (entity.isDefaultSelected) {
                            selectedFlagRef.element = true
                        }
                    } else {
                        entity.isDefaultSelected = false
                    }
                }
            } else {
                // Without checkInterval, the entity is added exactly as on first load, except that
                // the start time was saved rather than reset.
                list.add(entity)
                skuMap[keyRef.element] = entity
                if (!selectedFlagRef.element) {
                    entity.isDefaultSelected = sku.defaultSelected
                    if (entity.isDefaultSelected) {
                        selectedFlagRef.element = true
                    }
                } else {
                    entity.isDefaultSelected = false
                }
            }
        }
    }
}
