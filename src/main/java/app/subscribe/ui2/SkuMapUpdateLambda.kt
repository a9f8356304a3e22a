/*
 * Merges a Sku into a product map keyed by tag. An existing entry gets the Sku via putPaySku
 * unless its own Sku is on the same pay channel. A new entry, made by SkuDataHolder and exposed
 * through entityRef, is created only when the map is empty.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

internal class SkuMapUpdateLambda(
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val sku: Sku,
    private val entityRef: Ref.ObjectRef<ProductEntity?>,
    private val forceCreate: Boolean,
    private val priceTag: String,
    private val payConfig: PayChanelConfig
) : (String) -> Unit {
    override fun invoke(skuTag: String) {
        if (skuMap.containsKey(skuTag)) {
            val entity = skuMap[skuTag]
            val existingSku = entity?.sku
            if (entity == null || existingSku == null || sku.payChannel != existingSku.payChannel) {
                entity?.putPaySku(sku.payChannel, sku)
            }
        } else if (skuMap.isEmpty()) {
            entityRef.element = SkuDataHolder.createNewSkuDetail(forceCreate, priceTag, sku, payConfig)
            entityRef.element?.let { skuMap[skuTag] = it }
        }
    }
}
