/*
 * Drives the discount subscription page. bindView stores the page root and the callback, then
 * binds at once when skus are already loaded, or passes a BindDataTask to fetchProduct so that
 * bindData runs later. bindData wires the pay button and divides the sku's integer amounts by 100
 * to fill the page's price texts. It then reports the product through onViewBond. A tap on the pay
 * button either pays directly or, for a subscription whose renewal box is unchecked, shows the
 * renewal notice first. The page id and the allowed pay channels come from the two overrides.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.Keep
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate
import app.subscribe.ui2.Logger2
import java.math.BigDecimal
import java.math.RoundingMode

//控制折扣页
@Keep
class SubDiscountHelper(activity: Activity) : SubBaseHelper(activity) {

    /**
     * Runs either directly from bindView or later through BindDataTask; any view missing from the
     * layout is skipped by the null-safe calls below.
     */
    internal fun bindData(viewGroup: ViewGroup) {

        val mOriginPrice = viewGroup.findViewById<TextView>(R.id.sub_origin_price)
        val mPrice = viewGroup.findViewById<TextView>(R.id.sub_price)
        val mDiscountPrice = viewGroup.findViewById<TextView>(R.id.sub_discount_price)
        val mDiscountPercent = viewGroup.findViewById<TextView>(R.id.sub_discount_percent)
        val mSubPrice = viewGroup.findViewById<TextView>(R.id.sub_renewal_price)
        val priceDescribe = viewGroup.findViewById<TextView>(R.id.sub_describe_period_price)
        val mSubNoticeInfo = viewGroup.findViewById<TextView>(R.id.sub_renewal_notice)
        val mCheckBox = viewGroup.findViewById<View>(R.id.sub_renewal_check_box)
        val mSubmit = viewGroup.findViewById<View>(R.id.sub_bt_pay)

        mSubmit?.setOnClickListener {

            // A missing box counts as checked; a view that is not a CheckBox uses its selected
            // state instead.
            val isChecked = if (mCheckBox is CheckBox) {
                mCheckBox.isChecked
            } else {
                mCheckBox?.isSelected ?: true
            }
            // Falls back to channel 1 when there is no callback or the callback returns null.
            val payChanel = subCallback?.getPayChannel(product) ?: 1

            //判断订阅商品
            if (product?.isSubProduct() == true) {

                if (isChecked) {
                    clickPay(product, payChanel)
                } else {
                    // With renewal unchecked, the callback hears of the click and the notice
                    // dialog is shown instead of paying.
                    subCallback?.clickPay(product)
                    showRenewalNoticeDialog(product, payChanel)
                }

            } else {
                clickPay(product, payChanel)
            }
        }

        // product is read only after this call. The click listener above reads product when it is
        // tapped, not at bind time.
        findProduct()

        product?.let { productEntity ->

            Logger2.log("XhReport", "event = pay_show")
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent("pay_show", null, false)
            }

            // Example: price 2999 and showPrice 1999 give originalPrice 29.99, discount 10.00 and
            // price 19.99. The price keeps two places because 1999 % 100 is 99. A showPrice of
            // 1900 has no remainder and shows as 19.
            val originalPrice = BigDecimal(productEntity.sku.price).divide(100.toBigDecimal(), 2, RoundingMode.DOWN)
            val discount = BigDecimal(productEntity.sku.price - productEntity.sku.showPrice).divide(100.toBigDecimal(), 2, RoundingMode.DOWN)
            val price = BigDecimal(productEntity.sku.showPrice).divide(100.toBigDecimal(), if (productEntity.sku.showPrice % 100 > 0) 2 else 0, RoundingMode.DOWN)
            val subPrice = BigDecimal(productEntity.sku.subscribePrice).divide(100.toBigDecimal(), 2, RoundingMode.DOWN)

            // Shows the share paid, not the share saved: 19.99 / 29.99 rounds to 0.67 and shows as
            // 67. A price of 0 makes originalPrice zero, and this division then throws.
            val percent = price.divide(originalPrice, 2, RoundingMode.HALF_UP).multiply(100.toBigDecimal()).setScale(0, RoundingMode.HALF_UP)

            // Days of -1 or 0 leave the period empty in the renewal hint.
            val renewalPeriod = if (productEntity.sku.days != -1 && productEntity.sku.days != 0) productEntity.renewalPeriod else ""

            mOriginPrice?.text = originalPrice.toPlainString()
            mPrice?.text = price.toPlainString()
            mDiscountPrice?.text = discount.toPlainString()
            mDiscountPercent?.text = percent.toPlainString()

            if (productEntity.disDesPrice.isNotBlank()) {
                priceDescribe?.apply {
                    visibility = View.VISIBLE
                    text = productEntity.disDesPrice
                }
            } else {
                priceDescribe?.apply {
                    visibility = View.GONE
                }
            }

            if (productEntity.isSubProduct()) {
                mSubPrice?.text = subPrice.toPlainString()
                mSubNoticeInfo?.text = activity.getString(R.string.string_renewal_hint, subPrice.toPlainString(), renewalPeriod)
            }
        }

        // Called even when no product was found, in which case it receives null.
        subCallback?.onViewBond(this.product)

    }

    fun bindView(viewGroup: ViewGroup, iSubDiscountCallback: SubDiscountCallback) {
        this.rootView = viewGroup
        this.subCallback = iSubDiscountCallback
        // The root and callback are stored first so that the deferred bindData sees them; with no
        // skus yet, binding waits for fetchProduct.
        if (skus.isEmpty()) {
            fetchProduct(BindDataTask(this, viewGroup))
        } else {
            bindData(viewGroup)
        }
    }

    override fun onBindPage() = PaySdkManager.PAGE_DISCOUNT

    /**
     * This page allows pay channels 0 and 1.
     */
    override fun payChanelConfig() = PayChanelConfig(mutableListOf(0, 1))

}
