/*
 * Calling it makes the fragment's view model fetch products again for the fragment's mSource, with
 * true as the second argument.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.MultProductFragment

/** 重新拉取 [MultProductFragment] 的商品。 */
internal class MultProductFetchLambda(
    private val fragment: MultProductFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchProduct(fragment.mSource, true)
    }
}
