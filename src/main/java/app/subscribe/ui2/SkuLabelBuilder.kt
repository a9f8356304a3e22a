/*
 * Joins the sku name, price and sku type with no separators and passes the label to the callback.
 */
package app.subscribe.ui2

import com.tools.pay.entity.Sku

class SkuLabelBuilder constructor(
    val sku: Sku?,
    val callback: ((String) -> Unit)?
) : Function1<String, Unit> {
    override fun invoke(price: String) {
        val labelBuilder = StringBuilder()
        // A null sku appends the text "null" for both name and type.
        labelBuilder.append(sku?.name).append(price).append(sku?.skuType)
        callback?.invoke(labelBuilder.toString())
    }
}
