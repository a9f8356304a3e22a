package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity

/** The product the page selects (null when none is loaded). */
internal class SelectedProductAction(val product: ProductEntity?) : TimestampedAction()
