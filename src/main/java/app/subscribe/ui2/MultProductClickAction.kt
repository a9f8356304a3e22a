/*
 * Item-click handler for a MultProductFragment's product list that logs the clicked position and
 * forwards the product, position and view holder, together with the fragment's mSource, to the
 * fragment's subCallback.
 */
package app.subscribe.ui2

import app.subscribe.ui2.Logger2 as Logger
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.adapter.ProductAdapter

/** [MultProductFragment] 商品项点击回调。 */
internal class MultProductClickAction(
    private val fragment: MultProductFragment
) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(product: ProductEntity, position: Int, viewholder: ProductAdapter.BaseProductViewHolder) {
        Logger.debug("MultProductFragment", "当前列表被点击 $position")
        // Nothing is forwarded when subCallback is null, though the log line above is still
        // written.
        fragment.subCallback?.clickProductItem(fragment.mSource, product, position, viewholder)
    }
}
