/*
 * Writes a formatted price string into a product holder's price view.
 */
package com.base.subscribe.module.product.adapter

class PriceTextUpdater(
    val holder: ProductAdapter.ProductTwoViewHolder,
) : (String) -> Unit {

    override fun invoke(showPrice: String) {
        holder.viewBinding.productPrice.text = showPrice
    }
}
