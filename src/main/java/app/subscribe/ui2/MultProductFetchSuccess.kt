/*
 * Success callback for MultProductViewModel product fetches that takes the untyped result as a
 * nullable product list and runs ProductListUiHandler with it on the main dispatcher.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductViewModel
import com.base.subscribe.utils.getMainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import phonelogin.ui.CoroutineErrorHandler

/** [MultProductViewModel] 商品拉取成功回调，在主线程处理列表。 */
internal class MultProductFetchSuccess(
    private val viewModel: MultProductViewModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // In this unchecked cast a null result stays null and a non-List value throws
        // ClassCastException, while element types are not checked here.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<ProductEntity>?
        getMainScope().launch(
            CoroutineErrorHandler(null).plus(Dispatchers.Main),
            block = ProductListUiHandler(list, viewModel)
        )
    }
}
