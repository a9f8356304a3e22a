/*
 * Shows one subscription product and runs its purchase flow. onCreate reads the "source" argument
 * and the two protocol URLs from the theme. onViewCreated then wires the views and starts a
 * three-second close timer before it fetches the product in a coroutine, so the listeners are
 * ready before data arrives. A successful fetch stores mCurrentProduct and fills the button, text
 * and agreement links through setView; an empty result or an error opens a retry dialog. The pay
 * button checks the network, the login rule and the agreement checkbox, then calls goPay, which
 * prices and pays for the channel-1 sku of mCurrentProduct.
 */
package com.base.subscribe.module.product

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.databinding.FragmentSingleProductBinding
import com.base.subscribe.dialog.LoadDialog
import com.base.subscribe.dialog.SubNetErrorDialog
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.utils.CoroutineLauncher
import com.base.subscribe.utils.MyCountDownTimer
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

import phonelogin.ui.DeviceUtils
import com.base.subscribe.utils.AmountUtil
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate
import app.subscribe.ui2.Logger2 as Logger
import app.subscribe.ui2.ServiceProtocolClick
import app.subscribe.ui2.SingleProductRenewClick
import app.subscribe.ui2.SingleProductPurchaseLambda

class SingleProductFragment : Fragment() {
    /**
     * Set in onCreateView. Later view access uses ?. so calls made without a binding do nothing,
     * while onCreateView itself dereferences it with !!.
     */
    var mBinding: FragmentSingleProductBinding? = null
    /**
     * Assigned in onCreate when arguments exist; otherwise it stays empty.
     */
    var mSource: String = ""
    /**
     * Written only by fetchSingleProduct when the sku list is non-empty. An empty list returns
     * null but leaves any earlier value in place.
     */
    var mCurrentProduct: ProductEntity? = null
    /**
     * Stays false until the close timer finishes; onBackPress ignores back presses until then.
     */
    var mIsCanClose = false
    private var mPage = "single_product_page"
    private var mCloseTimer: MyCountDownTimer? = null
    private var mPrice = ""  // 选择的支付方式的支付金额
    /**
     * Kept so that showMemberNoticeDialog can refuse to open a second notice while one is showing.
     */
    private var mMemberNoticeDialog: MemberNoticeDialog? = null

    /**
     * Built on first use by showLoading or hideLoading; context!! means that first use must happen
     * while the fragment is attached.
     */
    private val mLoadingDialog by lazy {
        LoadDialog(context!!)
    }

    /**
     * Filled in onCreate from the theme and passed to WebClientActivity; it stays empty when the
     * context or the attribute is missing.
     */
    private var vipServiceProtocol = ""
    private var vipRenewalProtocol = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSource = it.getString("source") ?: ""
            Logger.e("SingleProductFragment", "mSource = $mSource")
        }

        // Reads the SubscribeTheme attributes from the configured theme resource. The TypedArray
        // is recycled inside the let once both strings are read.
        val ta = context
            ?.theme
            ?.obtainStyledAttributes(
                SubInitManager.subConfig.themeRes,
                R.styleable.SubscribeTheme
            )
        ta?.let {
            vipServiceProtocol = it.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            vipRenewalProtocol = it.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            it.recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without attaching to container; the
        // fragment manager adds the returned root.
        mBinding = FragmentSingleProductBinding.inflate(layoutInflater)

        return mBinding!!.root
    }

    override fun onDestroy() {
        // Cancels the timer so its finish callback cannot touch the flag or views after
        // destruction.
        mCloseTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so the show event, the close timer and the click listeners do not
        // wait on the network request.
        initView()
        initData(false)
    }

    /**
     * Shows the loading dialog, then fetches the product on lifecycleScope. Success with a product
     * calls setView; a missing product or an error opens the retry dialog.
     */
    fun initData(isRetry: Boolean) {
        showLoading()
        // A local suspend function with a side effect: it assigns mCurrentProduct as well as
        // returning it.
        suspend fun fetchSingleProduct(): ProductEntity? {
            Logger.d("MultProductViewModel", "mSource = $mSource")

            Logger.d("SingleProductFragment", "网络请求")
            val netList: List<Sku>? = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
            Logger.d("SingleProductFragment", "netList = $netList")
            // A null or empty list returns null without clearing mCurrentProduct.
            if (!netList.isNullOrEmpty()) {
                mCurrentProduct = SkuDataHolder.findSingleSku(PaySdkManager.PAGE_SINGLE, netList)
                return mCurrentProduct
            }
            return null
        }
        CoroutineLauncher.launch(lifecycleScope) {
            // 获取商品
            request {
                fetchSingleProduct()
            }
            onSuccess {
                hideLoading()
                // Decides from the field rather than from the request's return value.
                if (mCurrentProduct == null) {
                    Logger.e("SingleProductFragment", "没有对应的商品数据")
                    showNetErrorDialog()
                } else {
                    setView()
                }
            }
            // showNetErrorDialog hides the loading dialog itself before showing the retry dialog.
            onError {
                showNetErrorDialog()
            }
        }
    }

    private fun reportShow() {
        Logger.i("XhReport", "event = pay_show")
        // The event is logged every time but sent only when the gate reports the main process.
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent("pay_show", null, false)
        }
    }

    private fun initView() {
        reportShow()
        // The timer starts with the view, independent of whether the product ever loads.
        startCloseTimer()
        mBinding?.vipSingleIvClose?.setOnClickListener {
            requireActivity().finish()
        }
        mBinding?.vipBtSubscribe?.setOnClickListener {
            // When offline, shows a toast and returns before the click is reported.
            if (DeviceUtils.getHelper().isAvailable.not()) {
                Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            Logger.i("XhReport", "event = pay_click")
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent("pay_click", null, false)
            }

            // With forced-login pay on and no logged-in user, opens login. Otherwise both branches
            // act the same: an unselected agreement opens the notice and a selected one pays. With
            // a null binding the comparison `null == false` is false, so the code goes straight to
            // goPay.
            mCurrentProduct.let {
                if (SubInitManager.isForceLoginPay()) {
                    if (UserManager.isLogin()) {
                        if (mBinding?.ivAgree?.isSelected == false) {
                            showMemberNoticeDialog()
                        } else {
                            goPay()
                        }
                    } else {
                        doLogin()
                    }
                } else {
                    if (mBinding?.ivAgree?.isSelected == false) {
                        showMemberNoticeDialog()
                    } else {
                        goPay()
                    }
                }
            }
        }
        // The agreement toggle is hidden while offline; setView repeats this check after loading.
        mBinding?.ivAgree?.visibility =
            if (DeviceUtils.getHelper().isAvailable) View.VISIBLE else View.GONE
        mBinding?.ivAgree?.setOnClickListener {
            // The selected state is the agreement flag that the pay click reads.
            it.isSelected = it.isSelected.not()
        }
    }

    private fun doLogin() {
        ALiLoginActivity.launch(context)
    }

    /**
     * Does nothing if there is no product or no sku for channel 1. Otherwise it records the price
     * and starts the SDK payment for that sku.
     */
    fun goPay() {
        mCurrentProduct?.let { product ->
            val sku = getCurrentPaySku(getCurrentSelectedPayChanel())
            if (sku != null) {
                mPrice = getCurPrice(product, getCurrentSelectedPayChanel())
                // Success asks the server for the user again and shows the dialog (which finishes
                // the activity) only for a VIP; the second lambda runs on cancel or failure and
                // skips the toast once detached.
                PaySdk.pay(requireActivity(), sku, null, SingleProductPurchaseLambda(this, sku)) { _, _, _ ->
                    context?.let { it1 ->
                        Toast.makeText(it1, R.string.sub_str_vip_pay_cancel, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Back closes the activity only after the close timer has finished.
     */
    fun onBackPress() {
        if (mIsCanClose) {
            requireActivity().finish()
        }
    }

    /**
     * Called only from the fetch success path, so mCurrentProduct is non-null here, which the !!
     * in setBottomTvArticle depends on.
     */
    fun setView() {
        mBinding?.ivAgree?.visibility =
            if (DeviceUtils.getHelper().isAvailable) View.VISIBLE else View.GONE
        mCurrentProduct?.let { product ->

            product.sku?.let { sku ->
                PaySdkManager.getTimerTag(sku, PaySdkManager.PAGE_SINGLE) {}
                // Each missing field becomes an empty string. An empty tag leaves the right-hand
                // hint as it was.
                showItemInfo(
                    sku.detail ?: "",  // 描述
                    product.external?.btnText ?: "",  // btnText
                    product.external?.btnTag ?: ""  // tag
                )
            }
        }
        // Runs even when product.sku is null; the article then reads a null price.
        setBottomTvArticle()
    }

    private fun getCurrentPaySku(payChannel: Int): Sku? {
        return mCurrentProduct?.getPaySku(payChannel)
    }

    /**
     * Constant 1, so every sku and price lookup in this fragment uses channel 1.
     */
    private fun getCurrentSelectedPayChanel(): Int {
        return 1
    }

    private fun showItemInfo(content: String, buttonText: String, buttonRightHint: String) {
        mBinding?.tvVipSingleContent?.text = content

        setBottomSubscribeButton(buttonText)
        // The hint is only ever shown here and never hidden again.
        if (!TextUtils.isEmpty(buttonRightHint)) {
            mBinding?.vipBtSubscribeRightHint?.visibility = View.VISIBLE
            mBinding?.vipBtSubscribeRightHint?.text = buttonRightHint
        }

    }

    private fun setBottomSubscribeButton(btString: String) {
        mBinding?.vipBtSubscribe?.apply {
            // A repeatCount of -1 loops the animation forever at 1.4x speed. The font delegate
            // returns bold for every font family the animation asks for.
            setAnimation("lottie_sub_vip_blue_botton.json")
            repeatCount = -1
            setSpeed(1.4F)
            playAnimation()
            setFontAssetDelegate(object : FontAssetDelegate() {
                override fun fetchFont(fontFamily: String?): Typeface {
                    return Typeface.DEFAULT_BOLD
                }
            })
        }
        // Returns btString for every text layer, so the animation's own text is replaced by the
        // product's btnText.
        val textDelegate = object : TextDelegate(mBinding?.vipBtSubscribe) { override fun getText(input: String?) = btString }
        mBinding?.vipBtSubscribe?.apply {
            setTextDelegate(textDelegate)
        }
    }

    private fun setBottomTvArticle() {
        val subscribeMemberServiceProtocolText = getString(R.string.sub_member_service_protocol)
        val subscriptionAutoRenewalAgreementText = getString(R.string.sub_auto_renew_protocol)

        // Formats the price as the converted subscribePrice, the yuan string, "/" and
        // renewalPeriod; with parts "A", "B" and "C" this gives "AB/C". A null subscribePrice
        // reaches changeF2Y as the text "null".
        val subVipSingleArticleStr = getString(
            R.string.sub_vip_single_article_str,
            "${AmountUtil.changeF2Y(mCurrentProduct?.sku?.subscribePrice.toString())}${getString(R.string.string_yuan)}/${mCurrentProduct!!.renewalPeriod}"
        )
        val stringBuilder = SpannableString(subVipSingleArticleStr)
        // indexOf finds the first occurrence of each protocol text, and each span covers [start,
        // start + length).
        val startIndex1 = subVipSingleArticleStr.indexOf(subscribeMemberServiceProtocolText)
        val startIndex2 = subVipSingleArticleStr.indexOf(subscriptionAutoRenewalAgreementText)

        val clickSpan1 = ServiceProtocolClick(this@SingleProductFragment)
        val clickSpan2 = SingleProductRenewClick(this@SingleProductFragment)

        stringBuilder.setSpan(
            clickSpan1,
            startIndex1,
            startIndex1 + subscribeMemberServiceProtocolText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            clickSpan2,
            startIndex2,
            startIndex2 + subscriptionAutoRenewalAgreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A transparent highlight keeps the tapped link from being tinted.
        context?.let {
            mBinding?.vipSingleBottomTvArticle?.highlightColor = ContextCompat.getColor(it, R.color.transparent)
        }

        mBinding?.vipSingleBottomTvArticle?.text = stringBuilder
        // LinkMovementMethod routes touches on the text to its clickable spans.
        mBinding?.vipSingleBottomTvArticle?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A forever-VIP sku gets the forever dialog and any other sku gets the auto-renewal dialog.
     * Both dialogs' callbacks finish the activity.
     */
    fun showSuccessDialog(sku: Sku?) {
        if (PaySdkManager.isForeverVipSku(sku)) {
            ForeverVipBuySuccessDialog.newInstance().apply {
                showDialog(
                    this@SingleProductFragment.parentFragmentManager
                ) {
                    this@SingleProductFragment.requireActivity().finish()
                }
            }
        } else {
            AutoRenewalVipBuySuccessDialog.newInstance().apply {
                showDialog(
                    this@SingleProductFragment.parentFragmentManager
                ) {
                    this@SingleProductFragment.requireActivity().finish()
                }
            }
        }
    }

    /**
     * The parameter shadows the field. An interval at or below -1 uses the original price.
     * Otherwise the sku tag and the field's interval pick the auto-subscribe price once the
     * countdown has ended, or the show price before that. Each price is whatever its callback
     * assigned by the time the call returns; if no callback has run, it is "".
     */
    private fun getCurPrice(mCurrentProduct: ProductEntity, mCurrentSelectedPayChanel: Int): String {
        val external = mCurrentProduct.external
        return if (external != null && external.interval <= -1) {
            var originalPrice = ""
            PaySdkManager.getOriginalPrice(getCurrentPaySku(mCurrentSelectedPayChanel)) {
                originalPrice = it
            }
            Logger.e("SingleProductFragment", "originalPrice = $originalPrice")
            originalPrice
        } else {
            var mTag = ""
            PaySdkManager.getSkuTag(getCurrentPaySku(mCurrentSelectedPayChanel)) {
                mTag = it
            }

            // 倒计时处理
            if (ProductDownTimeManager.isTimeEnd(mTag, this.mCurrentProduct!!.external!!.interval)) {
                var subscribePrice = ""
                PaySdkManager.getAutoSubPrice(getCurrentPaySku(mCurrentSelectedPayChanel)) {
                    subscribePrice = it
                }
                Logger.e("SingleProductFragment", "subscribePrice = $subscribePrice")
                subscribePrice
            } else {
                var showPrice = ""
                PaySdkManager.getShowPrice(
                    getCurrentPaySku(mCurrentSelectedPayChanel)
                ) {
                    showPrice = it
                }
                Logger.e("SingleProductFragment", "showPrice = $showPrice")
                showPrice
            }
        }
    }

    private fun startCloseTimer() {
        // 3000 ms in total with 1000 ms ticks. On finish it hides the countdown label and allows
        // closing.
        mCloseTimer = MyCountDownTimer(3000, 1000).apply {
            start {
                mBinding?.vipSingleTvCloseTimer?.visibility = View.GONE
                mIsCanClose = true
            }
        }
    }

    /**
     * Opens the service protocol page with the theme URL; it does nothing when the fragment is
     * detached.
     */
    fun clickServiceProtocol() {
        context?.run {
            WebClientActivity.launch(
                this,
                vipServiceProtocol,
                getString(R.string.string_protocol_vip_service)
            )
        }
    }

    /**
     * Same as clickServiceProtocol but with the renewal URL and title.
     */
    fun clickRenewProtocol() {
        context?.run {
            WebClientActivity.launch(
                this,
                vipRenewalProtocol,
                getString(R.string.string_protocol_renewal)
            )
        }
    }


    /**
     * Hides loading first. The retry callback calls initData(true), which shows loading again.
     */
    fun showNetErrorDialog() {
        hideLoading()
        context?.let {
            SubNetErrorDialog(it) {
                initData(true)
            }.show()
        }
    }

    fun showLoading() {
        // The isShowing checks make repeated show and hide calls harmless.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }

    }

    fun hideLoading() {
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    private fun showMemberNoticeDialog() {
        // Returns while a notice is showing. If the product or context is null, no new dialog is
        // built and any previous instance is shown again.
        if (mMemberNoticeDialog?.isShowing == true) {
            return
        }

        mCurrentProduct?.let {
            context?.let { ctx ->
                mMemberNoticeDialog = MemberNoticeDialog(ctx, it) {
                    goPay()
                }
            }
        }
        mMemberNoticeDialog?.show()
    }

    companion object {
        /**
         * Lets Java callers reach the factory without going through Companion.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): SingleProductFragment {
            val fragment = SingleProductFragment()
            // A null bundle leaves arguments unset, which leaves mSource empty.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
