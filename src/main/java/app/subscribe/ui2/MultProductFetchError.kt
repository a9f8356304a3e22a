/*
 * Failure callback for MultProductViewModel product fetches that logs the error message, with a
 * null message logged as empty, then hands UI handling to ProductErrorUiHandler.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.MultProductViewModel
import com.base.subscribe.utils.getMainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import phonelogin.ui.CoroutineErrorHandler

/** [MultProductViewModel] 商品拉取失败回调，在主线程处理异常。 */
internal class MultProductFetchError(
    private val viewModel: MultProductViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("MultProductViewModel", "fetchProduct 异常 = " + (error.message ?: ""))
        // The handler is launched in the main scope with Dispatchers.Main added, so it runs on the
        // main thread whatever thread reported the failure.
        getMainScope().launch(
            CoroutineErrorHandler(null).plus(Dispatchers.Main),
            block = ProductErrorUiHandler(viewModel)
        )
    }
}
