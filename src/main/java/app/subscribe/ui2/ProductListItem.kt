package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity

/**
 * Holds the page's product list (the view model's own list, which the adapter shortens when a countdown ends).
 */
internal class ProductListItem(val products: MutableList<ProductEntity>) : TimestampedAction()
