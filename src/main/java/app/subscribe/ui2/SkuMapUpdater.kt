/*
 * Merges one SKU into a map of products keyed by SKU tag. When a new product is made, it is also
 * written to a shared reference so the caller can read it.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuMapUpdater(
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val sku: Sku,
    private val productRef: Ref.ObjectRef<ProductEntity?>,
    private val flag: Boolean,
    private val groupId: String,
    private val config: PayChanelConfig
) : (String) -> Unit {

    override fun invoke(skuTag: String) {
        // An existing tag gains this SKU under its pay channel. A new tag creates a product only
        // if the map is empty, and in a non-empty map an unknown tag is dropped. Example: an empty
        // map with tag "a" creates and stores a product, but a later tag "b" adds nothing.
        if (skuMap.containsKey(skuTag)) {
            val existing = skuMap[skuTag]
            existing?.putPaySku(sku.payChannel, sku)
        } else if (skuMap.isEmpty()) {
            val newProduct = SkuDataHolder.createNewSkuDetail(flag, groupId, sku, config)
            productRef.element = newProduct
            val newProduct2 = productRef.element
            if (newProduct2 != null) {
                skuMap[skuTag] = newProduct2
            }
        }
    }
}
