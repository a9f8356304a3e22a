/*
 * Drives a product list page. On view creation it finds views with fixed ids, takes the subclass's
 * adapter and loads the products of the page named by onBindPage, showing kept ones first when
 * allowed and then the pay server's. A pay tap runs through clickPay, which may first ask for
 * consent to the renewal terms, and then handlePay, which holds the product and calls onLogin when
 * nobody is logged in; continuePayAfterLogin resumes from there. doPay pays with the SKU for the
 * channel, then confirms the result by fetching user info again before reporting success.
 */
package com.base.subscribe.base

import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui2.Logger2
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch
import phonelogin.ui.KeyboardUtils

/**
 * Base of a page that lists the products of one page of the pay server, keeps one selected and
 * pays for it through the platform of its channel (the same steps as SubBaseDialog).
 */
abstract class SubBaseMultiFragment : Fragment() {
    companion object {
        private const val TAG = "SubBaseMultiFragment"
    }

    /**
     * Page key used both for the SKU query and for the product list kept in SkuDataHolder.
     */
    abstract fun onBindPage(): String
    /**
     * If this is null there is no adapter and no selection, so getPayChannel gives 0.
     */
    abstract fun createSubAdapter(): SubBaseProductAdapter?
    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog
    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog
    abstract fun createExitRetainDialog(): SubBaseRetainDialog?
    abstract fun onLogin()

    /**
     * Called before the adapter is attached, so a subclass can set the layout manager here.
     */
    open fun setRecyclerViewLayoutManager() {}
    open fun onFetchDataSuccess() {}
    open fun onFetchDataFailed() {}
    open fun onProductSelectChanged(product: ProductEntity, position: Int) {}
    open fun payChanelConfig(): PayChanelConfig? = null
    /**
     * True allows both the kept list at start and the default products when the query gives
     * nothing.
     */
    open fun isUseLocalData(): Boolean = false
    open fun getDefaultProducts(): List<Sku> = emptyList()
    open fun getPayChannel(): Int = getCurSelectedProduct()?.sku?.payChannel ?: 0

    /**
     * showProducts replaces the whole list. fetchProducts checks whether it is empty to decide if
     * an empty query counts as a failure.
     */
    var mProducts: MutableList<ProductEntity> = mutableListOf()
    var mSubAdapter: SubBaseProductAdapter? = null
    var mRecyclerView: RecyclerView? = null
    var mPayButton: View? = null
    var mBackIcon: View? = null
    var mRenewalCheckBox: View? = null
    var mProtocolDialog: SubBaseProtocolDialog? = null
    var closeDownTime: Long = 0L
    /**
     * The product waiting for login: handlePay sets it and continuePayAfterLogin clears it.
     */
    private var loginProduct: ProductEntity? = null

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.sub_recyclerView)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        mBackIcon = view.findViewById(R.id.sub_back)
        // If the layout has no such view, this stays null and clickPay treats the terms as agreed.
        mRenewalCheckBox = view.findViewById(R.id.sub_renewal_check_box)
        setRecyclerViewLayoutManager()
        mSubAdapter = createSubAdapter()?.apply {
            onSelectProductListener = { product, position -> onProductSelectChanged(product, position) }
        }
        mRecyclerView?.adapter = mSubAdapter
        fetchProducts()
    }

    /** The page's products: kept ones first where the page allows, then the server's, then the defaults. */
    fun fetchProducts() {
        val page = onBindPage()
        val local = SkuDataHolder.getMultiProductList(page)
        // Kept products appear at once, before the server answers; a non-empty answer replaces
        // them later.
        if (isUseLocalData() && !local.isNullOrEmpty()) showProducts(local)
        lifecycleScope.launch {
            val config = payChanelConfig()
            // Any query exception becomes a null result and is handled below like an empty list.
            val result = runCatching {
                PaySdk.querySkus(page, PaySdkManager.isNeedQueryThirdSku(config?.supportPayChanelList ?: emptyList()))
            }
            val net = result.getOrNull()
            Logger2.debug(TAG, "page $page: ${net?.size} products")
            when {
                !net.isNullOrEmpty() -> { SkuDataHolder.saveLocalDataList(page, net); showProducts(net) }
                // Defaults are used only when nothing is shown yet. For example, if the kept list
                // is showing and the query fails, no branch runs and the kept list stays.
                isUseLocalData() && mProducts.isEmpty() && getDefaultProducts().isNotEmpty() -> showProducts(getDefaultProducts())
                // An empty result with nothing on screen reports failure; with products already
                // shown, nothing happens.
                mProducts.isEmpty() -> onFetchDataFailed()
            }
        }
    }

    private fun showProducts(skus: List<Sku>) {
        // The list shown is what mergeSkuList makes of these SKUs for this page and channel
        // config, so it can be empty even when skus is not.
        mProducts = SkuDataHolder.mergeSkuList(onBindPage(), false, skus, payChanelConfig()).toMutableList()
        if (mProducts.isEmpty()) return onFetchDataFailed()
        // The adapter gets a copy, so replacing mProducts later does not change its rows.
        mSubAdapter?.setProductData(ArrayList(mProducts))
        // Row 0 is selected only when the adapter holds no selected product.
        if (mSubAdapter?.mSelectProduct == null) mSubAdapter?.setMSelectPos(0)
        mSubAdapter?.notifyDataSetChanged()
        onFetchDataSuccess()
    }

    fun getCurSelectedProduct(): ProductEntity? = mSubAdapter?.mSelectProduct

    /** A subscription needs the renewal terms agreed first; then login where needed, then pay. */
    fun clickPay(product: ProductEntity) {
        // A CheckBox counts through isChecked and any other view through isSelected. With no view
        // at all, the terms count as agreed.
        val agreed = (mRenewalCheckBox as? CheckBox)?.isChecked ?: (mRenewalCheckBox?.isSelected ?: true)
        // Only subscription products need consent; other products go straight to payment.
        if (product.isSubProduct() && !agreed) {
            // Built for each tap, so its terms and its confirm are those of the product picked now.
            mProtocolDialog = createRenewalProtocolDialog().apply {
                // Confirming marks consent in the same way it was read, so the next tap skips the
                // dialog.
                onConfirm = {
                    (mRenewalCheckBox as? CheckBox)?.let { it.isChecked = true } ?: run { mRenewalCheckBox?.isSelected = true }
                    handlePay(product)
                }
            }
            mProtocolDialog?.show(childFragmentManager, "DialogProtocolDialog")
        } else {
            handlePay(product)
        }
    }

    fun handlePay(product: ProductEntity) {
        if (UserManager.isLogin()) {
            doPay(product)
        } else {
            // Only the latest product waits: a second tap before login replaces the first.
            loginProduct = product
            onLogin()
        }
    }

    /** Called once the login that a payment waited for has finished. */
    fun continuePayAfterLogin() {
        // Cleared before paying, so a second call does nothing. If the user is still logged out,
        // the product is dropped.
        loginProduct?.let { loginProduct = null; if (UserManager.isLogin()) doPay(it) }
    }

    private fun doPay(product: ProductEntity) {
        // The channel is read at pay time from the current selection, while the product is the one
        // that was tapped.
        val channel = getPayChannel()
        val sku = product.getPaySku(channel) ?: product.sku
        // With no activity attached, the payment is skipped without notice.
        val context = activity ?: return
        PaySdk.pay(context, sku, null, {
            // Success counts only for a consumable product or a user who is VIP after the refetch;
            // otherwise the result is reported as failure code -1.
            UserManager.fetchUserInfo { data ->
                if (product.isConsumeProduct() || data?.isVip == true) {
                    Toast.makeText(context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
                    KeyboardUtils.reportPaySuccess(channel)
                    onPaySuccess(product)
                } else {
                    onPayFailed(-1, context.getString(R.string.string_pay_qurey_user_info_error))
                }
            }
        }, { _, code, message ->
            Toast.makeText(context, if (code == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
            // Code -2 shows the cancel toast and any other code the error toast; both pass the
            // SDK's code and message on.
            onPayFailed(code, message)
        })
    }

    open fun onPaySuccess(product: ProductEntity) {
        // The pay result can arrive after the fragment has been removed, when childFragmentManager
        // can no longer be used.
        if (!isAdded) return
        createSubSuccessDialog().apply {
            isRenewal = product.isSubProduct()
            isConsumeProduct = product.isConsumeProduct()
        }.show(childFragmentManager, "SubPaySuccessDialog")
    }

    open fun onPayFailed(flag: Int, msg: String) {}
}
