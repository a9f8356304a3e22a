/*
 * Rebuilds the fragment's product list by choosing a layout manager for the given products and
 * then attaching the product adapter again.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

class ProductListRefresh constructor(
    val fragment: MultProductFragment,
    val list: List<ProductEntity>
) : Function0<Unit> {
    override fun invoke() {
        fragment.run {
            viewBinding.recyclerView.layoutManager = getProductLayoutManager(list)
            // Setting null before assigning the same adapter makes the RecyclerView detach it and
            // then bind every row anew.
            viewBinding.recyclerView.adapter = null
            viewBinding.recyclerView.adapter = productAdapter
        }
    }
}
