/*
 * Sorts products by PayUtils2.isDiscount of their SKU in descending order, because b is compared
 * before a. An item that is not a ProductEntity throws.
 */
package app.subscribe.ui

import app.billing.PayUtils2
import com.base.subscribe.bean.ProductEntity
import kotlin.comparisons.compareValues

class SkuPriorityComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(
            PayUtils2.isDiscount((b as ProductEntity).sku),
            PayUtils2.isDiscount((a as ProductEntity).sku)
        )
}
