/*
 * Shows an already formatted price string unchanged in the holder's productPrice view.
 */
package com.base.subscribe.module.product.adapter

internal class ShowPriceAction(
    private val viewHolder: ProductAdapter.ProductViewHolder
) : (String) -> Unit {

    override fun invoke(showPrice: String) {
        viewHolder.viewBinding.productPrice.text = showPrice
    }
}
