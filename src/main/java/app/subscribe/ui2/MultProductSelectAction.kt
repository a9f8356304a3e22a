/*
 * Selection handler for a MultProductFragment's product list that logs the selected position,
 * notifies the subscriber callback, then lets the fragment parse the chosen product.
 */
package app.subscribe.ui2

import app.subscribe.ui2.Logger2 as Logger
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.adapter.ProductAdapter

/** [MultProductFragment] 商品项选中回调。 */
internal class MultProductSelectAction(
    private val fragment: MultProductFragment
) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(product: ProductEntity, position: Int, viewholder: ProductAdapter.BaseProductViewHolder) {
        Logger.debug("MultProductFragment", "当前列表选中 $position")
        // The subscriber is told first; parseSelectedProduct on the next line runs even when
        // subCallback is null.
        fragment.subCallback?.onSelectedProductItem(fragment.mSource, product, position, viewholder)
        fragment.parseSelectedProduct(product)
    }
}
