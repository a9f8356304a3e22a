/*
 * Runs a discount purchase page: a subclass supplies the page key and pay-channel config,
 * queryProduct loads that page's SKUs from PaySdk into a private list, findProduct picks one
 * discount product from them, and the string properties format that product for display. Payment
 * goes clickPay → handlePay → doPay. When forced-login payment is on and no user is logged in, the
 * product and channel are stored so that continuePayAfterLogin can resume. Call fetchProduct
 * before findProduct, because findProduct yields null while the list is empty.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.Keep

import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.mainScope
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

import app.subscribe.ui2.CheckBoxPayAction
import app.subscribe.ui2.ErrorCallbackAdapter
import app.subscribe.ui2.FetchUserInfoLambda
import app.subscribe.ui2.Logger2 as Logger

import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate

import phonelogin.ui.CoroutineErrorHandler
import phonelogin.ui.DeviceUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "SubBaseHelper"

@Keep
abstract class SubBaseHelper(val activity: Activity) {
    var product: ProductEntity? = null

    var subCallback: SubDiscountCallback? = null

    var renewalNoticeDialog: SubRenewalNoticeDialog? = null

    var rootView: ViewGroup? = null

    abstract fun onBindPage(): String

    abstract fun payChanelConfig(): PayChanelConfig

    private var loginProductEntity: ProductEntity? = null

    private var loginChannel: Int = 0

    var mSource = ""

    private val mutableSkus = mutableListOf<Sku>()

    val skus: List<Sku>
        get() = mutableSkus

    fun fetchProduct(callback: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        // onFail runs when queryProduct returns false, and it is also handed to the coroutine's
        // error handler.
        mainScope.launch(CoroutineErrorHandler(ErrorCallbackAdapter(onFail)) + Dispatchers.Main) {
            if (queryProduct()) callback?.invoke() else onFail?.invoke()
        }
    }

    fun handlePay(product: ProductEntity?, mChanel: Int) {
        // A null product does nothing and reports nothing to subCallback.
        val pro = product ?: return
        if (SubInitManager.isForceLoginPay()) {
            if (UserManager.isLogin()) {
                doPay(pro, mChanel)
            } else {
                // These values stay set after the login prompt, so continuePayAfterLogin pays with
                // the last stored product and channel.
                loginProductEntity = pro
                loginChannel = mChanel
                subCallback?.onLogin()
            }
        } else {
            doPay(pro, mChanel)
        }
    }

    fun clickPay(product: ProductEntity?, mChanel: Int) {
        // Without a network, nothing is reported or paid.
        if (!DeviceUtils.getHelper().isAvailable) {
            Toast.makeText(activity, R.string.string_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        Logger.i("XhReport", "event = pay_click")
        // The pay_click event is sent only from the main process.
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent("pay_click", null, false)
        }
        subCallback?.clickPay(product)
        handlePay(product, mChanel)
    }

    fun continuePayAfterLogin() {
        // This does nothing unless handlePay has stored a product, and it does not check the login
        // state again.
        loginProductEntity?.let {
            doPay(it, loginChannel)
        }
    }

    fun findProduct(): ProductEntity? {
        // The choice is stored in product, which every display property below reads.
        product = if (mutableSkus.isEmpty()) null else SkuDataHolder.findDiscountSku(onBindPage(), mutableSkus, payChanelConfig())
        Logger.e(TAG, "选择的product:$product")
        return product
    }

    /**
     * 获取打折购买的折扣
     */
    val discountPercent: String
        get() {
            return product?.let {
                // Prices are in hundredths. For example, price 1000 and showPrice 700 become 10.00
                // and 7.00, which gives 0.70 and then "70.00". A price under 1 shrinks to 0.00,
                // and the division then throws ArithmeticException.
                val proPrice = BigDecimal(it.sku.price)
                val proShowPrice = BigDecimal(it.sku.showPrice)
                val hundred = BigDecimal(100)
                val price = proPrice.divide(hundred, 2, RoundingMode.DOWN)
                val showPrice = proShowPrice.divide(hundred, 2, RoundingMode.DOWN)
                showPrice.divide(price, 2, RoundingMode.HALF_UP).times(hundred).toPlainString()
            } ?: ""
        }

    /**
     * 获取打折购买的折扣价
     */
    val discountPrice: String
        get() {
            return product?.let {
                // The difference is worked out in hundredths first, so price 1000 and showPrice
                // 700 give 300, shown as "3.00".
                val discountPrice = it.sku.price - it.sku.showPrice
                BigDecimal(discountPrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
                        .toPlainString()
            } ?: ""
        }

    /**
     * 获取原价
     */
    val originPrice: String
        get() {
            return product?.let {
                // The result always has two decimals, truncated, so 1999 gives "19.99".
                BigDecimal(it.sku.price).divide(BigDecimal(100), 2, RoundingMode.DOWN)
                        .toPlainString()
            } ?: ""
        }

    /**
     * 获取付费周期
     */
    val period: String
        get() =
            product?.renewalPeriod ?: ""

    /**
     * 获取续费价格
     */
    val renewalPrice: String
        get() {
            return product?.let {
                // This follows the same hundredths-to-two-decimals rule as originPrice, using the
                // renewal price.
                BigDecimal(it.sku.subscribePrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
                        .toPlainString()
            } ?: ""
        }

    /**
     * 获取折扣展示价
     */
    val showPrice: String
        get() {
            return product?.let {
                // Whole amounts drop their decimals, so 1000 gives "10" while 1050 gives "10.50".
                val hasRemainder = it.sku.showPrice % 100 > 0
                BigDecimal(it.sku.showPrice).divide(
                        BigDecimal(100),
                        if (hasRemainder) 2 else 0,
                        RoundingMode.DOWN
                ).toPlainString()
            } ?: ""
        }

    /**
     * 获取订阅按钮文案
     */
    val subBtnText: String
        get() =
            product?.external?.btnText ?: ""

    suspend fun queryProduct(): Boolean {
        val netList = runCatching {
            Logger.d(TAG, "挽留商品网络请求")
            // Whether third-party SKUs are queried depends on the configured channel list.
            val isAutoQueryThirdSku = PaySdkManager.isNeedQueryThirdSku(payChanelConfig().supportPayChanelList)
            Logger.d(TAG, "isAutoQueryThirdSku = $isAutoQueryThirdSku")
            var ret = PaySdk.querySkus(onBindPage(), isAutoQueryThirdSku)
            if (isAutoQueryThirdSku && ret != null && ret.isNotEmpty()) {
                // The query is retried only once, and the second result is kept even if a
                // third-party SKU is still null.
                if (ret.any { SkuDataHolder.isThirdSkuNull(it) }) {
                    Logger.w(TAG, "存在 3 方商品 sku 为 null，再次拉取一次商品")
                    Logger.w(TAG, "触发再次拉取商品")
                    ret = PaySdk.querySkus(onBindPage(), true)
                    Logger.w(TAG, "再次拉取商品，结束")
                }
            }
            Logger.d(TAG, "netList = $ret")
            ret
        }
        // On a failure or a null result the previous skus stay as they were, while an empty
        // successful list clears them.
        val list = netList.getOrNull()
        return if (netList.isSuccess && list != null) {
            mutableSkus.clear()
            mutableSkus.addAll(list)
            true
        } else false
    }

    private fun doPay(product: ProductEntity, mChanel: Int) {
        // If the product has no SKU for this channel, the call returns without paying or sending
        // any callback.
        val sku = product.getPaySku(mChanel) ?: return
        val activity = activity ?: return
        // Success is handled by FetchUserInfoLambda and failure by PayFailureCallback, and both
        // receive the channel, activity, product and this helper.
        PaySdk.pay(activity, sku, null, FetchUserInfoLambda(mChanel, activity, product, this), PayFailureCallback(mChanel, activity, product, this))
    }

    fun showRenewalNoticeDialog(product: ProductEntity?, mChanel: Int) {
        if (product == null) return
        // The dialog is built once with the first product and then reused, so
        // onCreateRenewalNoticeDialog fires only once. Later calls replace only onConfirm.
        if (renewalNoticeDialog == null) {
            renewalNoticeDialog = SubRenewalNoticeDialog(activity, product)
            subCallback?.onCreateRenewalNoticeDialog(renewalNoticeDialog!!)
        }
        renewalNoticeDialog?.onConfirm = CheckBoxPayAction(this, product, mChanel)

        renewalNoticeDialog?.show()
    }

    /**
     * 获取订阅回调
     */
    @Keep
    interface SubDiscountCallback {
        fun paySuccess(product: ProductEntity?)
        fun payFailed(product: ProductEntity?, code: Int, msg: String) {}
        fun getPayChannel(product: ProductEntity?): Int {
            // By default, a null or subscription product maps to channel 1, and any other product
            // uses its SKU's payChannel.
            return if (product == null || product.isSubProduct) 1 else product.sku.payChannel
        }

        fun clickPay(product: ProductEntity?) {}
        fun onLogin()
        fun onViewBond(product: ProductEntity?) {}
        fun onCreateRenewalNoticeDialog(renewalNoticeDialog: SubRenewalNoticeDialog) {}
    }

}
