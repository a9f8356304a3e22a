/*
 * Shows a row of product cards in a RecyclerView, one per ProductEntity in the shared mutable
 * products list. onCreateViewHolder picks one of two layouts from isUseDefaultLayout and gives
 * each card a fixed width when there are more than three products. onBindViewHolder hands the
 * product to the holder, whose onBind fills the price text, struck-through original price,
 * description or countdown, and right badge, styled from ProductItemStyle. Selection is kept in
 * mSelectPos, whose setter rewrites isDefaultSelected on every product; a click changes it and
 * requests a diff refresh carrying a flag that onNotifyDiffViewHolder reads to repaint only the
 * selection visuals. removeData drops a product and posts one delayed, debounced notification on a
 * shared handler, and cancelTimer stops the timers kept in mTimerMap.
 */
package com.base.subscribe.module.product.adapter

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.AmountUtil
import com.base.subscribe.utils.MyCountDownTimer
import app.subscribe.ui2.HandlerHolder
import support.LayoutProductItemBinding
import support.LayoutProductTwoItemBinding
import app.subscribe.ui2.Logger2
import app.subscribe.ui2.RemoveNotifyRunnable
import java.util.concurrent.ConcurrentHashMap

/**
 * The adapter changes the products list it is given: removeData removes entries and the mSelectPos
 * setter rewrites each item's isDefaultSelected. When productItemStyle is null, setItemStyle does
 * nothing and the right badge stays hidden.
 */
@Keep
class ProductAdapter(
    val products: MutableList<ProductEntity>,
    val productItemStyle: ProductItemStyle?,
    val isUseDefaultLayout: Boolean = true,
) :
    DiffAdapter<ProductAdapter.BaseProductViewHolder>() {

    /**
     * Countdown timers keyed by string. They are concurrent because ticking timers may touch the
     * map off the main thread. cancelTimer cancels every entry and then empties the map.
     */
    val mTimerMap = ConcurrentHashMap<String, MyCountDownTimer>()

    /**
     * 选中的商品
     */
    var mSelectProduct: ProductEntity? = null


    /**
     * 判断是否显示商品描述的占位
     */
    private fun isShowProductDescribePlaceholder(): Boolean {
        // Returns true as soon as any product needs the description slot, so every card reserves
        // the same height. For example, with a subscription product at price 0 whose countdown has
        // finished, followed by a one-off product with detail "x", the loop returns true on the
        // second product. An empty list returns false.
        for (product in products) {
            if (product.isSubProduct) {
                if (product.sku.price > 0) {  // 只要有原价，就占位
                    return true
                }
            } else {
                // A detail made only of spaces still counts as non-empty here.
                if (product.sku.detail != null && product.sku.detail!!.isNotEmpty()) {
                    return true
                }
            }

            // 判断倒计时是否结束，还没结束，就需要占位
            if (!product.isDownTimeFinished(PaySdkManager.PAGE_MULTIPLE)) {
                return true
            }
        }
        return false
    }

    /**
     * Cancels every stored timer before clearing the map, so none of them keeps running after it
     * is dropped.
     */
    fun cancelTimer() {
        for (timerTask in mTimerMap.values) {
            timerTask.cancel()
        }
        mTimerMap.clear()
    }

    override fun getItemCount(): Int = products.size

    /**
     * Asks PaySdkManager about each sku and stops at the first that needs an original-price slot.
     * Every bind calls this and scans the whole list, so all cards agree on whether the slot
     * exists.
     */
    fun isShowOriginalPricePlaceholder(): Boolean {
        for (product in products) {
            if (PaySdkManager.isNeedOriginalPricePlaceholder(product.sku)) {
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The list can be shorter than the count RecyclerView last saw. removeData removes the
        // item at once but posts its notification 150 ms later, so a bind in that window may ask
        // for a position past the end.
        if (position >= products.size) {
            return
        }
        val product: ProductEntity = products[position]
        holder.onBind(product, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false makes the root view get layout params from the
        // parent, which the width override below relies on.
        val binding = if (isUseDefaultLayout) {
            LayoutProductItemBinding.inflate(inflater, parent, false)
        } else {
            LayoutProductTwoItemBinding.inflate(inflater, parent, false)
        }

        val logLevel = Logger2.logLevel
        Logger2.log(TAG, "onCreateViewHolder() products.size = " + products.size)
        // With four or more products, each card takes the sub_dp_108 width instead of the layout's
        // own width. With three or fewer, the width from the inflated layout is kept.
        if (products.size > 3) {
            Logger2.log(TAG, "onCreateViewHolder() products.size > 3")
            val layoutParams = binding.root.layoutParams
            layoutParams.width = parent.context.resources.getDimensionPixelSize(R.dimen.sub_dp_108)
            Logger2.warn(TAG, "width = " + layoutParams.width)
        }

        // The cast matches the branch taken at inflation because isUseDefaultLayout is a val and
        // both checks read the same value.
        return if (isUseDefaultLayout) {
            ProductViewHolder(binding as LayoutProductItemBinding)
        } else {
            ProductTwoViewHolder(binding as LayoutProductTwoItemBinding)
        }
    }

    /**
     * Partial refresh path. Only the EXTRA_NOTIFY_SELECT flag is handled: it repaints the selected
     * state and the right badge from isDefaultSelected and leaves price text and countdown
     * untouched. A null bundle, other keys, or a stale position do nothing.
     */
    override fun onNotifyDiffViewHolder(holder: BaseProductViewHolder, position: Int, payloads: Bundle?) {
        if (payloads == null) return
        if (position >= products.size) {
            return
        }
        if (payloads.getBoolean(EXTRA_NOTIFY_SELECT, false)) {
            if (holder is ProductViewHolder) {
                holder.viewBinding.productContentArea.isSelected = products[position].isDefaultSelected
                // The badge is shown only on the selected card, and only when the style enables
                // it. Without a style it is always hidden.
                if (productItemStyle?.productItemBadgeRightShow == true) {
                    holder.viewBinding.voiceBadge.visibility =
                        if (products[position].isDefaultSelected) View.VISIBLE else View.GONE
                } else {
                    holder.viewBinding.voiceBadge.visibility = View.GONE
                }
            } else if (holder is ProductTwoViewHolder) {
                holder.viewBinding.productContentArea.isSelected = products[position].isDefaultSelected
                if (productItemStyle?.productItemBadgeRightShow == true) {
                    holder.viewBinding.voiceBadge.visibility =
                        if (products[position].isDefaultSelected) View.VISIBLE else View.GONE
                } else {
                    holder.viewBinding.voiceBadge.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called from onBind for the product already marked selected, and again when an unselected
     * card is clicked. A rebind of the selected card fires it again for the same product.
     */
    var onSelectProductCallback: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null

    /**
     *  正常的点击也会走的逻辑
     */
    var onClickProductCallback: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null

    var resetAdapterCallback: (() -> Unit)? = null

    /**
     * Inner class, so the holders read the adapter's products, style, callbacks and mSelectPos
     * directly. setItemStyle and startCountDownTime do nothing unless a subclass overrides them.
     */
    @Keep
    abstract inner class BaseProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun onBind(product: ProductEntity, position: Int)

        open fun setItemStyle() {}

        abstract fun isShowRightBadge(): Boolean
        abstract fun showRightBadge(isShow: Boolean)

        open fun startCountDownTime(product: ProductEntity) {

        }

    }

    /**
     * Holder for the default layout. Its binding logic mirrors ProductTwoViewHolder line for line,
     * so a change to one usually has to be made in the other.
     */
    @Keep
    inner class ProductViewHolder(val viewBinding: LayoutProductItemBinding) :
        BaseProductViewHolder(viewBinding.root) {

        override fun isShowRightBadge(): Boolean {
            return viewBinding.voiceBadge.visibility == View.VISIBLE
        }

        /**
         * Works as a small state machine when the style enables the badge. If the animation string
         * is blank, the badge is always GONE. If the requested visibility already holds, it only
         * restarts a visible badge that has stopped animating. Otherwise it flips visibility,
         * rewinds to 0, and plays or pauses. For example, a GONE badge asked to show becomes
         * VISIBLE and plays from the start.
         */
        override fun showRightBadge(isShow: Boolean) {
            if (productItemStyle?.productItemBadgeRightShow == true) {
                if (productItemStyle.productItemBadgeRightLottie.isNullOrBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    return
                }
                if ((viewBinding.voiceBadge.visibility == View.VISIBLE) == isShow) {
                    if (isShow && !viewBinding.voiceBadge.isAnimating) {
                        viewBinding.voiceBadge.progress = 0F
                        viewBinding.voiceBadge.playAnimation() //从头播放
                    }
                    return
                }
                viewBinding.voiceBadge.visibility = if (isShow) View.VISIBLE else View.GONE
                if (isShow) {
                    viewBinding.voiceBadge.progress = 0F
                    viewBinding.voiceBadge.playAnimation()
                } else {
                    viewBinding.voiceBadge.progress = 0F
                    viewBinding.voiceBadge.pauseAnimation()
                }
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }
        }

        /**
         * Hands this sku, the PAGE_MULTIPLE page key and a StartCountdownAction holding the
         * adapter, product and this holder to PaySdkManager.getTimerTag.
         */
        override fun startCountDownTime(product: ProductEntity) {
            PaySdkManager.getTimerTag(
                product.sku,
                PaySdkManager.PAGE_MULTIPLE,
                StartCountdownAction(
                    this@ProductAdapter,
                    product,
                    this)
            )
        }

        override fun onBind(product: ProductEntity, position: Int) {
            // Styling runs first because setItemStyle sets the badge visibility from the style
            // alone; the selection-based visibility set below then overrides it.
            setItemStyle()
            // The top hint shows only when skuTopScript has non-blank text. Otherwise it is GONE
            // and its text is cleared, so a recycled view keeps no old hint.
            viewBinding.productHint.visibility =
                if (product.external?.skuTopScript.isNullOrBlank()) View.GONE else View.VISIBLE
            viewBinding.productHint.text = product.external?.skuTopScript ?: ""
            // The card and all four price views take the product's selected state, so selected and
            // unselected cards can render differently.
            viewBinding.productContentArea.isSelected = product.isDefaultSelected
            viewBinding.productTitle.text = product.sku.name
            if (productItemStyle?.productItemBadgeRightShow == true) {
                viewBinding.voiceBadge.visibility =
                    if (product.isDefaultSelected) View.VISIBLE else View.GONE
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }


            viewBinding.productPriceUnit.isSelected = product.isDefaultSelected
            viewBinding.productPrice.isSelected = product.isDefaultSelected
            viewBinding.multipleTvSuffix.isSelected = product.isDefaultSelected
            viewBinding.productTvNoSuffix.isSelected = product.isDefaultSelected

            // 是否已体制了显示的文字
            if (product.external?.isReplaceDes() == true) {
                // 1 查找字符串中 ”/", 千万别写成了”\\“
                val index: Int = product.sku.detail?.indexOf("/") ?: 0
                // The index is taken from sku.detail, and a null detail yields 0 through the
                // elvis. With detail "19.9/月", the index is 4, the price part is "19.9" and the
                // suffix is "/月".
                val logLevel = Logger2.logLevel
                Logger2.log(TAG, "/ 的index = $index")
                if (index > -1) { // 说明存在“/”
                    viewBinding.productTvNoSuffix.visibility = View.GONE
                    viewBinding.productPriceUnit.visibility = View.VISIBLE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.multipleTvSuffix.visibility = View.VISIBLE
                    val priceStr = product.sku.detail?.substring(0, index) ?: ""
                    // Price text longer than four characters gets 26dp, otherwise 30dp. So "19.9"
                    // (4 characters) shows at 30dp and "199.9" (5 characters) at 26dp.
                    if (priceStr.length > 4) {  // 超过4个字符的，设置26dp
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
                    } else {
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                    }
                    viewBinding.productPrice.text = priceStr

                    // The suffix starts at the index itself, so it keeps the "/" character.
                    val suffixStr =
                        product.sku.detail?.substring(index, product.sku.detail?.length ?: 0)
                    viewBinding.multipleTvSuffix.text = suffixStr
                } else {  // 不存在/，直接显示
                    // With no "/", the whole detail goes into productTvNoSuffix. productPrice
                    // stays VISIBLE but with empty text, and the unit and suffix are hidden.
                    Logger2.warn(TAG, product.sku.name.toString() + " 没有 / ")
                    viewBinding.productPriceUnit.visibility = View.GONE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.productPrice.text = ""
                    viewBinding.multipleTvSuffix.visibility = View.GONE
                    viewBinding.productTvNoSuffix.visibility = View.VISIBLE
                    viewBinding.productTvNoSuffix.text = product.sku.detail
                }
            } else {
                // Without replaced text, the unit and price views are shown and their content is
                // delegated to PaySdkManager.getShowPrice with a ShowPriceAction wrapping this
                // holder.
                viewBinding.productTvNoSuffix.visibility = View.GONE
                viewBinding.multipleTvSuffix.visibility = View.GONE
                viewBinding.productPriceUnit.visibility = View.VISIBLE
                viewBinding.productPrice.visibility = View.VISIBLE

                PaySdkManager.getShowPrice(
                    product.sku,
                    ShowPriceAction(this)
                )
            }
            // Original price: if any product needs the slot, products with price > 0 show "¥" plus
            // AmountUtil.changeF2Y(price) struck through. Others are INVISIBLE so they keep the
            // space and heights match. The view is GONE only when no product needs the slot.
            if (isShowOriginalPricePlaceholder()) {
                if (product.sku.price > 0) {
                    viewBinding.productOriginalPrice.visibility = View.VISIBLE
                    // Assigning the flags replaces the paint's whole flag set with strike-through.
                    viewBinding.productOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    val price = AmountUtil.changeF2Y(product.sku.price)
                    viewBinding.productOriginalPrice.text = "¥$price"
                } else {
                    viewBinding.productOriginalPrice.visibility = View.INVISIBLE
                }
            } else {
                viewBinding.productOriginalPrice.visibility = View.GONE
            }
            // 处理下面的描述
            if (isShowProductDescribePlaceholder() // 有一个商品显示占位
            ) {
                // With a finished countdown, the timer view is hidden. The "!= false" test also
                // takes the first branch when external is null, so the description then comes from
                // getShowPrice with a ShowYuanPriceAction.
                if (product.isDownTimeFinished(PaySdkManager.PAGE_MULTIPLE)) {
                    viewBinding.countDownTime.visibility = View.GONE
                    if (product.external?.isReplaceDes() != false) {
                        viewBinding.productDescribe.visibility = View.VISIBLE
                        PaySdkManager.getShowPrice(
                            product.sku,
                            ShowYuanPriceAction(this)
                        )
                    } else {
                        if (!product.sku.detail.isNullOrBlank()) {
                            //EL倒计时结束后被替换文案 要占位，
                            viewBinding.productDescribe.visibility = View.VISIBLE
                            viewBinding.productDescribe.text = product.sku.detail
                        } else {
                            // INVISIBLE rather than GONE keeps this card's description height
                            // equal to its neighbours'.
                            viewBinding.productDescribe.visibility = View.INVISIBLE
                        }
                    }
                } else { //EL倒计时未结束，就有有倒计时
                    // Countdown still running: the timer view takes the slot and the description
                    // is INVISIBLE beneath it. A timer is started on every bind of such a product.
                    viewBinding.countDownTime.visibility = View.VISIBLE
                    viewBinding.productDescribe.visibility = View.INVISIBLE // 被倒计时覆盖
                    // 开始倒计时
                    startCountDownTime(product)
                }
            } else {
                viewBinding.countDownTime.visibility = View.GONE
                viewBinding.productDescribe.visibility = View.GONE
            }

            /**
             * 处理数据，选中的一次
             */
            if (product.isDefaultSelected) {
                // Reporting the already-selected product at bind time lets the host learn the
                // default choice without a click.
                onSelectProductCallback?.invoke(product, position, this)
            }

            // The listener is replaced on each bind and captures this bind's product and position.
            // onClickProductCallback fires on every click. Clicking the selected card stops there.
            // Otherwise mSelectPos is set, which moves the isDefaultSelected flag, the selection
            // callback fires, and a diff refresh is requested with only the select flag, so
            // onNotifyDiffViewHolder repaints the selection.
            itemView.setOnClickListener {
                onClickProductCallback?.invoke(product, position, this)
                if (viewBinding.productContentArea.isSelected) {
                    Logger2.log(TAG, "点击的当前选中")
                    return@setOnClickListener
                }
                val pre = mSelectPos

                mSelectPos = position
                onSelectProductCallback?.invoke(
                    product, position, this
                )
                if (pre != -1) { //执行更新数据逻辑
                    val bundle = Bundle()
                    bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                    notifyDataDiffChanged(bundle)
                }
            }
        }

        /**
         * Applies each non-null style value and leaves the view as it was when a value is null.
         * The style is shared by the adapter, so reapplying it on every bind gives every card the
         * same look.
         */
        override fun setItemStyle() {
            productItemStyle?.let {
                viewBinding.productContentArea.setBackgroundResource(it.productItemBackground)
                it.productTitleTextColor?.let {
                    viewBinding.productTitle.setTextColor(it)
                }
                it.productDescribeTextColor?.let {
                    // productDescribeTextColor colours the price views, while
                    // productPriceTextColor further down colours productDescribe. These names are
                    // used as they stand.
                    viewBinding.productPriceUnit.setTextColor(it)
                    viewBinding.productPrice.setTextColor(it)
                    viewBinding.multipleTvSuffix.setTextColor(it)
                    viewBinding.productTvNoSuffix.setTextColor(it)
                }
                it.productOriginalPriceTextColor?.let {
                    viewBinding.productOriginalPrice.setTextColor(it)
                }
                it.productPriceTextColor?.let {
                    viewBinding.productDescribe.setTextColor(it)
                }
                it.productItemBadge?.let {
                    viewBinding.productHint.background = it
                }
                it.productItemBadgeTextColor?.let {
                    viewBinding.productHint.setTextColor(it)
                }

                // 0 居左，1 居中，其余居右
                if (it.productItemBadgeGravity == 0) {
                    // For example, a gravity value of 2, or any value other than 0 and 1, aligns
                    // the badge area to END.
                    viewBinding.badgeArea.gravity = Gravity.START
                } else if (it.productItemBadgeGravity == 1) {
                    viewBinding.badgeArea.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    viewBinding.badgeArea.gravity = Gravity.END
                }
                // This visibility is provisional, since onBind resets it from the selection right
                // afterwards. A blank animation string hides both the badge and its placeholder.
                viewBinding.voiceBadge.visibility = if (it.productItemBadgeRightShow) View.VISIBLE else View.GONE
                if (it.productItemBadgeRightLottie.isNullOrBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    viewBinding.voicePlaceholder.visibility = View.GONE
                } else {
                    // The animation is set again on every bind from the same style string.
                    viewBinding.voiceBadge.setAnimation(it.productItemBadgeRightLottie)
                }
                it.countdownBackground?.let {
                    viewBinding.countDownTime.background = it
                }
                it.countdownTextColor?.let {
                    viewBinding.countDownTime.setTextColor(it)
                }
            }
        }

    }


    /**
     * Holder for the alternate layout. It does the same work as ProductViewHolder but uses
     * ProductTimerStarter, PriceTextUpdater and YenPriceTextUpdater as the objects passed to
     * PaySdkManager.
     */
    @Keep
    inner class ProductTwoViewHolder(val viewBinding: LayoutProductTwoItemBinding) :
        BaseProductViewHolder(viewBinding.root) {

        override fun isShowRightBadge(): Boolean {
            return viewBinding.voiceBadge.visibility == View.VISIBLE
        }

        /**
         * Same badge state machine as the default holder: a blank animation string means GONE, and
         * a requested state that already holds only restarts a stalled visible animation.
         */
        override fun showRightBadge(isShow: Boolean) {
            if (productItemStyle?.productItemBadgeRightShow == true) {
                if (productItemStyle.productItemBadgeRightLottie.isNullOrBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    return
                }
                if ((viewBinding.voiceBadge.visibility == View.VISIBLE) == isShow) {
                    if (isShow && !viewBinding.voiceBadge.isAnimating) {
                        viewBinding.voiceBadge.progress = 0F
                        viewBinding.voiceBadge.playAnimation() //从头播放
                    }
                    return
                }
                viewBinding.voiceBadge.visibility = if (isShow) View.VISIBLE else View.GONE
                if (isShow) {
                    viewBinding.voiceBadge.progress = 0F
                    viewBinding.voiceBadge.playAnimation()
                } else {
                    viewBinding.voiceBadge.progress = 0F
                    viewBinding.voiceBadge.pauseAnimation()
                }
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }
        }

        /**
         * Passes the sku, PAGE_MULTIPLE and a ProductTimerStarter holding the adapter, product and
         * this holder to PaySdkManager.getTimerTag.
         */
        override fun startCountDownTime(product: ProductEntity) {
            PaySdkManager.getTimerTag(
                product.sku,
                PaySdkManager.PAGE_MULTIPLE,
                ProductTimerStarter(
                    this@ProductAdapter,
                    product,
                    this
                )
            )
        }

        override fun onBind(product: ProductEntity, position: Int) {
            // Style first, then per-product state, so the badge visibility below wins over the one
            // set in setItemStyle.
            setItemStyle()
            viewBinding.productHint.visibility =
                if (product.external?.skuTopScript.isNullOrBlank()) View.GONE else View.VISIBLE
            viewBinding.productHint.text = product.external?.skuTopScript ?: ""
            viewBinding.productContentArea.isSelected = product.isDefaultSelected
            viewBinding.productTitle.text = product.sku.name

            if (productItemStyle?.productItemBadgeRightShow == true) {
                viewBinding.voiceBadge.visibility =
                    if (product.isDefaultSelected) View.VISIBLE else View.GONE
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }

            viewBinding.productPriceUnit.isSelected = product.isDefaultSelected
            viewBinding.productPrice.isSelected = product.isDefaultSelected
            viewBinding.multipleTvSuffix.isSelected = product.isDefaultSelected
            viewBinding.productTvNoSuffix.isSelected = product.isDefaultSelected

            // 是否已体制了显示的文字
            if (product.external?.isReplaceDes() == true) {
                // 1 查找字符串中 ”/", 千万别写成了”\\“
                val index: Int = product.sku.detail?.indexOf("/") ?: 0
                // As in the default holder, a null detail gives index 0, and "19.9/月" splits into
                // "19.9" and "/月" at index 4.
                val logLevel = Logger2.logLevel
                Logger2.log(TAG, "/ 的index = $index")
                if (index > -1) { // 说明存在“/”
                    viewBinding.productTvNoSuffix.visibility = View.GONE
                    viewBinding.productPriceUnit.visibility = View.VISIBLE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.multipleTvSuffix.visibility = View.VISIBLE
                    val priceStr = product.sku.detail?.substring(0, index) ?: ""
                    // Five or more characters of price text shrink the price to 26dp; four or
                    // fewer use 30dp.
                    if (priceStr.length > 4) {  // 超过4个字符的，设置26dp
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
                    } else {
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                    }
                    viewBinding.productPrice.text = priceStr

                    val suffixStr =
                        product.sku.detail?.substring(index, product.sku.detail?.length ?: 0)
                    viewBinding.multipleTvSuffix.text = suffixStr
                } else {  // 不存在/，直接显示
                    // No "/" in the detail: the full detail is shown in productTvNoSuffix and the
                    // price text is emptied.
                    Logger2.warn(TAG, product.sku.name.toString() + " 没有 / ")
                    viewBinding.productPriceUnit.visibility = View.GONE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.productPrice.text = ""
                    viewBinding.multipleTvSuffix.visibility = View.GONE
                    viewBinding.productTvNoSuffix.visibility = View.VISIBLE
                    viewBinding.productTvNoSuffix.text = product.sku.detail
                }
            } else {
                viewBinding.productTvNoSuffix.visibility = View.GONE
                viewBinding.multipleTvSuffix.visibility = View.GONE
                viewBinding.productPriceUnit.visibility = View.VISIBLE
                viewBinding.productPrice.visibility = View.VISIBLE

                // PriceTextUpdater wrapping this holder receives the price from
                // PaySdkManager.getShowPrice.
                PaySdkManager.getShowPrice(
                    product.sku,
                    PriceTextUpdater(this)
                )
            }
            // INVISIBLE for products with a price of 0 keeps the original-price row aligned
            // whenever any product in the list needs it.
            if (isShowOriginalPricePlaceholder()) {
                if (product.sku.price > 0) {
                    viewBinding.productOriginalPrice.visibility = View.VISIBLE
                    viewBinding.productOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    val price = AmountUtil.changeF2Y(product.sku.price)
                    viewBinding.productOriginalPrice.text = "¥$price"
                } else {
                    viewBinding.productOriginalPrice.visibility = View.INVISIBLE
                }
            } else {
                viewBinding.productOriginalPrice.visibility = View.GONE
            }

            // The description slot exists only if some product needs it, as checked in
            // isShowProductDescribePlaceholder. The slot then holds either the countdown or the
            // description text.
            if (isShowProductDescribePlaceholder()) {
                if (product.isDownTimeFinished(PaySdkManager.PAGE_MULTIPLE)) {
                    viewBinding.countDownTime.visibility = View.GONE
                    // External being null also passes this test, sending the text through
                    // getShowPrice with YenPriceTextUpdater.
                    if (product.external?.isReplaceDes() != false) {
                        viewBinding.productDescribe.visibility = View.VISIBLE
                        PaySdkManager.getShowPrice(
                            product.sku,
                            YenPriceTextUpdater(this)
                        )
                    } else {
                        if (!product.sku.detail.isNullOrBlank()) {
                            viewBinding.productDescribe.visibility = View.VISIBLE
                            viewBinding.productDescribe.text = product.sku.detail
                        } else {
                            viewBinding.productDescribe.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    // The running countdown covers the INVISIBLE description. startCountDownTime
                    // runs again on every rebind.
                    viewBinding.countDownTime.visibility = View.VISIBLE
                    viewBinding.productDescribe.visibility = View.INVISIBLE
                    startCountDownTime(product)
                }
            } else {
                viewBinding.countDownTime.visibility = View.GONE
                viewBinding.productDescribe.visibility = View.GONE
            }

            if (product.isDefaultSelected) {
                // Fires on every bind of the selected card, not only on the first one.
                onSelectProductCallback?.invoke(product, position, this)
            }

            // Already-selected cards only report the click. Others move mSelectPos, report the
            // selection, and request the select-only diff refresh.
            itemView.setOnClickListener {
                onClickProductCallback?.invoke(product, position, this)
                if (viewBinding.productContentArea.isSelected) {
                    Logger2.log(TAG, "点击的当前选中")
                    return@setOnClickListener
                }
                val pre = mSelectPos

                mSelectPos = position
                onSelectProductCallback?.invoke(
                    product, position, this
                )
                if (pre != -1) { //执行更新数据逻辑
                    val bundle = Bundle()
                    bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                    notifyDataDiffChanged(bundle)
                }
            }
        }

        /**
         * Applies the shared style field by field. Null colours and drawables leave whatever the
         * layout or an earlier bind set.
         */
        override fun setItemStyle() {
            productItemStyle?.let {
                viewBinding.productContentArea.setBackgroundResource(it.productItemBackground)
                it.productTitleTextColor?.let {
                    viewBinding.productTitle.setTextColor(it)
                }
                it.productDescribeTextColor?.let {
                    viewBinding.productPriceUnit.setTextColor(it)
                    viewBinding.productPrice.setTextColor(it)
                    viewBinding.multipleTvSuffix.setTextColor(it)
                    viewBinding.productTvNoSuffix.setTextColor(it)
                }
                it.productOriginalPriceTextColor?.let {
                    viewBinding.productOriginalPrice.setTextColor(it)
                }
                it.productPriceTextColor?.let {
                    viewBinding.productDescribe.setTextColor(it)
                }
                it.productItemBadge?.let {
                    viewBinding.productHint.background = it
                }
                it.productItemBadgeTextColor?.let {
                    viewBinding.productHint.setTextColor(it)
                }

                // 0 居左，1 居中，其余居右
                if (it.productItemBadgeGravity == 0) {
                    viewBinding.badgeArea.gravity = Gravity.START
                } else if (it.productItemBadgeGravity == 1) {
                    viewBinding.badgeArea.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    viewBinding.badgeArea.gravity = Gravity.END
                }
                // Provisional visibility from the style alone; onBind replaces it with the
                // selection-based value.
                viewBinding.voiceBadge.visibility = if (it.productItemBadgeRightShow) View.VISIBLE else View.GONE
                if (it.productItemBadgeRightLottie.isNullOrBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    viewBinding.voicePlaceholder.visibility = View.GONE
                } else {
                    viewBinding.voiceBadge.setAnimation(it.productItemBadgeRightLottie)
                }
                it.countdownBackground?.let {
                    viewBinding.countDownTime.background = it
                }
                it.countdownTextColor?.let {
                    viewBinding.countDownTime.setTextColor(it)
                }
            }
        }

    }

    /**
     * Finds the product by equality and does nothing if it is absent. After removal, block runs
     * only if items remain. Any pending post tagged REMOVE_TOKEN is cancelled before a new
     * RemoveNotifyRunnable is posted 150 ms later, so three removals within 150 ms lead to a
     * single post.
     */
    fun removeData(product: ProductEntity, block: () -> Unit) {
        val index = products.indexOf(product)
        if (index > -1 && index < products.size) {
            products.removeAt(index)
            if (!products.isEmpty()) {
                block.invoke()
            }
            val handler = HandlerHolder.handler
            // REMOVE_TOKEN is a single constant string, so this matches earlier posts made with
            // the same token object.
            handler.removeCallbacksAndMessages(REMOVE_TOKEN)
            HandlerCompat.postDelayed(
                handler,
                RemoveNotifyRunnable(this), REMOVE_TOKEN, 150
            )
        }
    }


    /**
     * Stores negative indices as 0 and in-range indices as given, and keeps the old value for
     * indices at or past the end. It then clears every product's flag and marks products[field],
     * also storing it in mSelectProduct. For example, with three items and an old value of 1,
     * setting 5 keeps 1 and reselects item 1. The final lookup requires a non-empty list.
     */
    var mSelectPos: Int = 0
        set(index) {
            if (index < 0) {
                field = 0
            } else if (index < products.size) {
                field = index
            }
            for (product in products) {
                product.isDefaultSelected = false
            }
            val p = products[mSelectPos]
            p.isDefaultSelected = true
            mSelectProduct = p
        }

    /**
     * EXTRA_NOTIFY_SELECT is written by the click handlers and read by onNotifyDiffViewHolder, so
     * both sides must keep using this same key.
     */
    companion object {
        private const val REMOVE_TOKEN = "REMOVE_NOTIFY"
        private const val TAG = "ProductAdapter"
        private const val EXTRA_NOTIFY_SELECT = "notify_select"
    }

}
