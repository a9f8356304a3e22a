/*
 * Load-result handler for SingleProductFragment that hides the loading state in every case, then
 * builds the view for a non-null product or shows the network-error dialog when the product is
 * null.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.SingleProductFragment

/** [SingleProductFragment] 商品加载结果回调。 */
internal class SingleProductLoadCallback(
    private val fragment: SingleProductFragment
) : (ProductEntity?) -> Unit {
    override fun invoke(product: ProductEntity?) {
        fragment.hideLoading()
        if (product != null) {
            fragment.setView()
        } else {
            fragment.showNetErrorDialog()
        }
    }
}
