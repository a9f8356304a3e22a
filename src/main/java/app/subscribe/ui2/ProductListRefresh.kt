package app.subscribe.ui2

import com.base.subscribe.module.product.MultProductFragment

class ProductListRefresh constructor(
    val fragment: MultProductFragment,
    val list: List<*>
) : Function0<Unit> {
    override fun invoke() {
        fragment.run {
            viewBinding.productRecyclerView.layoutManager = getProductLayoutManager(list)
            // Clearing the adapter first detaches it and then reattaches it, so every row is
            // rebuilt for the new layout manager.
            viewBinding.productRecyclerView.adapter = null
            viewBinding.productRecyclerView.adapter = productAdapter
        }
    }
}
