/*
 * Shows a page of subscription products in a horizontal list, with a banner, two description lists
 * and a protocol footnote, on top of SubBaseMultiFragment, which supplies mProducts, mSubAdapter,
 * mRecyclerView, mPayButton and the current selection. After a fetch, onFetchDataSuccess may
 * shrink the list under PLAN_THREE, so that regular and discount products sharing a
 * customBusinessType collapse to one kind. It then styles the discount title, runs a ten-minute
 * header countdown, and refreshes the footer and protocol text. onProductSelectChanged repeats the
 * footer and protocol updates for each new selection. The pay channel, 5 when isSupportHuaweiPay
 * is true and 1 otherwise, decides the default products, the channel config and the description
 * text.
 */
package com.common.pay.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.bumptech.glide.Glide
import com.common.pay.R
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

import app.billing.DefaultProducts
import app.billing.PayUtils2
import app.retain.PaySuccessDialog
import app.retain.RenewalProtocolDialog
import app.retain.RetainActionRunnable
import app.session.UserStore
import app.subscribe.ui.BackPressExitCallback
import app.subscribe.ui.CountdownTickTimer
import app.subscribe.ui.EntryClickListener
import app.subscribe.ui.GlobalLayoutListenerInit
import app.subscribe.ui.CollectProductsLambda
import app.subscribe.ui.ImageBannerAdapter
import app.subscribe.ui.PayButtonClickListener
import app.subscribe.ui.PayPlan
import app.subscribe.ui.PaymentCallback
import app.subscribe.ui.PrimaryActionClickListener
import app.subscribe.ui.SecondaryActionClickListener
import app.subscribe.ui.SkuPriorityComparator
import app.subscribe.ui.SubscribeViewModel
import app.subscribe.ui.SwitchClickListener
import app.subscribe.ui.SwitchInvokeFunction
import app.decoration.RecyclerDecorationFactory
import util.DimensionUtil
import binding.DetailPageBinding
import login.OneKeyLogin
import phonelogin.support.DebounceClickListener
import phonelogin.support.OpenIdHelper
import phonelogin.support.PhoneLoginListener
import subscribe.vip.adapter.DescriptorLazyInit
import subscribe.vip.adapter.RegularDescAdapter
import subscribe.vip.adapter.SubProductAdapter
import subscribe.vip.adapter.VipDescAdapter

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class SubMultiProductsFragment : SubBaseMultiFragment() {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Built on first access; onViewCreated hands it to SubscribeViewModel.launchHuaweiCheck.
     */
    val viewModel: SubscribeViewModel by lazy(DescriptorLazyInit(1, this))
    /**
     * Lazy, so the one instance created here is the one onViewCreated registers on
     * contentContainer.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy(GlobalLayoutListenerInit(0, this))
    /**
     * Assigned in onCreateView, and every later use goes through ?., so calls made while it is
     * null change nothing.
     */
    var binding: DetailPageBinding? = null

    /**
     * Holds the running header countdown, so a repeated onFetchDataSuccess cancels the old timer
     * before starting a new one, and onDestroyView can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    // state
    private var source: String = "unknown"
    /**
     * Becomes true only after a reduced PLAN_THREE list has been pushed to the adapter, which
     * keeps the reduction to once per view; onDestroyView resets it so a recreated view filters
     * again.
     */
    private var discountFiltered: Boolean = false

    /**
     * The same "page1" key is used for the product adapter and for the SkuDataHolder local-data
     * check in onViewCreated.
     */
    override fun onBindPage(): String {
        return "page1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeDownTime = 0L
    }

    /**
     * Products scroll sideways with edge-inclusive spacing; nothing is changed when the fragment
     * has no context.
     */
    override fun setRecyclerViewLayoutManager() {
        super.setRecyclerViewLayoutManager()
        context?.let {
            mRecyclerView?.layoutManager =
                LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            val itemDecoration = RecyclerDecorationFactory.create(it)
                .apply { includeEdge = true }
                .setSpace(10, 1)
                .build()
            mRecyclerView?.addItemDecoration(itemDecoration)
        }
    }

    override fun createSubAdapter(): SubBaseProductAdapter? {
        return SubProductAdapter("page1")
    }

    /**
     * Example of the PLAN_THREE reduction: given regular A (type X, price 3000), discount A2 (type
     * X) and regular B (type Y), the discount types are {X}. If OpenIdHelper.checked, A2 takes
     * price 3000, A is dropped, and A2 and B are sorted by SkuPriorityComparator. Otherwise every
     * discount item is dropped, leaving A and B. With no discount items at all, the list is left
     * alone.
     */
    override fun onFetchDataSuccess() {
        if (!discountFiltered) {
            // 获取当前选中的优惠类型
            val currentPlan = PayUtils2.currentPlan
            val shouldFilter =
                currentPlan == PayPlan.PLAN_THREE
                        && !discountFiltered

            val discountProducts = if (shouldFilter) {
                // 取得当前商品列表中所有折扣相关的 customBusinessType
                val discountCustomTypes = mProducts
                    .filter { PayUtils2.isDiscount(it.sku) }
                    .map { it.sku.customBusinessType }
                    .toSet()

                if (discountCustomTypes.isNotEmpty()) {
                    if (OpenIdHelper.checked) {
                        // distinctBy keeps the first regular product of each discount type, so if
                        // two regular products share a type, the earlier one's price is used.
                        val priceMap = mProducts
                            .filterNot { PayUtils2.isDiscount(it.sku) }
                            .filter { it.sku.customBusinessType in discountCustomTypes }
                            .distinctBy { it.sku.customBusinessType }
                            .associate {
                                val price = it.sku.price
                                it.sku.customBusinessType to price
                            }

                        // The prices are copied before the filter below, so the discount items
                        // that stay in the list show their regular counterpart's price.
                        mProducts
                            .filter { PayUtils2.isDiscount(it.sku) }
                            .forEach {
                                val price = priceMap[it.sku.customBusinessType]
                                if (price != null) {
                                    try {
                                        it.sku.price = price
                                    } catch (e: Exception) {
                                        // 价格无法修改时保留原价
                                    }
                                }
                            }

                        mProducts.filter {
                            PayUtils2.isDiscount(it.sku) || it.sku.customBusinessType !in discountCustomTypes
                        }.sortedWith(SkuPriorityComparator())
                    } else {
                        mProducts.filter {
                            !PayUtils2.isDiscount(it.sku)
                        }
                    }
                } else null
            } else null

            // Runs only when a reduced list was built. The adapter gets a fresh ArrayList copy, is
            // fully redrawn, and the selection moves to the first item; if no list was built,
            // discountFiltered stays false and the next fetch tries again.
            discountProducts?.let {
                // 更新 RecyclerView 数据
                mSubAdapter?.setProductData(ArrayList(it))
                mSubAdapter?.notifyDataSetChanged()
                this.discountFiltered = true
                mSubAdapter?.setMSelectPos(0)
            }
        }

        // Posted with code 2 after both a successful and a failed fetch, while onViewCreated posts
        // code 1 only when there is no local data.
        activity?.let {
            if (it is SubMultiProductsActivity) {
                it.runOnUiThread(RetainActionRunnable(2, it))
            }
        }

        //展示ui信息金额
        if (OpenIdHelper.checked) {
            // The bold text, discount title and countdown appear only when OpenIdHelper.checked
            // and the plan is PLAN_THREE.
            if (PayUtils2.currentPlan == PayPlan.PLAN_THREE) {
                binding?.let {
                    it.subtitleText.paint?.isFakeBoldText = true
                    it.priceText.paint?.isFakeBoldText = true
                    it.originalPriceText.paint?.isFakeBoldText = true
                    it.badgeText.paint?.isFakeBoldText = true
                }

                // The title comes from the first discount product in mProducts order; if there is
                // none, or getDiscountAmountText returns null, the title keeps its previous text.
                val firstDiscountProduct = mProducts.firstOrNull { PayUtils2.isDiscount(it.sku) }
                firstDiscountProduct?.sku?.let { sku ->
                    val discountAmount = PayUtils2.getDiscountAmountText(sku)
                    if (discountAmount != null) {
                        // 主标题：货币符号 + 价格
                        val prefix = getString(R.string.pay_str_sub_money_symbol)
                        val fullText = prefix + discountAmount
                        val titleSpannable = SpannableString(fullText)

                        // The sizes follow the user's font scale; toInt truncates, e.g. 19.2sp
                        // at scale 2.0 gives 38px.
                        fun Float.spToPx(): Int {
                            val displayMetrics = requireContext().resources.displayMetrics
                            return TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                this,
                                displayMetrics
                            ).toInt()
                        }

                        // 数字字号
                        val priceSizePx = 45f.spToPx()
                        // 符号字号
                        val dollarSizePx = 19.2f.spToPx()
                        // The symbol covers [0, prefix.length) and the amount covers the rest; for
                        // example, a one-character prefix with amount "9.9" puts index 0 at the
                        // symbol size and indices 1 to 3 at the digit size.
                        titleSpannable.setSpan(
                            AbsoluteSizeSpan(dollarSizePx),
                            0,
                            prefix.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        titleSpannable.setSpan(
                            AbsoluteSizeSpan(priceSizePx),
                            prefix.length,
                            fullText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        binding?.titleText?.text = titleSpannable

                    }
                }

                // 倒计时逻辑
                if (OpenIdHelper.cachedTime == null) {
                    OpenIdHelper.cachedTime = System.currentTimeMillis()
                }
                val createdTime = OpenIdHelper.cachedTime ?: System.currentTimeMillis()
                val expireTime = createdTime + (10 * 60 * 1000) // 10分钟有效
                val leftMillis = expireTime - System.currentTimeMillis()

                countDownTimer?.cancel() // 清除之前的倒计时

                // At exactly 0 ms left the offer counts as expired: the header is hidden and no
                // timer is started.
                if (leftMillis <= 0) {
                    // 已过期，不显示头部区域
                    binding?.headerContainer?.visibility = View.GONE
                } else {
                    // 未过期，显示头部区域并开始倒计时
                    binding?.headerContainer?.visibility = View.VISIBLE

                    // CountdownTickTimer gets the remaining time and this fragment; start()
                    // returns the timer, so it can be cancelled later.
                    countDownTimer = CountdownTickTimer(leftMillis, this).start()
                }
            }
        }

        // The footer shows only for a subscription product paid through channel 5, the same rule
        // onProductSelectChanged uses for a new selection.
        binding?.let {
            it.footerGroup.visibility =
                if (getCurSelectedProduct()?.sku?.let {
                        it.payChannel == 5
                                && getCurSelectedProduct()?.isSubProduct() == true
                    } == true
                ) View.VISIBLE else View.GONE
        }
        setupProtocolText()
    }

    /**
     * A failed fetch only posts the code 2 runnable; the list, header and footer are left as they
     * were.
     */
    override fun onFetchDataFailed() {
        activity?.let {
            if (it is SubMultiProductsActivity) {
                it.runOnUiThread(RetainActionRunnable(2, it))
            }
        }
    }

    /**
     * The pulse animation is held on PhoneLoginListener rather than in this fragment, so it is
     * cancelled and dropped here, and discountFiltered is cleared so the next view filters again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        PhoneLoginListener.animatorSet?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        PhoneLoginListener.animatorSet = null
        discountFiltered = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val pageBinding = DetailPageBinding.inflate(inflater, container, false)
        binding = pageBinding
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posts code 1 only when SkuDataHolder has no local "page1" data and the host is a
        // SubMultiProductsActivity.
        if (!SkuDataHolder.isLocalMultiHadData("page1") && activity is SubMultiProductsActivity) {
            val multiActivity = activity as SubMultiProductsActivity
            multiActivity.runOnUiThread(RetainActionRunnable(1, multiActivity))
        }
        //赋值参数
        if (activity is SubMultiProductsActivity) {
            // Used in onPaySuccess as "from_" + source; for any other host it stays "unknown".
            source = (activity as SubMultiProductsActivity).source
        }

        // 绑定点击回退
        mBackIcon?.setOnClickListener(SwitchClickListener(this, 0))
        // 回退处理
        activity?.let {
            // Registered with the activity as the lifecycle owner, so the callback lasts until the
            // activity is destroyed, not just the view.
            it.onBackPressedDispatcher.addCallback(it, BackPressExitCallback(this))
        }
        binding?.priceGroup?.let { group ->
            val onClick = SwitchInvokeFunction(0, this)
            // Every view referenced by priceGroup shares one SwitchInvokeFunction and is found
            // through the group's rootView.
            group.referencedIds.forEach { id ->
                val target: View = group.rootView.findViewById(id)
                // 每个视图单独记录上次点击时间，500ms 内的重复点击忽略
                target.setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L, onClick))
            }
        }
        // 轮播图
        binding?.bannerView?.let {
            it.autoPlay = true
            val imageResIds = listOf(
                R.drawable.i_b_1,
                R.drawable.i_b_2,
                R.drawable.i_b_3
            )
            // The three drawables become ImageViews created with the banner's context, in the
            // listed order.
            val dataList = imageResIds.map { resId ->
                ImageView(it.context).apply { setImageResource(resId) }
            }
            val imageAdapter = ImageBannerAdapter()
            it.submitList(imageAdapter, dataList)

        }

        context?.let {
            // Both shapes use a 10dp radius: the first rounds every corner except bottom-left and
            // goes on cardBottom, the second rounds every corner except bottom-right and goes on
            // cardTop.
            val radius = DimensionUtil.dp2pxI(it, 10f).toFloat()
            val shapeAppearanceModel = ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCornerSize(radius)
                .setTopRightCornerSize(radius)
                .setBottomRightCornerSize(radius)
                .build()
            val shapeAppearanceModelTop = ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCornerSize(radius)
                .setTopRightCornerSize(radius)
                .setBottomLeftCornerSize(radius)
                .build()

            binding?.bottomList?.let { bl ->
                RecyclerDecorationFactory.create(it)
                    .setDivider(
                        ColorDrawable(
                            ContextCompat.getColor(
                                it,
                                R.color.color_EAA168
                            )
                        )
                    )
                    .setSpace(1, 0)
                    .build().attachTo(bl)
                // bottomList and topList get different divider colours and different adapters,
                // VipDescAdapter and RegularDescAdapter.
                bl.adapter = VipDescAdapter()
                binding?.cardBottom?.setShapeAppearanceModel(shapeAppearanceModel)
            }

            binding?.topList?.let { tl ->
                RecyclerDecorationFactory.create(it)
                    .setDivider(
                        ColorDrawable(
                            ContextCompat.getColor(
                                it,
                                R.color.color_979797
                            )
                        )
                    )
                    .setSpace(1, 0)
                    .build().attachTo(tl)
                tl.adapter = RegularDescAdapter()
                binding?.cardTop?.setShapeAppearanceModel(shapeAppearanceModelTop)
            }
        }
        binding?.contentContainer?.viewTreeObserver?.addOnGlobalLayoutListener(
            globalLayoutListener
        )
        //支付按钮点击
        mPayButton?.setOnClickListener(PayButtonClickListener(0, this))
        // 拉取商品列表
        lifecycleScope.launch {
            // Launched in the fragment's lifecycleScope, so the product collection is cancelled
            // when the fragment is destroyed.
            CollectProductsLambda(this@SubMultiProductsFragment)()
        }
        SubscribeViewModel.launchHuaweiCheck(viewModel)

        //启动动画
        PhoneLoginListener.startPulseAnimation(mPayButton)
    }

    /**
     * Builds the footnote from the current selection and returns at once if nothing is selected. A
     * subscription product gets two links and a grey price clause; any other product gets one
     * link.
     */
    private fun setupProtocolText() {
        binding?.footnoteText?.let { tv ->
            val product = getCurSelectedProduct() ?: return
            val vipProtocolText = getString(R.string.pay_string_app_protocol_vip_service)
            val renewalText = getString(R.string.pay_string_app_protocol_renewal)

            if (product.isSubProduct()) {
                // subscribePrice is divided by 100 for display, so 1990 is shown as "¥19.9";
                // toPlainString keeps the text out of exponent form.
                val a = BigDecimal.valueOf(product.sku.subscribePrice).divide(BigDecimal(100))
                val priceRenewalText = getString(
                    R.string.pay_srt_bottom_protocol_price_renewal,
                    "¥${a.toPlainString()}",
                    product.renewalPeriod
                )
                val content = getString(
                    R.string.pay_srt_bottom_protocol_renewal,
                    renewalText,
                    vipProtocolText,
                    priceRenewalText
                )
                val span = SpannableString(content)

                // 设置 VIP 服务协议点击
                val vipStart = content.indexOf(vipProtocolText)
                val renewalStart = content.indexOf(renewalText)
                val vipClickable = PrimaryActionClickListener(
                    ContextCompat.getColor(tv.context, R.color.color_3B6CFD)
                )
                val renewalClickable = EntryClickListener(
                    ContextCompat.getColor(tv.context, R.color.color_3B6CFD)
                )
                span.setSpan(
                    vipClickable,
                    vipStart,
                    vipStart + vipProtocolText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    renewalClickable,
                    renewalStart,
                    renewalStart + renewalText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The renewal price clause is coloured but not clickable.
                val secondaryStart = content.indexOf(priceRenewalText)
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#6C6C60")),
                    secondaryStart,
                    secondaryStart + priceRenewalText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tv.highlightColor = ContextCompat.getColor(tv.context, R.color.colorTranslate)

                tv.text = span
                tv.highlightColor = ContextCompat.getColor(tv.context, R.color.colorTranslate)
                // LinkMovementMethod is what lets the clickable spans receive taps; without it the
                // links are drawn but do nothing.
                tv.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // A one-time purchase shows only the VIP service link, handled by
                // SecondaryActionClickListener.
                val content = getString(
                    R.string.pay_str_bottom_protocol_once,
                    vipProtocolText
                )
                val span = SpannableString(content)

                // 设置 VIP 服务协议点击
                val vipStart = content.indexOf(vipProtocolText)
                span.setSpan(
                    SecondaryActionClickListener(
                        ContextCompat.getColor(tv.context, R.color.color_3B6CFD)
                    ),
                    vipStart,
                    vipStart + vipProtocolText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tv.text = span
                tv.highlightColor = ContextCompat.getColor(tv.context, R.color.colorTranslate)
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Reports to payResultCallback, when one is set, before running the base handling; for
     * example, flag 3 is sent as "fail", "pay_fail", "pay_fail_3", 0.
     */
    override fun onPayFailed(flag: Int, msg: String) {
        //代表支付失败
        val failReason = "pay_fail_$flag"
        val payFailCallback = PayUtils2.payResultCallback
        payFailCallback?.invoke("fail", "pay_fail", failReason ?: "unknown", 0)
        super.onPayFailed(flag, msg)
    }

    /**
     * Reports the purchase first, then waits for PayUtils2.fetchUser inside the coroutine before
     * the base onPaySuccess runs. For example, source "home" and sku id 12 give "from_home" and
     * "p_12".
     */
    override fun onPaySuccess(product: ProductEntity) {
        val sourceParam = "from_$source"
        val itemIdParam = "p_${product.sku.id}"

        //代表支付成功
        val payFailCallback = PayUtils2.payResultCallback
        payFailCallback?.invoke("pay_success", sourceParam, itemIdParam ?: "unknown", 0)

        lifecycleScope.launch {
            PayUtils2.fetchUser()
            super.onPaySuccess(product)
        }
    }

    /**
     * This condition also picks the default products and the channel config below, so all three
     * always agree on channel 5 or 1.
     */
    override fun getPayChannel(): Int = if (PaySdkManager.isSupportHuaweiPay()) {
        5
    } else {
        1
    }

    override fun getDefaultProducts(): List<Sku> {
        return if (PaySdkManager.isSupportHuaweiPay())
            DefaultProducts.huaweiProducts else DefaultProducts.regularProducts
    }

    override fun payChanelConfig(): PayChanelConfig? {
        return PayChanelConfig(
            listOf(
                if (PaySdkManager.isSupportHuaweiPay())
                    5
                else 1
            )
        )
    }

    override fun isUseLocalData(): Boolean {
        return true
    }

    /**
     * The footer rule reads the product that was passed in rather than getCurSelectedProduct.
     * extraGroup and the description text follow the fragment's channel, not the product's.
     */
    override fun onProductSelectChanged(product: ProductEntity, position: Int) {
        binding?.let {
            it.footerGroup.visibility = if (product.sku.payChannel == 5 && product.isSubProduct()) View.VISIBLE else View.GONE
        }
        setupProtocolText()
        // 控制支付渠道区域显示/隐藏
        binding?.let {
            it.extraGroup.visibility = if (getPayChannel() != 5) View.VISIBLE else View.GONE
        }

        // 按支付渠道设置描述内容和图标
        context?.let { ctx ->
            val wechatDescText = binding?.descriptionText
            if (getPayChannel() == 5) {
                wechatDescText?.setText(R.string.v_p_t_h_p)
                wechatDescText?.setTextColor(ContextCompat.getColor(ctx, R.color.color_E40A0F))
                // Channel 5 clears every compound drawable, so an icon set for another channel
                // does not stay.
                wechatDescText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // 其他渠道恢复默认
                wechatDescText?.setText(R.string.v_p_t_a)
                wechatDescText?.setTextColor(ContextCompat.getColor(ctx, R.color.color_1678FF))
                R.drawable.i_a.let {
                    wechatDescText?.setCompoundDrawablesWithIntrinsicBounds(
                        if (it > 0) ContextCompat.getDrawable(wechatDescText.context, it) else null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Loads the avatar with a shared placeholder and error image, then shows one of three states:
     * not logged in shows login prompts, a VIP user closes the host activity, and anyone else sees
     * nickName or, failing that, name.
     */
    fun refreshUserInfo() {
        val user = UserStore.getUser()
        binding?.coverImage?.let {
            Glide.with(this)
                .load(user?.avatar)
                .placeholder(R.drawable.i_u_h_i)
                .error(R.drawable.i_u_h_i).into(it)
        }
        val thirdPlatformUserId = UserStore.getUser()?.paymentThirdPlatformUserId
        // 有三方用户 ID 时以其是否为空判断登录状态，否则以 SDK 登录状态为准
        val loggedIn = if (thirdPlatformUserId != null) {
            thirdPlatformUserId.isNotEmpty()
        } else {
            PaySdk.isLogin()
        }
        if (!loggedIn) {
            binding?.ratingText?.text = getString(R.string.l_i)
            binding?.stockText?.text = getString(R.string.str_login_to_view_status)
        } else if (user?.isVip == true) {
            activity?.finish()
        } else {
            binding?.ratingText?.text = user?.nickName ?: user?.name
            binding?.stockText?.text = getString(R.string.v_n_v)
        }
    }

    override fun onLogin() {
        // The login result goes to a PaymentCallback bound to this fragment with the flag true.
        OneKeyLogin.login(activity, PaymentCallback(this@SubMultiProductsFragment, true))
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return PaySuccessDialog()
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // The dialog gets the current selection, which may be null.
        return RenewalProtocolDialog(getCurSelectedProduct())
    }

    /**
     * Returns null, so this page supplies no exit retain dialog.
     */
    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        return null
    }
}
