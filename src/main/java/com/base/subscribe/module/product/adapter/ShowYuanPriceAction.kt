/*
 * Adds a "¥" prefix to the price and shows it in productDescribe, so "12.00" is shown as "¥12.00".
 */
package com.base.subscribe.module.product.adapter

internal class ShowYuanPriceAction(
    private val viewHolder: ProductAdapter.ProductViewHolder
) : (String) -> Unit {

    override fun invoke(showPrice: String) {
        val priceS = "¥$showPrice"
        viewHolder.viewBinding.productDescribe.text = priceS
    }
}
