/*
 * Shows a purchase dialog for one product and drives its payment. fetchProduct loads SKUs for the
 * page into mSkus, and findProduct picks mProduct from them. setProductInfo then turns that
 * product's cent prices into text on views found by fixed ids. A pay click runs clickPay, then
 * handlePay, then doPay, with an optional protocol dialog and login step on the way. Subclasses
 * supply the page key, channel config, protocol dialog and login hook, and can override the
 * callbacks. showDialog reads the cached SKUs, so fetchProduct must have succeeded first or the
 * dialog is not shown.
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
import phonelogin.ui.AppContextHolder
import phonelogin.ui.KeyboardUtils
import phonelogin.ui.WindowStyler
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate
import app.subscribe.ui2.Logger2
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import util.bindClick
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Subclass layouts are expected to hold the sub_* ids read in onViewCreated; a missing view stays
 * null, and every later update skips it through safe calls.
 */
abstract class SubBaseDialog : DialogFragment() {


    companion object {
        private val TAG = Companion::class.java.simpleName
        /**
         * Passed to setDimAmount in initWindow; a value of 0 leaves the screen behind the dialog
         * undimmed.
         */
        private var DIALOG_DIM_AMOUNT: Float = 0f
    }


    /**
     * Page key used for both SKU queries, product selection, the countdown timer tag and the
     * down-time check.
     */
    abstract fun bindProductPage(): String

    /**
     * Its supportPayChanelList decides whether third-party SKUs are queried; the whole config is
     * also passed to product selection.
     */
    abstract fun payChanelConfig(): PayChanelConfig

    /**
     * Called only when a subscription is paid without the renewal box ticked and no protocol
     * dialog exists yet; clickPay sets its onConfirm.
     */
    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    /**
     * Called instead of paying when the user is not logged in; the product and channel are kept so
     * continuePayAfterLogin can resume.
     */
    abstract fun onLogin()

    /**
     * Passed unchanged to PaySdk.pay as its custom parameters.
     */
    open fun payCustomParam(): Map<String, Any>? {
        return null
    }

    /**
     * Runs at the end of every setProductInfo call, even when no product was found.
     */
    open fun onProductInfoBound() {

    }

    /**
     * Runs when the timer started in startCountDown finishes.
     */
    open fun onCountDownEnd() {

    }


    /**
     * Runs only after the SDK reports success and the refreshed user info shows VIP, or the
     * product is consumable.
     */
    open fun onPaySuccess(product: ProductEntity) {

    }

    /**
     * code is -1 when the post-payment user check fails; otherwise it is the SDK's code, where -2
     * gets the cancel toast.
     */
    open fun onPayFailed(code: Int, msg: String) {

    }


    var mCloseIcon: View? = null

    var mProduct: ProductEntity? = null
    var mProtocolDialog: SubBaseProtocolDialog? = null

    /**
     * Pending payment saved by handlePay while login is in progress; it is replaced by the next
     * handlePay that needs login.
     */
    private var loginProductEntity: ProductEntity? = null
    private var loginChannel: Int = 0
    /**
     * Invoked after the framework's own dismiss handling.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * findProduct refreshes mProduct from the cached SKUs first; with no product, onFail runs and
     * nothing is shown.
     */
    fun showDialog(
        manager: FragmentManager,
        onFail: (() -> Unit)? = null
    ) {
        if (findProduct() != null) {
            // True when the dialog does not exist yet or is hidden, so a visible dialog is not
            // shown a second time.
            if (this.dialog?.isShowing?.not() != false) {
                this.show(manager, this.javaClass.simpleName)
            }
        } else {

            onFail?.invoke()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ComponentDialog(requireContext(), R.style.DialogFragment)


        // Must run before the DialogFragment later sets the content view, since Android rejects
        // window features requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


        dialog.initWindow()

        // 上报弹窗展示事件
        Logger2.info("XhReport", "event = pay_show")
        // The event is reported only from the app's main process,
        // although the log line is always written.
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent("pay_show", null, false)
        }


        return dialog
    }

    private fun Dialog.initWindow() {
        // Without a window there is nothing to style, so all settings are skipped.
        val window = this.window ?: return

        window.setDimAmount(DIALOG_DIM_AMOUNT)
        window.setGravity(Gravity.CENTER)

        WindowStyler.applyTransparentBars(window)


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }



    /**
     * Views are looked up again on each view creation, so these fields always point at the current
     * layout.
     */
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



        // mSkus is not saved with the fragment, so a dialog created without a prior fetch loads
        // the SKUs here and closes if that load fails.
        if (mSkus.isEmpty()) {
            fetchProduct({
                setProductInfo()
            }, {
                dismiss()
            })
        } else {
            setProductInfo()
        }

        // Clicks do nothing until a product has been selected.
        mPayButton?.bindClick {
            mProduct?.let { clickPay(it) }
        }

        mCloseIcon?.bindClick {
            dismiss()
        }


    }


    /**
     * Runs in the fragment's lifecycleScope, so the work stops if the fragment is destroyed. On
     * success with a non-null list, mSkus is replaced and callback runs. A null list or an
     * exception calls onFail and leaves mSkus as it was. An empty list counts as success, so
     * callback runs and findProduct then returns null.
     */
    fun fetchProduct(callback: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {

        lifecycleScope.launch {

            val result = kotlin.runCatching {

                Logger2.debug(TAG, "弹窗商品网络请求")

                //1.首先拉取一次商品， 自己能取到则返回否则再拉取一次商品
                val isAutoQueryThirdSku =
                    PaySdkManager.isNeedQueryThirdSku(payChanelConfig().supportPayChanelList)

                Logger2.debug(TAG, "isAutoQueryThirdSku = $isAutoQueryThirdSku")

                var netList: List<Sku>? = PaySdk.querySkus(
                    page = bindProductPage(),
                    isAutoQueryThirdSku
                )



                //存在 sku为null的情况， 将再次拉取一次商品
                if (isAutoQueryThirdSku && netList?.isNotEmpty() == true) {
                    // A single third-party SKU with missing data triggers one more query; its
                    // result is used as returned, with no further check.
                    val existThireSkuNull = netList!!.any { SkuDataHolder.isThirdSkuNull(it) }
                    if (existThireSkuNull) {
                        Logger2.warn(
                            TAG,
                            "存在 3 方商品 sku 为 null，再次拉取一次商品"
                        )

                        Logger2.warn(TAG, "触发再次拉取商品")
                        //@再次拉取产品
                        netList = PaySdk.querySkus(page = bindProductPage(), true)

                        Logger2.warn(TAG, "再次拉取商品，结束")

                    }


                }

                Logger2.debug(TAG, "netList = $netList")
                // Last expression of runCatching, so this list is the success value.
                netList
            }



            if (result.isSuccess) {
                result.getOrNull()?.let { netList ->
                    mSkus.clear()
                    mSkus.addAll(netList)
                    callback?.invoke()
                } ?: onFail?.invoke()
            } else {
                onFail?.invoke()
            }
        }


    }

    /**
     * Overwrites mProduct on every call, including with null when nothing matches.
     */
    fun findProduct(): ProductEntity? {
        mProduct = if (mSkus.isEmpty()) {
            null
        } else {
            SkuDataHolder.findExitDialogSku(bindProductPage(), mSkus, payChanelConfig())
        }
        return mProduct
    }

    /**
     * Prices arrive in cents. With price 2999 and showPrice 1990, the origin price is 29.99 and
     * the discount is 10.09. showPrice % 100 is 90, so the price keeps two decimals: 19.90. A
     * showPrice of 1800 would show as 18.
     */
    private fun setProductInfo() {
        findProduct()
        mProduct?.let {
            val originPrice = BigDecimal(it.sku.price)
                .divide(BigDecimal(100), 2, RoundingMode.DOWN)

            val discount = it.sku.price - it.sku.showPrice
            val discountPrice = BigDecimal(discount)
                .divide(BigDecimal(100), 2, RoundingMode.DOWN)

            val isDiscountPrice = it.sku.showPrice % 100 > 0
            val price = BigDecimal(it.sku.showPrice)
                .divide(BigDecimal(100), if (isDiscountPrice) 2 else 0, RoundingMode.DOWN)

            val renewalPrice = BigDecimal(it.sku.subscribePrice)
                .divide(BigDecimal(100), 2, RoundingMode.DOWN)

            // Ratio of shown price to origin price, as a whole percent: 19.90 / 29.99 rounds to
            // 0.66, which gives 66. sku.price must be non-zero, since dividing by an origin price
            // of 0.00 throws ArithmeticException.
            val discountPercent = price.divide(originPrice, 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP)

            // days of -1 or 0 mean no renewal period, so the period text is empty.
            val isAutoRenewal = it.sku.days != -1 && it.sku.days != 0
            val renewalPeriod = if (isAutoRenewal) it.renewalPeriod else ""




            mProductPrice?.text = price.toPlainString()
            mProductOriginPrice?.text = originPrice.toPlainString()
            mProductDiscountPrice?.text = discountPrice.toPlainString()
            mProductDiscountPercent?.text = discountPercent.toPlainString()
            // Only subscription products show the renewal price ("price/period"), the renewal
            // notice and the agreement box; all other products hide all three.
            if (it.isSubProduct() == true) {
                mProductRenewalPrice?.visibility = View.VISIBLE
                mRenewalNotice?.visibility = View.VISIBLE

                mProductRenewalPrice?.text = "${renewalPrice.toPlainString()}/$renewalPeriod"

                if (mRenewalNotice != null) {
                    mRenewalNotice?.text = getRenewalNotice(renewalPrice.toPlainString(), renewalPeriod!!)


                }

                mRenewalCheckBox?.visibility = View.VISIBLE
            } else {
                mProductRenewalPrice?.visibility = View.GONE
                mRenewalNotice?.visibility = View.GONE
                mRenewalCheckBox?.visibility = View.GONE
            }


            // The script label is hidden when external is null or its btnTag is blank. Otherwise
            // it shows btnTag, but only if the view is a TextView.
            val external = it.external
            external?.let {
                if (it.btnTag.isNullOrBlank()) {
                    mPayButtonScript?.visibility = View.GONE
                } else {
                    mPayButtonScript?.visibility = View.VISIBLE

                    (mPayButtonScript as? TextView)?.let {
                        it.text = external?.btnTag
                    }
                }
            } ?: run {
                mPayButtonScript?.visibility = View.GONE
            }

            //扩展按钮文案
            val btnText = if (external != null) {
                external.btnText?.let { btnText ->
                    if (btnText.isBlank()) {
                        getString(R.string.string_sub_at_once)
                    } else {
                        btnText
                    }
                } ?: getString(R.string.string_sub_at_once)
            } else {
                getString(R.string.string_sub_at_once)
            }

            // A TextView takes the text directly. For a Lottie view, every font request gets the
            // default bold typeface and every text layer shows btnText; errors are swallowed by
            // runCatching. Any other view type keeps its layout text.
            mPayButton?.let { button ->
                if (button is TextView) {
                    (button as TextView).text = btnText
                } else if (button is LottieAnimationView) {
                    kotlin.runCatching {
                        button.setFontAssetDelegate(object : FontAssetDelegate() {
                            override fun fetchFont(fontFamily: String?): Typeface {
                                return Typeface.DEFAULT_BOLD
                            }
                        })

                        val textDelegate: TextDelegate = object : TextDelegate(button as LottieAnimationView) { override fun getText(input: String?) = btnText }
                        (button as LottieAnimationView).setTextDelegate(textDelegate)
                    }
                }
            }

            // The countdown is shown and started only while the product's down time for this page
            // has not finished.
            if (isDownTimeFinished()) {
                mCountDown?.visibility = View.GONE
            } else {
                mCountDown?.visibility = View.VISIBLE
                startCountDown(it)
            }
        }
        onProductInfoBound()
    }

    /**
     * The timer tag comes back through a callback. The remaining time is looked up with the
     * product's external interval, or 0 when there is none.
     */
    private fun startCountDown(product: ProductEntity) {

        PaySdkManager.getTimerTag(
            product.sku,
            bindProductPage(),
            { tag ->
                MyCountDownTimer(ProductDownTimeManager.getAllRemainderTime(tag, product.external?.interval ?: 0), 10).start {
                    onCountDownEnd()
                }
            }
        )
    }

    //阔以重写
    open fun getRenewalNotice(renewalPrice: String, period: String): String {
        // Formats string_renewal_hint with the price first and the period second.
        return AppContextHolder.context.resources.getString(
            R.string.string_renewal_hint,
            renewalPrice,
            period
        )
    }

    /**
     * Agreement comes from isChecked for a CheckBox, from isSelected for any other view, and is
     * taken as given when no view exists. Subscriptions without agreement open the protocol
     * dialog. Its confirm handler ticks the box and then pays.
     */
    fun clickPay(product: ProductEntity) {

        // 上报支付点击事件
        Logger2.info("XhReport", "event = pay_click")
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent("pay_click", null, false)
        }


        val isAgreeRenewalProtocol = (mRenewalCheckBox as? CheckBox)?.isChecked
            ?: (mRenewalCheckBox?.isSelected ?: true)


        if (product.isSubProduct()) {
            if (isAgreeRenewalProtocol) {
                handlePay(product)
            } else {
                if (mProtocolDialog == null) {
                    // The protocol dialog is created once and reused on later refusals.
                    mProtocolDialog = createRenewalProtocolDialog().apply {
                        onConfirm = {
                            (mRenewalCheckBox as? CheckBox)?.let { it.isChecked = true }
                                ?: run { mRenewalCheckBox?.isSelected = true }
                            handlePay(product)
                        }
                    }
                }

                mProtocolDialog?.show(childFragmentManager, "DialogProtocolDialog")
            }
        } else {
            handlePay(product)
        }
    }

    /**
     * The channel comes from getPayChannel, which reads mProduct, not from the product argument.
     */
    fun handlePay(product: ProductEntity) {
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
     * Has no effect unless handlePay saved a product while the user was logged out.
     */
    fun continuePayAfterLogin() {
        loginProductEntity?.let {
            doPay(it, loginChannel)
        }
    }

    /**
     * Returns silently when the product has no SKU for the channel or the fragment has no
     * activity.
     */
    private fun doPay(product: ProductEntity, channel: Int) {
        val sku = product.getPaySku(channel) ?: return

        val context = activity ?: return

        PaySdk.pay(
            context,
            sku,
            payCustomParam(),
            {
                // Payment success is confirmed by refreshing user info: consumables pass directly,
                // and other products pass only if the user is now VIP.
                UserManager.fetchUserInfo { data ->
                    if (product.isConsumeProduct() || data?.isVip == true) {
                        Toast.makeText(context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT)
                            .show()
                        KeyboardUtils.reportPaySuccess(channel)
                        onPaySuccess(product)
                    } else {
                        val message =
                            getString(R.string.string_pay_qurey_user_info_error)
                        onPayFailed(-1, message)
                    }
                }
            }, { _, code, message ->
                val msg = if (code == -2) {
                    R.string.sub_str_vip_pay_cancel
                } else {
                    R.string.str_vip_pay_error
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()


                onPayFailed(code, message)
            })
    }


    /**
     * False when no product is selected.
     */
    fun isDownTimeFinished(): Boolean {
        return mProduct?.isDownTimeFinished(bindProductPage()) == true
    }


    /**
     * Falls back to channel 0 when no product is selected.
     */
    open fun getPayChannel(): Int {
        return mProduct?.sku?.payChannel ?: 0
    }

    // 是否是续订商品
    fun isRenewalProduct(): Boolean {
        return mProduct?.isSubProduct() == true
    }


    /**
     * Views bound in onViewCreated; each is null when the layout lacks its id.
     */
    var mCountDown: View? = null
    var mPayButton: View? = null
    var mPayButtonScript: View? = null
    var mProductPrice: TextView? = null

    var mRenewalCheckBox: View? = null

    var mRenewalNotice: TextView? = null


    var mProductOriginPrice: TextView? = null
    var mProductRenewalPrice: TextView? = null
    var mProductDiscountPrice: TextView? = null
    var mProductDiscountPercent: TextView? = null


    var mSource: String = ""


    /**
     * Filled only by fetchProduct, which clears it before copying the new list; findProduct and
     * onViewCreated read it.
     */
    private val mSkus: MutableList<Sku> = mutableListOf()


}
