/*
 * Builds a label from the sku name joined to the price, then the sku type and the suffix, each
 * after a comma, and passes it to the callback. For example, name "A", price "9", type "m" and
 * suffix "s" give "A9,m,s".
 */
package app.subscribe.ui2

import com.tools.pay.entity.Sku

class SkuLabelWithSuffix constructor(
    val sku: Sku?,
    val suffix: String,
    val callback: ((String) -> Unit)?
) : Function1<String, Unit> {
    override fun invoke(price: String) {
        val labelBuilder = StringBuilder()
        labelBuilder.append(sku?.name).append(price).append(',').append(sku?.skuType)
            .append(',').append(suffix)
        callback?.invoke(labelBuilder.toString())
    }
}
