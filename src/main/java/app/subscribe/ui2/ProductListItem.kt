package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity

/**
 * Holds a product list that may contain null entries.
 */
internal class ProductListItem(val products: List<ProductEntity?>) : TimestampedAction()
