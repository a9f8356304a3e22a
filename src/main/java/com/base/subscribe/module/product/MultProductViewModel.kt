/*
 * Loads the multi-product SKU list from PaySdk, merges it through SkuDataHolder into products, and
 * reports to the UI as TimestampedAction values on one StateFlow. fetchProduct starts the request
 * on viewModelScope and sends success to handleSkuList and failure to handleFetchError, both
 * inside handleUI. Each outcome publishes a SelectedProductAction from selectDefaultProduct, so
 * the UI always gets a selection, possibly null.
 */
package com.base.subscribe.module.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.CoroutineLauncher
import com.base.subscribe.utils.handleUI
import com.tools.pay.PaySdk
import app.subscribe.ui2.Logger2 as Logger
import app.subscribe.ui2.NetworkErrorAction
import ui.PayConfigHolder
import app.subscribe.ui2.ProductListItem
import app.subscribe.ui2.SelectedProductAction
import app.subscribe.ui2.TimestampedAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MultProductViewModel : ViewModel() {
    /**
     * Grows by addAll on each non-null fetch result; ProductListItem is given this same list.
     */
    val products: MutableList<ProductEntity> = ArrayList()

    /**
     * One flow carries every action kind, starting at null; a StateFlow keeps only its latest
     * value, so a slow collector may skip an action that is quickly replaced.
     */
    private val actionState = MutableStateFlow<TimestampedAction?>(null)
    val actionFlow : StateFlow<TimestampedAction?> = actionState.asStateFlow()

    companion object {
        private const val TAG = "MultProductViewModel"

        /**
         * Publishes the default product: among the pre-selected ones the last with a billing interval,
         * else the first pre-selected one; with none pre-selected, the first product gets selected.
         */
        fun selectDefaultProduct(viewModel: MultProductViewModel) {
            val product = if (viewModel.products.isNotEmpty()) {
                val candidates = viewModel.products.filter { it.isDefaultSelected }
                if (candidates.isNotEmpty()) {
                    // Elvis binds before the comparison, so a missing external or interval counts
                    // as 0: with pre-selected intervals 0, 12 and null the 12 one wins; with 0 and
                    // null the first candidate is used.
                    candidates.lastOrNull { it.external?.interval ?: 0 > 0 } ?: candidates.first()
                } else {
                    // Setting the flag makes findSelectedProduct return this same product later.
                    viewModel.products.first().also { product ->
                        product.isDefaultSelected = true
                    }
                }
            } else {
                // An empty list still publishes SelectedProductAction carrying null.
                null
            }
            viewModel.actionState.value = SelectedProductAction(product)
        }
    }

    fun fetchProduct(source: String, isRetry: Boolean) {
        CoroutineLauncher.launch(viewModelScope) {
            request {
                fetchSkuList(source)
            }
            onSuccess { skuList ->
                handleUI {
                    @Suppress("UNCHECKED_CAST")
                    handleSkuList(skuList as List<ProductEntity>?)
                }
            }
            onError {
                handleUI {
                    handleFetchError()
                }
            }
        }
    }

    fun findSelectedProduct(): ProductEntity? {
        return products.firstOrNull { it.isDefaultSelected }
    }

    /**
     * Returns null when the query yields null or an empty list, which handleSkuList then treats
     * like a network failure.
     */
    private suspend fun fetchSkuList(source: String) : List<ProductEntity>? {
        Logger.d(TAG, "mSource = $source")
        Logger.d(TAG, "多商品网络请求")
        val netList = PaySdk.querySkus(
            PaySdkManager.PAGE_MULTIPLE,
            PaySdkManager.isNeedQueryThirdSku(
                PayConfigHolder.payConfig.supportPayChanelList
            )
        )
        Logger.d(TAG, "netList = $netList")
        if (netList != null && netList.isNotEmpty()) {
            return SkuDataHolder.mergeSkuList(
                PaySdkManager.PAGE_MULTIPLE,
                false,
                netList,
                PayConfigHolder.payConfig
            )
        }

        return null
    }

    private suspend fun handleSkuList(skuList: List<ProductEntity>?) {
        if (skuList == null) {
            selectDefaultProduct(this)
            actionState.value = NetworkErrorAction(true)
            return
        }
        products.addAll(skuList)

        // The short pauses give collectors a chance to see each action before the next one
        // replaces it in the StateFlow.
        delay(10)

        Logger.d(TAG, "onResult() skuList = " + skuList.count())

        actionState.value = NetworkErrorAction(false)
        delay(10)
        selectDefaultProduct(this)

        delay(10)
        actionState.value = ProductListItem(products)
    }

    private fun handleFetchError() {
        selectDefaultProduct(this)
        actionState.value = NetworkErrorAction(true)
    }
}
