/*
 * Shows a retention purchase dialog that offers one product picked from a candidate SKU list,
 * shows its prices and renewal terms, and starts payment. When the view is created, the candidates
 * come from getPresetProducts or, if that returns nothing, from a network query with one retry.
 * setProductInfo then picks exitProduct through SkuDataHolder and fills the views. Tapping pay
 * runs clickPay, which may first ask for renewal agreement through a protocol dialog, then
 * handlePay, which either pays through PaySdk or holds the product until continuePayAfterLogin is
 * called after onLogin. Subclasses supply the page id, pay-channel config, login flow and protocol
 * dialog, and can hook into binding, countdown end and payment results.
 */
package com.base.subscribe.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import app.subscribe.ui2.Logger2 as Logger
import util.bindClick
import kotlinx.coroutines.launch
import phonelogin.ui.AppContextHolder
import phonelogin.ui.KeyboardUtils
import phonelogin.ui.WindowStyler
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 挽留弹窗基类
 */
abstract class SubBaseRetainDialog : DialogFragment() {

    /**
     * Product and channel of a purchase started while logged out; continuePayAfterLogin replays
     * them and does nothing while the product is still null.
     */
    private var loginProductEntity: ProductEntity? = null
    private var loginChannel: Int = 0

    /**
     * Runs after the fragment's own dismissal handling, on every dismiss, including close-icon
     * taps and failed product loads.
     */
    var onDismissListener: (() -> Unit)? = null

    var mCloseIcon: View? = null
    var mRenewalNotice: TextView? = null
    var mProductPrice: TextView? = null
    var mProductOriginPrice: TextView? = null
    var mProductDiscountPrice: TextView? = null
    var mProductDiscountPercent: TextView? = null
    var mProductRenewalPrice: TextView? = null
    /**
     * These views are looked up by fixed ids in onViewCreated; an id missing from the layout
     * leaves its field null, and the related updates are then skipped through safe calls.
     */
    var mPayButton: View? = null
    var mRenewalCheckBox: View? = null
    var mCountDown: View? = null
    var mPayButtonScript: View? = null
    var mSource = ""
    /**
     * Chosen product, recomputed by findExitProduct from exitSkus; the pay button does nothing
     * while it is null.
     */
    var exitProduct: ProductEntity? = null
    var mProtocolDialog: SubBaseProtocolDialog? = null

    var payCallBack: OnPayCallBack? = null
    /**
     * Candidate SKUs the exit product is chosen from; filled from presets or replaced as a whole
     * by fetchExitProduct.
     */
    private val exitSkus: MutableList<Sku> = mutableListOf()

    interface OnPayCallBack {

        fun onSuccess(product: ProductEntity)
        fun onFailed(code: Int, msg: String)
    }

    abstract fun onBindProductPage(): String

    abstract fun onLogin()

    abstract fun payChanelConfig(): PayChanelConfig

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.debug(TAG, "onCreateDialog")
        // The dialog is built in code, and the pay_show event is reported once per dialog
        // creation, only when AnalyticsGate reports the main process.
        val dialog = ComponentDialog(requireContext(), R.style.DialogFragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initWindow(dialog)
        // report the pay page show event
        Logger.info("XhReport", "event = pay_show")
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent("pay_show", null, false)
        }
        return dialog
    }

    private fun initWindow(dialog: Dialog) {
        val window: Window? = dialog.window
        window?.let {
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            it.setDimAmount(RETAIN_DIALOG_DIM_AMOUNT)
            it.setGravity(Gravity.CENTER)
            WindowStyler.applyTransparentBars(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCloseIcon = view.findViewById(R.id.sub_cancel)
        mRenewalNotice = view.findViewById(R.id.sub_renewal_notice)
        mProductPrice = view.findViewById(R.id.sub_price)
        mProductOriginPrice = view.findViewById(R.id.sub_origin_price)
        mProductRenewalPrice = view.findViewById(R.id.sub_renewal_price)
        mProductDiscountPrice = view.findViewById(R.id.sub_discount_price)
        mProductDiscountPercent = view.findViewById(R.id.sub_discount_percent)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        mRenewalCheckBox = view.findViewById(R.id.sub_renewal_check_box)
        mCountDown = view.findViewById(R.id.sub_countDown)
        mPayButtonScript = view.findViewById(R.id.sub_bt_pay_script)
        // Presets take priority; the network is queried only when none are given, and a failed or
        // empty query dismisses the dialog.
        exitSkus.addAll(getPresetProducts())
        if (exitSkus.isEmpty()) {
            fetchExitProduct(
                callback = { setProductInfo() },
                onFail = { dismiss() }
            )
        } else {
            setProductInfo()
        }
        mPayButton?.bindClick {
            exitProduct?.let { p -> clickPay(p) }
        }

        mCloseIcon?.bindClick {
            dismiss()
        }
    }

    open fun getPresetProducts(): List<Sku> {
        return emptyList()
    }

    fun clickPay(product: ProductEntity) {
        // A CheckBox counts through its checked state and any other view through its selected
        // state, so a layout can use any selectable view as the agreement toggle.
        val isAgree = when (mRenewalCheckBox) {
            is CheckBox -> (mRenewalCheckBox as CheckBox).isChecked
            is View -> (mRenewalCheckBox as View).isSelected
            else -> true
        }
        if (product.isSubProduct()) {
            if (isAgree) {
                Logger.info("XhReport", "event = pay_click")
                if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                    AnalyticsConfig.onEvent("pay_click", null, false)
                }
                handlePay(product)
            } else {
                // The protocol dialog is created once and reused; its confirm action marks the
                // agreement toggle and then pays, so a later tap on pay goes straight to
                // handlePay.
                if (mProtocolDialog == null) {
                    createRenewalProtocolDialog().apply {
                        onConfirm = {
                            when (mRenewalCheckBox) {
                                is CheckBox -> (mRenewalCheckBox as CheckBox).isChecked = true
                                is View -> (mRenewalCheckBox as View).isSelected = true
                            }
                            handlePay(product)
                        }
                    }.also {
                        this@SubBaseRetainDialog.mProtocolDialog = it
                    }
                }
                mProtocolDialog?.show(
                    this@SubBaseRetainDialog.childFragmentManager,
                    "RetainProtocolDialog"
                )
            }
        } else {
            // 一次性商品
            Logger.info("XhReport", "event = pay_click")
            // One-time products need no renewal agreement and pay at once.
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent("pay_click", null, false)
            }
            handlePay(product)
        }
    }

    fun handlePay(product: ProductEntity) {
        // The channel is read before the login check so that a deferred purchase keeps the channel
        // of the product shown at tap time.
        val channel = getPayChannel()
        if (UserManager.isLogin()) {
            doPay(product, channel)
        } else {
            loginProductEntity = product
            loginChannel = channel
            onLogin()
        }
    }

    /**
     * The subclass calls this once onLogin finishes; it reuses the saved product and channel and
     * does not check login again.
     */
    fun continuePayAfterLogin() {
        loginProductEntity?.let {
            doPay(it, loginChannel)
        }
    }

    private fun doPay(product: ProductEntity, channel: Int) {
        // No payment starts when the product has no SKU for the channel or the fragment has lost
        // its activity.
        product.getPaySku(channel)?.let { paySku ->
            val activity = activity ?: return
            // Error code -2 shows the cancel toast and any other code shows the generic error
            // toast; both are passed on to onPayFailed.
            PaySdk.pay(
                activity,
                paySku,
                onSuccess = { UserManager.fetchUserInfo {
                    // A PaySdk success is confirmed by refreshing user info; only a VIP result
                    // counts as success, and otherwise it is reported as failure code -1 with the
                    // query-error message.
                    if (it?.isVip == true) {
                        Toast.makeText(
                            activity,
                            R.string.str_vip_pay_suc,
                            Toast.LENGTH_SHORT
                        ).show()
                        KeyboardUtils.reportPaySuccess(channel)

                        onPaySuccess(product)
                    } else {
                        val message =
                            getString(R.string.string_pay_qurey_user_info_error)
                        Toast.makeText(
                            activity,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                        onPayFailed(-1, message)
                    }
                } },
                onFail = { _, errorCode, message ->
                    Toast.makeText(
                        activity,
                        if (errorCode == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error,
                        Toast.LENGTH_SHORT
                    ).show()
                    onPayFailed(errorCode, message)
                }
            )
        }
    }

    /**
     * By default this forwards to payCallBack; an override that skips super keeps the callback
     * from firing.
     */
    open fun onPaySuccess(product: ProductEntity) {
        payCallBack?.onSuccess(product)
    }

    open fun onPayFailed(code: Int, msg: String) {
        payCallBack?.onFailed(code, msg)
    }

    /**
     * Refreshes exitProduct first, so the views match the current exitSkus; when nothing is chosen
     * the views are left untouched, but onProductInfoBound still runs.
     */
    private fun setProductInfo() {
        findExitProduct()

        val product = exitProduct
        if (product != null) {
            // SKU amounts are in hundredths and are truncated to two decimals. Example: price 3000
            // and showPrice 1990 give origin 30.00, saving 10.10 and shown price 19.90.
            val originPrice = BigDecimal(product.sku.price).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            val discountPrice = BigDecimal(product.sku.price - product.sku.showPrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            // The shown price drops its decimals when it is a whole amount: showPrice 2000 gives
            // scale 0 and "20", while 1990 keeps two decimals and gives "19.90".
            val originFloat: Int = if (product.sku.showPrice % 100 > 0) 2 else 0
            val price = BigDecimal(product.sku.showPrice).divide(BigDecimal(100), originFloat, RoundingMode.DOWN)
            val renewalPrice = BigDecimal(product.sku.subscribePrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            // This is the share of the original price that is paid, not the amount saved: 19.90 /
            // 30.00 = 0.6633, rounded half-up to 0.66, times 100, then scale 0 gives "66".
            val discount = price.divide(originPrice, 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP)
            // Days of -1 or 0 give an empty period, so the renewal price is then shown as the
            // amount followed only by a slash.
            val renewalPeriod = if (product.sku.days == -1 || product.sku.days == 0) {
                ""
            } else {
                product.renewalPeriod
            }
            mProductPrice?.text = price.toPlainString()
            mProductOriginPrice?.text = originPrice.toPlainString()
            mProductDiscountPrice?.text = discountPrice.toPlainString()
            mProductDiscountPercent?.text = discount.toPlainString()
            if (product.isSubProduct()) {
                mProductRenewalPrice?.visibility = View.VISIBLE
                mRenewalNotice?.visibility = View.VISIBLE
                mProductRenewalPrice?.text = "${renewalPrice.toPlainString()}/${renewalPeriod}"
                mRenewalNotice?.text = getRenewalNotice(renewalPrice.toPlainString(), renewalPeriod!!)
                mRenewalCheckBox?.visibility = View.VISIBLE
            } else {
                mProductRenewalPrice?.visibility = View.GONE
                mRenewalNotice?.visibility = View.GONE
                mRenewalCheckBox?.visibility = View.GONE
            }
            val external = product.external
            // The tag view is shown only when external data carries a non-blank btnTag; a tag view
            // that is not a TextView is shown without text.
            if (external != null && !external.btnTag.isNullOrBlank()) {
                mPayButtonScript?.visibility = View.VISIBLE
                if (mPayButtonScript is TextView) {
                    (mPayButtonScript as TextView).text = external.btnTag
                }
            } else {
                mPayButtonScript?.visibility = View.GONE
            }
            // Falls back to the built-in button text when external data is absent or its btnText
            // is blank.
            val btnText = external?.btnText?.takeIf { it.isNotBlank() }
                ?: getString(R.string.string_sub_at_once)
            when (mPayButton) {
                is TextView -> {
                    (mPayButton as TextView).text = btnText
                }

                is LottieAnimationView -> {
                    // Any failure while setting up the animation is caught, leaving the
                    // animation's own text; every font request returns the default bold typeface.
                    runCatching {
                        val btnPay = mPayButton as LottieAnimationView
                        btnPay.setFontAssetDelegate(object : FontAssetDelegate() {
                            override fun fetchFont(fontFamily: String?): Typeface {
                                return Typeface.DEFAULT_BOLD
                            }
                        })
                        // Every text layer of the button's animation shows the button text.
                        val textDel = object : TextDelegate(btnPay) { override fun getText(input: String?) = btnText }
                        btnPay.setTextDelegate(textDel)
                    }
                }
            }
            // The countdown is started only while the product's timer for this page has time left.
            if (isDownTimeFinished()) {
                mCountDown?.visibility = View.GONE
            } else {
                mCountDown?.visibility = View.VISIBLE
                startCountDown(product)
            }
        }
        onProductInfoBound()
    }

    open fun onProductInfoBound() {

    }

    private fun startCountDown(product: ProductEntity) {
        // For each timer tag delivered, the product's finished state is checked first; once
        // finished, the countdown view is hidden and onCountDownEnd runs, otherwise a TextView
        // countdown shows the tag.
        PaySdkManager.getTimerTag(product.sku, onBindProductPage()) { timeTag ->
            if (product.isDownTimeFinished(onBindProductPage())) {
                mCountDown?.visibility = View.GONE
                onCountDownEnd()
            } else {
                (mCountDown as? TextView)?.text = timeTag
            }
        }
    }

    fun isDownTimeFinished(): Boolean {
        // False when no product is chosen.
        return exitProduct?.isDownTimeFinished(onBindProductPage()) == true
    }

    fun isRenewalProduct(): Boolean {
        return exitProduct?.isSubProduct() == true
    }

    open fun onCountDownEnd() {
    }

    open fun getRenewalNotice(renewalPrice: String, period: String): String {
        // Uses AppContextHolder's context rather than the fragment's, so it does not call
        // requireContext.
        val resource = AppContextHolder.context.resources
        return resource.getString(
            R.string.string_renewal_hint,
            renewalPrice,
            period
        )
    }

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    fun findExitProduct(): ProductEntity? {
        exitProduct = if (exitSkus.isEmpty()) {
            null
        } else {
            // Selection is left to SkuDataHolder, using the page id and pay-channel config; empty
            // candidates give null without calling it.
            val chooseSample = SkuDataHolder.findExitDialogSku(onBindProductPage(), exitSkus, payChanelConfig())
            chooseSample
        }
        return exitProduct
    }

    /**
     * Picks the product from whatever exitSkus holds at call time, so a fresh instance with no
     * prior fetchExitProduct goes to onFail; a dialog that is already showing is not shown again.
     */
    fun showDialog(manager: FragmentManager, onFail: (() -> Unit)? = null) {
        if (findExitProduct() != null) {
            if (dialog?.isShowing == true) {
                return
            }
            show(manager, javaClass.simpleName)
        } else {
            onFail?.invoke()
        }
    }

    fun fetchExitProduct(callback: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        // The coroutine is tied to the fragment's lifecycle and is cancelled with it.
        lifecycleScope.launch {
            val result = runCatching {
                Logger.debug(TAG, "挽留商品网络请求")
                // Queries once, then queries exactly once more when the first result is null or
                // any SKU lacks its third-party data; the second result is used as is.
                val needCheckThirdSku = PaySdkManager.isNeedQueryThirdSku(payChanelConfig().supportPayChanelList)
                val netResultPair = PaySdk.querySkus(
                    onBindProductPage(),
                    needCheckThirdSku
                )
                Logger.debug(TAG, "netList = $netResultPair")
                Logger.warn(TAG, "需要进行检查3方 thirdSku ")
                var needNewQuery = netResultPair == null
                if (netResultPair != null) {
                    for (sku in netResultPair) {
                        if (SkuDataHolder.isThirdSkuNull(sku)) {
                            // 存在 3 方商品 sku 为 null，再次拉取一次商品
                            Logger.warn(TAG, "存在 3 方商品 sku 为 null，再次拉取一次商品")
                            needNewQuery = true
                            break
                        }
                    }
                }
                if (needNewQuery) {
                    Logger.warn(TAG, "触发再次拉取商品")
                    val queryNewResult = PaySdk.querySkus(
                        onBindProductPage(),
                        needCheckThirdSku
                    )
                    Logger.warn(TAG, "再次拉取商品，结束")
                    queryNewResult
                } else {
                    netResultPair
                }
            }
            // callback runs only when a list arrives and a callback is given; a failure, a null
            // list or a missing callback all end in onFail.
            if (result.isSuccess) {
                val skuList = result.getOrNull()
                if (skuList != null) {
                    exitSkus.clear()
                    exitSkus.addAll(skuList)
                    if (callback != null) {
                        callback.invoke()
                        return@launch
                    }
                }
                onFail?.invoke()
            } else {
                onFail?.invoke()
            }
        }
    }

    /**
     * Defaults to the chosen product's SKU channel, or 0 when no product is chosen.
     */
    open fun getPayChannel(): Int {
        return exitProduct?.sku?.payChannel ?: 0
    }

    companion object {
        private val TAG = javaClass.simpleName
        private var RETAIN_DIALOG_DIM_AMOUNT = 0f
    }
}
