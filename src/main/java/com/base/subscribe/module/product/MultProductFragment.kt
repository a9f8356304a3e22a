/*
 * Renders a paywall with a banner carousel, a product list, pay-channel radio buttons and an
 * animated subscribe button, all styled from theme attributes. onCreate reads the theme into
 * fields and a ProductItemStyle. onViewCreated builds the views, starts collecting view-model
 * actions and asks MultProductViewModel for products, while initProductList, parseSelectedProduct
 * and showNetworkError redraw the page from product data. A tap on the bottom button runs through
 * onPayBtClick, an optional protocol notice, handlePay and an optional login before doPay hands a
 * channel-specific Sku to PaySdk. loginProductEntity and loginChannel carry the pending purchase
 * across the login screen, and an exit-detainment dialog, built once, can replace finishing the
 * activity when the close button is tapped.
 */
package com.base.subscribe.module.product

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.TextDelegate
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.BannerInfo
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.LoadDialog
import com.base.subscribe.dialog.SubNetErrorDialog
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.adapter.ProductItemStyle
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.utils.AmountUtil
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.VerticalImageSpan
import com.base.subscribe.widget.banner.BannerDriver
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate
import app.subscribe.ui2.AutoRenewalNoticeSpan
import ui.BackPressedCallback
import app.subscribe.ui2.BannerAdapter
import app.subscribe.ui2.BannerTextUpdater
import app.subscribe.ui2.CancelPayCallback
import app.subscribe.ui2.CheckedPayAction
import ui.CloseCountDownCallback
import app.subscribe.ui2.DividerItemDecoration
import app.subscribe.ui2.FinalStyleBackground
import app.subscribe.ui2.GridItemDecoration
import app.subscribe.ui2.Logger2 as Logger
import ui.MultProductBinding
import app.subscribe.ui2.MultProductClickAction
import app.subscribe.ui2.MultProductFetchLambda
import app.subscribe.ui2.MultProductPaySuccessAction
import app.subscribe.ui2.MultProductProServiceClick
import app.subscribe.ui2.MultProductSelectAction
import ui.PayConfigHolder
import app.subscribe.ui2.PayFailureCallbackLambda
import app.subscribe.ui2.PaySuccessLambda
import app.subscribe.ui2.PayWayFeatureLogger
import app.subscribe.ui2.ProServiceClickListener
import app.subscribe.ui2.ProductListRefresh
import app.subscribe.ui2.RenewalClick
import app.subscribe.ui2.SkuSelectedFetchLambda
import app.subscribe.ui2.StyleBackground
import phonelogin.ui.DeviceUtils
import util.dp

/**
 * Page state lives in fields rather than in arguments: only the source string goes into the
 * Bundle, and everything else is set by newInstance or read from the theme in onCreate.
 */
class MultProductFragment : Fragment() {
    lateinit var viewBinding: MultProductBinding
    lateinit var viewModel: MultProductViewModel
    /**
     * Created lazily by showLoading and reused after that, so repeated loads never stack several
     * loading dialogs.
     */
    private var mLoadDialog: LoadDialog? = null
    /**
     * Rebuilt by showMemberNoticeDialog for the product selected at that moment; it is kept only
     * so a dialog already on screen is not opened twice.
     */
    private var mMemberNoticeDialog: MemberNoticeDialog? = null
    var productAdapter: ProductAdapter? = null

    var bannerInfos: MutableList<BannerInfo> = mutableListOf()
    /**
     * Only its sign is checked in startCloseTimer: zero or less lets the page be closed at once,
     * and any positive value starts the countdown.
     */
    var closeDownTime: Long = CLOSE_TIME
    var subCallback: SubCallback? = null
    private var mCloseTimer: MyCountDownTimer? = null
    /**
     * Filled from the EXTRA_SOURCE argument in onCreate, with an empty string when the argument is
     * missing, and passed to every subCallback event and to fetchProduct.
     */
    var mSource: String = ""
    /**
     * Cleared in onViewCreated when no exit dialog is configured, so the close button then
     * finishes the activity directly.
     */
    var isShowExitDetainmentDialog: Boolean = true   //是否显示离开挽留弹窗

    /**
     * Set to true once the close countdown is skipped or when the network error box is shown with
     * the close icon enabled.
     */
    var mIsCanClose: Boolean = false

    private var bannerDriver: BannerDriver? = null
    private var bannerAdapter: BannerAdapter? = null

    var mExitDialog: VipExitDetainmentDialog? = null

    /**
     * Theme drawables and colours below stay null until onCreate reads the theme; initView and
     * showNetworkError apply only the ones that are set.
     */
    private var closeIcon: Drawable? = null
    var isShowCloseIcon: Boolean = true
    private var networkIcon: Drawable? = null
    private var networkButton: Drawable? = null
    private var networkButtonText: ColorStateList? = null
    private var isShowNotice: Boolean = true
    private var subNoticeTextColor: ColorStateList? = null
    private var pageBackground: Drawable? = null
    private var maskBackground: Drawable? = null

    /**
     * Link targets opened by clickProService and clickproRenewal; both are empty when the theme
     * does not supply them.
     */
    private var vipServiceProtocol: String = ""
    private var vipRenewalProtocol: String = ""
    private var subLinkSpanColor: Int = DEFAULT_LINK_SPAN_COLOR
    private var protocolTextColor: Int = DEFAULT_PROTOCOL_COLOR

    /**
     * Passed straight to ProductAdapter to pick its item layout; it defaults to true when the
     * theme attribute is missing.
     */
    private var isUseDefaultLayout: Boolean = true

    var memberNoticeDialogTheme: Int = R.style.MemberNoticeDialog

    var subSuccessDialogTheme: Int = R.style.SubSuccessDialog

    private var autoRenewalNoticeIcon: Drawable? = null
    private var mAutoRenewalNoticeDialog: AutoRenewalNoticeDialog? = null

    var autoRenewalNoticeDialogTheme: Int = R.style.AutoRenewalNoticeDialog

    /**
     * When false, initStatus installs no insets listener and viewStatus keeps the height it has in
     * the layout.
     */
    var isNeedStatusView : Boolean = true

    private fun initStatus() {
        if (isNeedStatusView){

            // The listener fires again whenever the insets change, so the placeholder always
            // matches the current status bar height.
            ViewCompat.setOnApplyWindowInsetsListener(viewBinding.viewStatus) { viewStatus, insets ->
                // 当插入发生变化时（例如状态栏高度变化），这个回调会被触发
                val layoutParams = viewStatus.layoutParams as ViewGroup.MarginLayoutParams
                // Only the top inset is taken, so the placeholder view pads the content below the
                // status bar and nothing else.
                layoutParams.height = insets.systemWindowInsetTop
                viewStatus.layoutParams = layoutParams
                // The insets are returned unconsumed, so other views further down the dispatch
                // still receive them.
                insets
            }
        }
    }

    //自动续订协议展示
    private fun parseProtocolStr() {
        // The bracketed titles are later searched for inside the formatted text; the format string
        // must contain both of them, because indexOf would otherwise return -1 and setSpan would
        // get a negative start.
        val vipServiceProtocolStr = "《${getString(R.string.string_protocol_vip_service)}》"
        val renewalProtocolStr = "《${getString(R.string.string_protocol_renewal)}》"
        // The trailing " 。" adds two characters whose positions are fixed at the end of the
        // string, so the help icon can be drawn over them.
        val content =
            "${getString(R.string.string_protocol, vipServiceProtocolStr, renewalProtocolStr)} 。"

        val spannableString = SpannableString(content)

        val vipServiceIndex = content.indexOf(vipServiceProtocolStr)
        val renewalIndex = content.indexOf(renewalProtocolStr)

        // Covers the last two characters, the space and the full stop. For a 40-character string
        // the icon span runs from 38 to 40.
        val start = content.length - 2

        val end = content.length

        // 协议
        spannableString.setSpan(
            ProServiceClickListener(this, subLinkSpanColor),
            vipServiceIndex,
            vipServiceIndex + vipServiceProtocolStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 协议
        spannableString.setSpan(
            RenewalClick(this, subLinkSpanColor),
            renewalIndex,
            renewalIndex + renewalProtocolStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The icon and its click span are added only when a theme or default drawable exists;
        // otherwise the text ends with a plain " 。".
        val image = if (context != null && autoRenewalNoticeIcon != null) {
            autoRenewalNoticeIcon?.let { VerticalImageSpan(it) }
        } else null

        // Two spans share the same range: AutoRenewalNoticeSpan handles taps on it and the
        // VerticalImageSpan draws the icon in place of the two characters.
        if (image != null) {
            spannableString.setSpan(
                AutoRenewalNoticeSpan(this),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                image,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置SpannableString到TextView
        viewBinding.tvProtocol.setHighlightColor(
            ContextCompat.getColor(
                viewBinding.tvProtocol.context,
                R.color.transparent
            )
        )
        viewBinding.tvProtocol.text = spannableString
        // Without LinkMovementMethod the clickable spans would draw but would not receive touches.
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    //非自动续订协议展示
    private fun parseBottomStrNoSub() {
        // Used for one-time purchases: only the service protocol link is shown and no renewal icon
        // is drawn. The whole block is skipped when the fragment is detached.
        context?.let {
            val bottomHintProtocol = "《${getString(R.string.string_protocol_vip_service)}》"
            val bottomHintTextFormat = getString(R.string.sub_once_time_info, bottomHintProtocol)
            // The bracketed title must be present in sub_once_time_info, because the span's start
            // comes from indexOf.
            val p = bottomHintTextFormat.indexOf(bottomHintProtocol)
            val spannableString = SpannableString(bottomHintTextFormat)
            spannableString.setSpan(
                MultProductProServiceClick(this, subLinkSpanColor),
                p,
                p + bottomHintProtocol.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            viewBinding.tvProtocol.setHighlightColor(ContextCompat.getColor(it, R.color.transparent))
            viewBinding.tvProtocol.text = spannableString
            viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    //关闭按钮倒计时
    private fun startCloseTimer() {
        // With zero or less the close button shows at once, provided the theme allows the close
        // icon, and the countdown label stays hidden.
        if (closeDownTime <= 0) {
            mIsCanClose = true
            viewBinding.vipMultipleTvCloseTimer.isVisible = false
            viewBinding.back.isVisible = isShowCloseIcon
        } else {
            // The close button stays hidden while the timer runs; CloseCountDownCallback receives
            // the ticks and the finish.
            viewBinding.back.isVisible = false
            mCloseTimer = MyCountDownTimer(CLOSE_TIME, CLOSE_INTERVAL)
            mCloseTimer?.start(CloseCountDownCallback(this))
        }
    }

    fun initObserverData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the lifecycle returns to CREATED and stops when it
            // drops below, so the observer follows the view's lifecycle, not the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectProductActions(this@MultProductFragment)
            }
        }
    }

    /**
     * Always dismisses the loading dialog first. An empty list hides the product, pay-way and
     * animation areas and leaves no adapter attached.
     */
    fun initProductList(products: MutableList<ProductEntity>) {
        hideLoading()
        if (products.isEmpty()) {
            viewBinding.productArea.isVisible = false
            viewBinding.rgPayWay.isVisible = false
            viewBinding.animArea.isVisible = false
        } else {
            // The decoration follows the layout manager: a grid gets GridItemDecoration, and a
            // horizontal list gets DividerItemDecoration, both with transparent 6dp-rounded
            // backgrounds.
            viewBinding.recyclerView.layoutManager = getProductLayoutManager(products)
            if (viewBinding.recyclerView.layoutManager is GridLayoutManager) {
                viewBinding.recyclerView.addItemDecoration(GridItemDecoration(
                    FinalStyleBackground(viewBinding.recyclerView.context).apply {
                        cornerRadius = 6.dp
                        background =
                            ColorDrawable(SubInitManager.application.getColor(R.color.transparent))
                    }
                ))
            } else {
                viewBinding.recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        StyleBackground(viewBinding.recyclerView.context).apply {
                            style = 0
                            cornerRadius = 6.dp
                            background =
                                ColorDrawable(
                                    SubInitManager.application.getColor(
                                        R.color.transparent
                                    )
                                )
                        }
                    )
                )
            }
            // The adapter starts with the view model's current selection, so a product that is
            // already selected stays highlighted when the list is rebuilt.
            productAdapter = ProductAdapter(products, productItemStyle, isUseDefaultLayout)
            productAdapter?.mSelectProduct = viewModel.findSelectedProduct()
            productAdapter?.onClickProductCallback = MultProductClickAction(this)
            productAdapter?.onSelectProductCallback = MultProductSelectAction(this)

            // ProductListRefresh holds the same products list, so whatever it refreshes works on
            // the list the adapter was built with.
            productAdapter?.resetAdapterCallback = ProductListRefresh(this, products)

            viewBinding.recyclerView.adapter = productAdapter
        }
    }

    /**
     * With more than ITEM_SIZE_TAG (3) products the list scrolls horizontally. Otherwise a grid is
     * used with one column per product, but never fewer than two: 1 → 2 columns, 2 → 2, 3 → 3.
     */
    fun getProductLayoutManager(products: List<ProductEntity>): RecyclerView.LayoutManager {

        return if (products.size > ITEM_SIZE_TAG) {
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        } else {

            GridLayoutManager(
                context,
                (if (products.size > 1) products.size.coerceAtMost(ITEM_SIZE_TAG) else 2)
            )
        }
    }

    /**
     * Must run after bannerInfos is filled by newInstance, because the adapter takes the list as
     * it stands. BannerDriver ties its auto-scroll to this fragment's lifecycle and updates the
     * feature texts on each page change through BannerTextUpdater.
     */
    fun initBanner() {
        bannerAdapter = BannerAdapter(bannerInfos)
        viewBinding.viewPager2.adapter = bannerAdapter
        // Keeps two pages on each side of the current one built, so swiping does not rebind
        // neighbouring banners.
        viewBinding.viewPager2.offscreenPageLimit = 2

        bannerDriver =
            BannerDriver(viewBinding.viewPager2).apply {
                setIndicator(viewBinding.dotsIndicator)
                bindLifecycleOwner(this@MultProductFragment)
                setOnBannerChangeCallback(BannerTextUpdater(this@MultProductFragment))
                attach()
            }

        val position: Int = viewBinding.viewPager2.currentItem
        // Guards an empty banner list, where currentItem is 0 but there is no entry 0 to read.
        if (position < 0 || position >= bannerInfos.size) {
            return
        }
        viewBinding.tvSubFeatureTitle.text = bannerInfos[position].title
        viewBinding.tvSubFeatureDescribe.text = bannerInfos[position].describe
    }

    /**
     * Redraws everything that depends on the selection. A subscription product shows the agreement
     * checkbox, the renewal links and the renewal price hint, a one-time product shows only the
     * service link, and null clears the button text, badge, hint and pay ways.
     */
    fun parseSelectedProduct(productEntity: ProductEntity?) {
        if (productEntity != null) {
            if (productEntity.isSubProduct) {
                viewBinding.cbProtocol.isVisible = true
                parseProtocolStr()
                viewBinding.tvRenewalHint.isVisible = true
                // The hint is built from the SKU's subscribePrice, converted by
                // AmountUtil.changeF2Y, and the product's renewalPeriod.
                viewBinding.tvRenewalHint.text = getString(
                    R.string.string_renewal_hint,
                    AmountUtil.changeF2Y(productEntity.sku.subscribePrice),
                    productEntity.renewalPeriod
                )
            } else {
                viewBinding.cbProtocol.isVisible = false
                parseBottomStrNoSub()
                // INVISIBLE rather than GONE keeps the hint's space, so the layout does not jump
                // when switching between product kinds.
                viewBinding.tvRenewalHint.visibility = View.INVISIBLE
            }
            // A product's external data can override the button text (a blank value falls back to
            // string_sub_at_once) and add a badge above the button; without external data the
            // default text is used and no badge is shown.
            productEntity.external?.apply {
                val btnText =
                    btnText.ifBlank { getString(R.string.string_sub_at_once) }
                setBottomSubscribeButton(btnText)
                if (!btnTag.isNullOrBlank()) {
                    viewBinding.btTopScript.isVisible = true
                    viewBinding.btTopScript.text = btnTag
                } else {
                    viewBinding.btTopScript.isVisible = false
                }
            } ?: run {
                val btnText = getString(R.string.string_sub_at_once)
                setBottomSubscribeButton(btnText)
                viewBinding.btTopScript.isVisible = false
            }
            // Runs last so that the pay channels shown always match the product just selected.
            updatePayWay(productEntity)
        } else {
            viewBinding.tvRenewalHint.isVisible = false
            setBottomSubscribeButton("")
            viewBinding.btTopScript.isVisible = false
            viewBinding.rgPayWay.isVisible = false
        }
    }

    /**
     * The animation comes from productItemStyle.subButtonLottie; when productItemStyle is null the
     * view keeps whatever animation it already has.
     */
    private fun setBottomSubscribeButton(btString: String) {
        productItemStyle?.apply {
            viewBinding.tvBottomBtn.setAnimation(subButtonLottie)
        }
        viewBinding.tvBottomBtn.repeatCount = LottieDrawable.INFINITE
        viewBinding.tvBottomBtn.speed = 1.4f
        viewBinding.tvBottomBtn.playAnimation()
        viewBinding.tvBottomBtn.setFontAssetDelegate(BoldFontDelegate())
        // The delegate returns btString for every text layer, so the button label always shows the
        // given text whatever the animation file holds.
        val delegate = object : TextDelegate(viewBinding.tvBottomBtn) { override fun getText(input: String?) = btString }
        viewBinding.tvBottomBtn.setTextDelegate(delegate)
    }

    private fun showLoading() {
        if (mLoadDialog != null) {
            // A dialog that already exists is shown again only if it is hidden, which stops show
            // being called twice.
            if (mLoadDialog?.isShowing == false) mLoadDialog?.show()
        } else {
            // Without a context no dialog is created and the call does nothing.
            context?.let { mLoadDialog = LoadDialog(it) }
            if (mLoadDialog != null && mLoadDialog?.isShowing == false) {
                mLoadDialog?.show()
            }
        }
    }

    internal fun hideLoading() {
        if (mLoadDialog != null && mLoadDialog?.isShowing == true) {
            mLoadDialog?.dismiss()
        }
    }

    //网络异常
    private fun showNetErrorView(isShow: Boolean) {
        hideLoading()
        if (isShow) {
            context?.let {
                SubNetErrorDialog(
                    it,
                    MultProductFetchLambda(this)
                ).show()
            }
        }
    }

    /**
     * Switches between the error box and the content box. When the error is shown and the close
     * icon is allowed, the close button appears at once and closing is enabled, skipping any
     * running countdown.
     */
    internal fun showNetworkError(isShow: Boolean) {

        viewBinding.networkErrorBox.isVisible = isShow
        viewBinding.contentBox.isVisible = !isShow

        viewBinding.ivNetworkError.setImageDrawable(networkIcon)
        viewBinding.tvNetworkTry.background = networkButton

        if (isShow && isShowCloseIcon) {
            viewBinding.back.visibility = View.VISIBLE
            mIsCanClose = true
        }

        networkButtonText?.apply {
            viewBinding.tvNetworkTry.setTextColor(this)
        }

        // Retry records when it was tapped, shows loading and fetches again with the second flag
        // set to true. It also refetches the exit dialog's product so both stay in step.
        viewBinding.tvNetworkTry.setOnClickListener {
            netRetryTimeStamp = System.currentTimeMillis()
            showLoading()
            viewModel.fetchProduct(mSource, true)
            mExitDialog?.fetchExitProduct()
        }
    }

    /**
     * Written each time retry is tapped; it is read only outside the code shown here.
     */
    internal var netRetryTimeStamp: Long = 0

    //调支付
    private fun doPay(product: ProductEntity?, channel: Int) {
        // No SKU for the chosen channel, or no attached activity, means no payment starts and
        // nothing is reported. On success or failure the lambdas receive the channel, product,
        // fragment and SKU.
        getCurrentPaySkuByChanel(product, channel)?.let { sku ->
            activity?.let {
                PaySdk.pay(
                    it, sku,
                    onSuccess = SkuSelectedFetchLambda(channel, product!!, this, sku),
                    onFail = PayFailureCallbackLambda(channel, product, this, sku)
                )
            }
        }
    }

    /**
     * The checks run in a fixed order and fall back to 1, the channel updatePayWay ties to
     * rbAliPay. So if no button is checked, 1 is returned.
     */
    fun getCurrentSelectedPayChanel(): Int {
        return if (viewBinding.rbWxPay.isChecked) {
            0
        } else if (viewBinding.rbHonorPay.isChecked) {
            7
        } else if (viewBinding.rbHuaWeiPay.isChecked) {
            5
        } else {
            1
        }
    }

    private fun getCurrentPaySkuByChanel(product: ProductEntity?, channel: Int): Sku? {
        return product?.getPaySku(channel)
    }

    /**
     * Opens the service protocol URL read from the theme, titled with the service protocol string;
     * an empty URL is still passed to WebClientActivity.
     */
    fun clickProService() {
        context?.let {
            val url = vipServiceProtocol
            val title = it.getString(R.string.string_protocol_vip_service)
            WebClientActivity.launch(it, url, title)
        }
    }

    fun clickproRenewal() {
        context?.let {
            val url = vipRenewalProtocol
            val title = it.getString(R.string.string_protocol_renewal)
            WebClientActivity.launch(it, url, title)
        }
    }

    //登录后继续支付
    fun continuePayAfterLogin(isExitDialog: Boolean) {
        if (isExitDialog) {
            mExitDialog?.continuePayAfterLogin()
        } else {
            loginProductEntity?.let {
                doPay(it, loginChannel)
            }
        }
    }

    /**
     * Every radio button is hidden first, then shown only if the product's supportPayChannel
     * contains its channel: 1 for rbAliPay, 5 for rbHuaWeiPay, 7 for rbHonorPay, 0 for rbWxPay.
     */
    private fun updatePayWay(bean: ProductEntity) {
        viewBinding.rgPayWay.isVisible = true
        // Reports the SKU's tag through PayWayFeatureLogger; no view state changes here.
        PaySdkManager.getSkuTag(bean.sku, PayWayFeatureLogger)
        viewBinding.rbWxPay.isVisible = false
        viewBinding.rbAliPay.isVisible = false
        viewBinding.rbHuaWeiPay.isVisible = false
        viewBinding.rbHonorPay.isVisible = false

        val hasZfb = bean.supportPayChannel().contains(1)
        viewBinding.rbAliPay.isVisible = hasZfb

        val hasHMS = bean.supportPayChannel().contains(5)
        viewBinding.rbHuaWeiPay.isVisible = hasHMS

        val hasHper = bean.supportPayChannel().contains(7)
        viewBinding.rbHonorPay.isVisible = hasHper

        // The gap appears only when more than one channel is offered; for example, a product with
        // channels [1, 5] shows both buttons with the gap between them.
        viewBinding.rbGap.isVisible = bean.supportPayChannel().size > 1

        // The checked states come straight from the product's default flags. If none is set,
        // getCurrentSelectedPayChanel falls back to 1.
        viewBinding.rbAliPay.isChecked = bean.isDefaultSelectedZhiFuBaoPay
        viewBinding.rbHuaWeiPay.isChecked = bean.isDefaultSelectedHuaWeiPay
        viewBinding.rbHonorPay.isChecked = bean.isDefaultSelectedHonorPay

        // A subscription product never shows rbWxPay and hides the gap, even when
        // supportPayChannel lists 0.
        if (!bean.isSubProduct) {
            val hasWx = bean.supportPayChannel().contains(0)
            viewBinding.rbWxPay.isVisible = hasWx
            viewBinding.rbWxPay.isChecked = bean.isDefaultSelectedWxPay
        } else { // 自动续费产品不支持微信支付
            viewBinding.rbWxPay.isVisible = false
            viewBinding.rbWxPay.isChecked = false
            viewBinding.rbGap.isVisible = false
        }
    }

    //点击支付按钮
    private fun onPayBtClick(product: ProductEntity?, payChannel: Int) {
        // The network check comes first, so an offline tap produces only a toast and reports no
        // click.
        if (!DeviceUtils.getHelper().isAvailable) {
            Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        Logger.info("XhReport", "event = pay_click")
        // The pay_click event is sent only from the main process; the log line is written either
        // way.
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent("pay_click", null, false)
        }
        // subCallback hears about the click, with the product mapped to the chosen channel, even
        // if the agreement dialog then stops the payment.
        subCallback?.clickPay(mSource, product?.createRealPayProductEntity(payChannel))
        if (product != null) {
            // A subscription needs the agreement checkbox ticked; otherwise the member notice
            // dialog appears instead of paying. One-time products skip this check.
            if (product.isSubProduct && !viewBinding.cbProtocol.isChecked) {
                showMemberNoticeDialog()
            } else {
                handlePay(product, payChannel)
            }
        }
    }

    /**
     * With forced login and no logged-in user, the product and channel are kept for the login
     * result, and the built-in login screen opens only when subCallback returns false. If
     * subCallback is null, the comparison is false and no login starts.
     */
    fun handlePay(product: ProductEntity?, payChannel: Int) {
        if (SubInitManager.isForceLoginPay()){
            if (UserManager.isLogin()) { // 已登录调支付
                doPay(product,payChannel)
            } else { // 未登录调登录
                loginProductEntity = product
                loginChannel = payChannel
                if (subCallback?.onLogin(false) == false) { // 登录未被拦截时调登录
                    doLogin()
                }
            }
        }else{
            doPay(product,payChannel)
        }

    }

    //是否展示自动续费弹窗
    private fun showMemberNoticeDialog() {
        // Returning early prevents a second dialog from being stacked on one already on screen.
        if (mMemberNoticeDialog?.isShowing == true) return

        // The dialog is rebuilt each time for the current selection. If nothing is selected or the
        // fragment is detached, the dialog from an earlier call, if any, is shown again.
        val entity = viewModel.findSelectedProduct()
        if (entity != null) {

            context?.let {
                val checkedPayAction = CheckedPayAction(this, entity)

                val dialog =
                    MemberNoticeDialog(
                        it,
                        entity,
                        checkedPayAction
                    )
                dialog.themeStyle = memberNoticeDialogTheme
                mMemberNoticeDialog = dialog
            }
        }
        mMemberNoticeDialog?.show()
    }

    /**
     * Built once and reused, so autoRenewalNoticeDialogTheme is applied only when the dialog is
     * first created.
     */
    fun showAutoRenewalNoticeDialog() {
        context?.let {
            if (mAutoRenewalNoticeDialog == null){
                val dialog = AutoRenewalNoticeDialog(it)
                dialog.themeStyle = autoRenewalNoticeDialogTheme
                mAutoRenewalNoticeDialog = dialog
            }
            mAutoRenewalNoticeDialog?.show()
        }
    }

    /**
     * The product kind picks the dialog: AutoRenewalVipBuySuccessDialog with PaySuccessLambda for
     * subscriptions, ForeverVipBuySuccessDialog with MultProductPaySuccessAction otherwise. Both
     * use subSuccessDialogTheme and the child fragment manager.
     */
    fun showBuySuccessDialog(product: ProductEntity) {
        if (product.isSubProduct){
            val dialog = AutoRenewalVipBuySuccessDialog.newInstance()
            dialog.themeStyle = subSuccessDialogTheme
            dialog.showDialog(childFragmentManager, PaySuccessLambda(this,product)
            )
        } else {
            val dialog = ForeverVipBuySuccessDialog.newInstance()
            dialog.themeStyle = subSuccessDialogTheme
            dialog.showDialog(childFragmentManager, MultProductPaySuccessAction(this, product)
            )
        }
    }

    //是否展示离开挽留弹窗
    fun tryShowExitDialog() {
        mExitDialog?.let {
            it.showDialog(requireActivity().supportFragmentManager, CancelPayCallback(this))
        }
    }

    /**
     * Creates the dialog only once, but calls onExitDetainmentDialogCreate on every call. The
     * dialog is built with PayConfigHolder.payConfig as set by newInstance.
     */
    private fun initExitDialog() {
        if (mExitDialog == null) {
            mExitDialog = VipExitDetainmentDialog.newInstance("multiple_product_page", PayConfigHolder.payConfig)
            mExitDialog?.memberNoticeDialogTheme = memberNoticeDialogTheme
            // Forwards the dialog's events to subCallback with this page's mSource. Closing it
            // finishes the activity hosting the dialog.
            mExitDialog?.subCallback = object : BaseSubDialog.SubDialogCallback {
                override fun clickClose() {
                    super.clickClose()
                    mExitDialog?.activity?.finish()
                }

                override fun onDismiss() {
                    super.onDismiss()
                }

                override fun clickPay(productEntity: ProductEntity?) {
                    super.clickPay(productEntity)
                    subCallback?.clickPay(mSource, productEntity)
                }

                // A successful purchase in the exit dialog also shows this page's success dialog
                // for that product.
                override fun paySuccess(productEntity: ProductEntity?) {
                    subCallback?.paySuccess(mSource, productEntity)
                    productEntity?.let {
                        showBuySuccessDialog(it)
                    }
                }

                override fun payFailed(productEntity: ProductEntity?, code: Int, msg: String) {
                    super.payFailed(productEntity, code, msg)
                    subCallback?.payFailed(mSource, productEntity, code, msg)
                }

                // Without a subCallback the dialog is told the login was not intercepted.
                override fun onLogin(): Boolean {
                    return subCallback?.onLogin(true) ?: false
                }

                override fun loginSuccess(userBean: UserInfo?) {
                    super.loginSuccess(userBean)
                    subCallback?.loginSuccess(userBean)
                }
            }
            // Products are fetched as soon as the dialog is created, so they are ready before it
            // is first shown.
            mExitDialog?.fetchExitProduct()
        }

        onExitDetainmentDialogCreate?.invoke(mExitDialog!!)

    }

    /**
     * Written by handlePay before login and read by the login result and continuePayAfterLogin to
     * resume the same purchase.
     */
    private var loginChannel: Int = 0
    private var loginProductEntity: ProductEntity? = null
    private var loginIsExitDialog: Boolean = false

    /**
     * Registered in a field initializer, because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK reports the login and resumes payment with the
     * stored product and channel.
     */
    private val loginResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                subCallback?.loginSuccess(UserManager.getLocalUserInfo())
                loginProductEntity?.let {
                    doPay(it, loginChannel)
                }
            }
        }

    private fun doLogin() {
        loginResult.launch(Intent(context, ALiLoginActivity::class.java))
    }

    var productItemStyle: ProductItemStyle? = null
        get() = field
        set(value) {
            field = value
        }

    var onExitDetainmentDialogCreate: ((VipExitDetainmentDialog) -> Unit)? = null

    /**
     * Applies theme styling, then wires the back handler, the status bar inset, the banners and
     * the close timer in that order, and finally the click listeners. It assumes viewBinding is
     * inflated and onCreate has read the theme.
     */
    fun initView() {
        // 动态计算高度
        viewBinding.referContentBox.post {
            val screenHeight = viewBinding.referContentBox.height
            val containerHeight = viewBinding.referHeightView.height
            val referHeight = viewBinding.topPlaceholder.height
            val difHeight = screenHeight - containerHeight
            Logger.log(TAG, "difHeight:$difHeight, topPlaceholderHeight:$referHeight")
            // The top placeholder only ever shrinks, to the space left over, but never below
            // 140.dp. For example, with a 2000 box, 1700 content and a 400 placeholder, the
            // placeholder becomes 300. If only 100 were left, it would become 140.dp.
            if (difHeight < referHeight) {
                viewBinding.topPlaceholder.layoutParams = viewBinding.topPlaceholder.layoutParams.apply {
                    val minTop = 140.dp
                    this.height = if (difHeight < minTop) {
                        minTop
                    } else {
                        difHeight
                    }
                }
            }
        }

        closeIcon?.let {
            viewBinding.back.setImageDrawable(it)
        }

        viewBinding.tvVipInstructions.isVisible = isShowNotice

        subNoticeTextColor?.apply {
            viewBinding.tvVipInstructions.setTextColor(this)
        }

        pageBackground?.apply {
            viewBinding.pageBackground.background = this
            viewBinding.productArea.background = this
            viewBinding.animArea.background = this
        }

        maskBackground?.apply {
            viewBinding.mask.background = this
        }

        productItemStyle?.let { item ->

            val payAriDrawable = requireContext().getDrawable(item.payChannelButton)
            val payWxDrawable = requireContext().getDrawable(item.payChannelButton)
            val payHWDrawable = requireContext().getDrawable(item.payChannelButton)
            val payHoDrawable = requireContext().getDrawable(item.payChannelButton)

            viewBinding.apply {
                rbAliPay.setBackgroundResource(item.payChannelBackground)
                rbAliPay.setTextColor(item.payChannelTextColor)
                rbWxPay.setBackgroundResource(item.payChannelBackground)
                rbWxPay.setTextColor(item.payChannelTextColor)
                rbHuaWeiPay.setBackgroundResource(item.payChannelBackground)
                rbHuaWeiPay.setTextColor(item.payChannelTextColor)
                rbHonorPay.setBackgroundResource(item.payChannelBackground)
                rbHonorPay.setTextColor(item.payChannelTextColor)

                //图标展示
                rbAliPay.setCompoundDrawablesWithIntrinsicBounds(
                    item.payChannelAliIcon, null, payAriDrawable, null
                )
                rbWxPay.setCompoundDrawablesWithIntrinsicBounds(
                    item.payChannelWeChatIcon, null, payWxDrawable, null
                )
                rbHuaWeiPay.setCompoundDrawablesWithIntrinsicBounds(
                    item.payChannelHuaWeiIcon, null, payHWDrawable, null
                )
                rbHonorPay.setCompoundDrawablesWithIntrinsicBounds(
                    item.payChannelHonorIcon, null, payHoDrawable, null
                )
            }

            // Theme items without a value keep the layout's own checkbox and badge backgrounds.
            item.agreeButton?.apply {
                viewBinding.cbProtocol.setBackgroundDrawable(this)
            }
            item.subButtonBadge?.apply {
                viewBinding.btTopScript.background = this
            }
            viewBinding.btTopScript.setTextColor(item.subButtonBadgeTextColor)
            viewBinding.tvSubFeatureTitle.setTextColor(item.bannerTextColor)
            viewBinding.tvSubFeatureDescribe.setTextColor(item.bannerTextColor)
            viewBinding.tvProBadge.setImageDrawable(item.bannerBadge)
            viewBinding.tvRenewalHint.setTextColor(item.renewalTextColor)
            viewBinding.dotsIndicator.apply {
                setSelectedDotColor(item.bannerIndicatorSelectColor)
                setDotsColor(item.bannerIndicatorColor)
            }
            // protocolTextColor is set only inside this block, so without a productItemStyle the
            // protocol text keeps its layout colour.
            viewBinding.tvProtocol.setTextColor(protocolTextColor)
        }
        addBackListener()
        initStatus()
        initBanner()
        // Runs after the styling above, so the close button's visibility is decided by the timer
        // and the theme flag, not by the layout.
        startCloseTimer()

        // Uses the exit dialog when one is configured; otherwise it finishes the activity.
        viewBinding.back.setOnClickListener {
            if (isShowExitDetainmentDialog) {
                tryShowExitDialog()
            } else {
                activity?.finish()
            }
        }

        viewBinding.tvVipInstructions.setOnClickListener {
            context?.let {
                val intent = Intent(it, MemberNoticeActivity::class.java)
                ContextCompat.startActivity(it, intent, null)
            }
        }

        // Reads the channel and the selected product at tap time. With no selection the tap is
        // only logged.
        viewBinding.tvBottomBtn.setOnClickListener {
            val selectedPayChanel = getCurrentSelectedPayChanel()
            val selectedProduct = viewModel.findSelectedProduct()
            if (selectedProduct == null) {
                Logger.debug(TAG, "select skuDetail is null")
            } else {
                onPayBtClick(selectedProduct, selectedPayChanel)
            }
        }
    }

    /**
     * Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
     * recreated view does not add a second handler.
     */
    private fun addBackListener() {
        activity?.apply {
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressedCallback(this@MultProductFragment)
            )
        }
    }

    /**
     * TAG tags log lines; CLOSE_TIME and CLOSE_INTERVAL set the close countdown length and tick in
     * milliseconds, and ITEM_SIZE_TAG is the product count above which the list turns horizontal.
     */
    companion object {
        private const val TAG = "MultProductFragment"
        private const val CODE_PAY_CANCEL = 4000
        private const val MSG_PAY_CANCEL = "cancel"

        private const val CLOSE_TIME = 3000L
        private const val ITEM_SIZE_TAG = 3

        private const val LOADING_LIMIT_TIME = 1000L

        private const val CLOSE_INTERVAL = 1000L
        private const val EXTRA_SOURCE = "source"

        /**
         * The lottie file and colours below are the fallbacks used when the theme does not define
         * the matching attribute.
         */
        private const val DEFAULT_BUTTON_LOTTIE = "lottie_sub_vip_blue_botton.json"
        private const val DEFAULT_PROTOCOL_COLOR = 0xffb3b3b3.toInt()
        private const val DEFAULT_LINK_SPAN_COLOR = 0xff666666.toInt()
        private const val DEFAULT_INDICATOR_COLOR = 0x80ffffff.toInt()
        private const val DEFAULT_INDICATOR_SELECTED_COLOR = 0xffffffff.toInt()

        /**
         * 入口函数
         */
        @JvmStatic
        fun newInstance(
            source: String,
            bannerInfo: List<BannerInfo>,
            payChanelConfig: PayChanelConfig,
            subCallback: SubCallback?
        ): MultProductFragment {
            // The pay config goes into a shared holder before the fragment exists, and
            // initExitDialog reads it from there.
            PayConfigHolder.payConfig = payChanelConfig
            return MultProductFragment().apply {
                val args = Bundle()
                // Only source is stored in the arguments Bundle. The banner list and the callback
                // are set directly on the new instance.
                args.putString(EXTRA_SOURCE, source)
                arguments = args
                // The list is copied into the fragment's own mutable list, so later changes to the
                // caller's list do not reach the banner.
                bannerInfos.clear()
                bannerInfos.addAll(bannerInfo)
                this.subCallback = subCallback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which passes mSource to analytics callbacks and
        // fetchProduct.
        mSource = arguments?.getString(EXTRA_SOURCE) ?: ""

        Logger.log(TAG, "mSource = $mSource")
        viewModel = ViewModelProvider(this)[MultProductViewModel::class.java]
        // Styles are read from the theme resource in SubInitManager.subConfig. With no context the
        // array is null, every styling field keeps its default, and productItemStyle stays null.
        val typedArray = context?.theme?.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes,
            R.styleable.SubscribeTheme
        )

        typedArray?.apply {
            closeIcon = getDrawable(R.styleable.SubscribeTheme_closeIcon)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.sub_vip_mult_close)
            isShowCloseIcon = getBoolean(R.styleable.SubscribeTheme_isShowCloseIcon, true)
            pageBackground =
                getDrawable(R.styleable.SubscribeTheme_pageBackground)
                    ?: ColorDrawable(Color.BLACK)
            maskBackground =
                getDrawable(R.styleable.SubscribeTheme_maskBackground)
                    ?: AppCompatResources.getDrawable(requireContext(), R.drawable.bg_sub_mask)
            isShowNotice = getBoolean(R.styleable.SubscribeTheme_isShowSubNotice, true)
            subNoticeTextColor = getColorStateList(R.styleable.SubscribeTheme_subNoticeTextColor)

            val productItemBackground = getResourceId(
                R.styleable.SubscribeTheme_productItemBackground,
                R.drawable.bg_product_item
            )
            val productTitleTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productTitleTextColor)
            val productDescribeTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productDescribeTextColor)
            val productOriginalPriceTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productOriginalPriceTextColor)
            val productPriceTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productPriceTextColor)
            val productItemBadgeTextColor =
                getColorStateList(R.styleable.SubscribeTheme_productItemBadgeTextColor)

            val productItemBadge = getDrawable(R.styleable.SubscribeTheme_productItemBadge)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.sub_vip_script)

            // A non-zero badge gravity forces the right-side badge off, whatever
            // productItemBadgeRightShow says.
            val productItemBadgeGravity = getInt(R.styleable.SubscribeTheme_productItemBadgeGravity, 0)
            var productItemBadgeRightShow =
                getBoolean(R.styleable.SubscribeTheme_productItemBadgeRightShow, false)
            if (productItemBadgeGravity != 0) {
                productItemBadgeRightShow = false
            }

            val productItemBadgeRightLottie =
                getString(R.styleable.SubscribeTheme_productItemBadgeRightLottie) ?: ""
            val countdownBackground = getDrawable(R.styleable.SubscribeTheme_countdownBackground)
            val countdownTextColor =
                getColorStateList(R.styleable.SubscribeTheme_countdownTextColor)

            val payChannelBackground = getResourceId(
                R.styleable.SubscribeTheme_payChannelBackground,
                R.drawable.pay_chanenl_radius_10
            )
            val payChannelTextColor =
                getColorStateList(R.styleable.SubscribeTheme_payChannelTextColor)
            val payChannelButton = getResourceId(
                R.styleable.SubscribeTheme_payChannelButton,
                R.drawable.pay_way_state
            )
            val payChannelAliIcon = getDrawable(R.styleable.SubscribeTheme_payChannelAliIcon)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.ic_pay_alipay)
            val payChannelWeChatIcon = getDrawable(R.styleable.SubscribeTheme_payChannelWeChatIcon)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.ic_pay_wx)
            val payChannelHuaWeiIcon = getDrawable(R.styleable.SubscribeTheme_payChannelHuaWeiIcon)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.icon_hua_wei_pay)
            val payChannelHonorIcon = getDrawable(R.styleable.SubscribeTheme_payChannelHonorIcon)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.icon_default_user)
            val agreeButton = getDrawable(R.styleable.SubscribeTheme_agreeButton)
            val subButtonLottie =
                getString(R.styleable.SubscribeTheme_subButtonLottie) ?: DEFAULT_BUTTON_LOTTIE
            val subButtonBadge =
                getDrawable(R.styleable.SubscribeTheme_subButtonBadge)

            val subButtonBadgeTextColor = getColor(
                R.styleable.SubscribeTheme_subButtonBadgeTextColor,
                Color.WHITE
            )

            val renewalTextColor = getColor(
                R.styleable.SubscribeTheme_renewalTextColor,
                Color.parseColor("#FFB3B3B3")
            )

            val bannerBadge = getDrawable(R.styleable.SubscribeTheme_bannerBadge)
                ?: AppCompatResources.getDrawable(requireContext(), R.drawable.ic_pro_badge)
            val bannerTextColor =
                getColor(R.styleable.SubscribeTheme_bannerTextColor, Color.WHITE)
            val bannerIndicatorColor = getColor(
                R.styleable.SubscribeTheme_bannerIndicatorColor,
                DEFAULT_INDICATOR_COLOR
            )
            val bannerIndicatorSelectColor = getColor(
                R.styleable.SubscribeTheme_bannerIndicatorSelectColor,
                DEFAULT_INDICATOR_SELECTED_COLOR
            )

            subLinkSpanColor = getColor(
                R.styleable.SubscribeTheme_subLinkSpanColor,
                DEFAULT_LINK_SPAN_COLOR
            )
            protocolTextColor = getColor(
                R.styleable.SubscribeTheme_subProtocolTextColor,
                DEFAULT_PROTOCOL_COLOR
            )

            vipServiceProtocol =
                getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            vipRenewalProtocol =
                getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            networkIcon = getDrawable(R.styleable.SubscribeTheme_networkIcon)
            networkButton =
                getDrawable(R.styleable.SubscribeTheme_networkButton) ?: ColorDrawable(Color.BLACK)
            networkButtonText = getColorStateList(R.styleable.SubscribeTheme_networkButtonText)

            autoRenewalNoticeIcon =
                getDrawable(R.styleable.SubscribeTheme_autoRenewalHelpIcon)
                    ?: AppCompatResources.getDrawable(requireContext(), R.drawable.ic_renewal_help)

            isUseDefaultLayout = getBoolean(R.styleable.SubscribeTheme_isUseDefaultLayout, true)

            // The arguments are positional, so their order must match the ProductItemStyle
            // constructor exactly.
            productItemStyle = ProductItemStyle(
                productItemBackground,
                productTitleTextColor, productDescribeTextColor,
                productOriginalPriceTextColor,
                productPriceTextColor, productItemBadge,
                productItemBadgeTextColor,
                productItemBadgeGravity, productItemBadgeRightShow,
                productItemBadgeRightLottie, countdownBackground,
                countdownTextColor, payChannelBackground,
                payChannelTextColor, payChannelButton,
                payChannelAliIcon, payChannelWeChatIcon,
                agreeButton, subButtonLottie, subButtonBadge,
                subButtonBadgeTextColor, renewalTextColor, bannerBadge, bannerTextColor,
                bannerIndicatorColor, bannerIndicatorSelectColor, payChannelHuaWeiIcon, payChannelHonorIcon
            )
            // Recycled only after every attribute is read; reading from the array after this is
            // not allowed.
            recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = MultProductBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Page analytics and subCallback.onPageShow fire first. Then the views are built, observation
     * starts, and the first fetch runs with the flag false, which the retry button sets to true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.info("XhReport", "event = pay_show")
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent("pay_show", null, false)
        }
        subCallback?.onPageShow(mSource)

        initView()
        initObserverData()

        showLoading()
        viewModel.fetchProduct(mSource, false)

        // The exit dialog exists only when PAGE_EXIT_DIALOG is non-blank; otherwise the close
        // button finishes the activity directly.
        if (PaySdkManager.PAGE_EXIT_DIALOG.isNotBlank()) {
            initExitDialog()
        } else {
            isShowExitDetainmentDialog = false
        }
    }

    /**
     * Stops the banner driver and the adapter's timer along with the view, so neither keeps
     * running while no view is attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerDriver?.detach()
        productAdapter?.cancelTimer()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The launcher is unregistered with the fragment rather than the view, because it was
        // registered for the fragment's whole life.
        loginResult.unregister()
    }
}
