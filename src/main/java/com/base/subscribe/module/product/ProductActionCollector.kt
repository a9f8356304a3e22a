/*
 * Routes each action from the product view model to the fragment. A product list clears the
 * network error and fills the list, and a selected product is passed on for parsing. A network
 * error hides loading and shows the error no sooner than one second after
 * fragment.netRetryTimeStamp. Null and any other action types are ignored.
 */
package com.base.subscribe.module.product

import com.base.subscribe.utils.mainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phonelogin.ui.CoroutineErrorHandler
import app.subscribe.ui2.NetworkErrorAction
import app.subscribe.ui2.ProductListItem
import app.subscribe.ui2.SelectedProductAction
import app.subscribe.ui2.TimestampedAction

internal class ProductActionCollector<T>(private val fragment: MultProductFragment) :
    FlowCollector<TimestampedAction?> {
    override suspend fun emit(value: TimestampedAction?) {
        if (value is ProductListItem) {
            fragment.showNetworkError(false)
            fragment.initProductList(value.products)
        } else if (value is SelectedProductAction) {
            fragment.parseSelectedProduct(value.product)
        } else if (value is NetworkErrorAction) {
            // Example: a retry 400 ms ago gives fetchConfigTime 400 and delayTime 600, so the
            // error shows after another 600 ms. At 1500 ms it shows at once, and at exactly 1000
            // ms the else branch runs with a delay of 0.
            val fetchConfigTime = System.currentTimeMillis() - fragment.netRetryTimeStamp
            val delayTime = 1000 - fetchConfigTime

            if (fetchConfigTime > 1000L) {
                fragment.hideLoading()
                fragment.showNetworkError(value.showError)
            } else {
                // 距离重试不足一秒时，等满一秒再显示错误
                mainScope.launch(CoroutineErrorHandler(null as ((Throwable) -> Unit)?) + Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        delay(delayTime)
                    }
                    fragment.hideLoading()
                    fragment.showNetworkError(value.showError)
                }
            }
        }
    }
}
