/*
 * Shows the price, prefixed with a yen sign, in the holder's description view.
 */
package com.base.subscribe.module.product.adapter

class YenPriceTextUpdater(val holder: ProductAdapter.ProductTwoViewHolder) : (String) -> Unit {

    override fun invoke(showPrice: String) {
        holder.viewBinding.productDescribe.text = "¥$showPrice"
    }
}
