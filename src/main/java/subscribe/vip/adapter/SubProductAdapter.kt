/*
 * Shows subscription products as cards sized to fit three across. onCreateViewHolder inflates each
 * card and sets its width from the screen width, which is computed once and cached in itemWidth.
 * Binding goes to ProductViewHolder.onProductBound. It restyles the price text already in
 * tvProductPrice, picks a title and a description from the sku's fields, and toggles a
 * strike-through and a flag label. The PLAN_THREE discount branch runs last, so it overrides the
 * description, paint flags and flag label set before it.
 */
package subscribe.vip.adapter

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.PayUtils2
import app.subscribe.ui.PayPlan
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import java.text.DecimalFormat
import kotlin.math.min
import phonelogin.support.DimenUtils

/**
 * 一行
 */
class SubProductAdapter(type: String) : SubBaseProductAdapter(type) {

    /**
     * Cached card width in pixels. It is null until the first onCreateViewHolder call and is then
     * reused for every later card of this adapter instance.
     */
    private var itemWidth: Int? = null

    override fun getItemCount(): Int {
        // Caps the list at three entries even when the base adapter holds more, which matches the
        // one-third card width computed below.
        val min = min(super.getItemCount(), 3)
        return min
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutId: Int = R.layout.layout_sub_product_item
        val inflate = LayoutInflater.from(parent.context).inflate(
            layoutId, parent, false
        )
        //确定商品宽度:最多填充3项,因此中间项不应该顶到窗口,因此选项宽度应该是约是1/3
        if (itemWidth == null) {
            val context = parent.context
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            // Subtracts two 16dp and two 10dp margins from the screen width and splits the rest in
            // three with integer division. For example, a 1080px screen where dpToPx gives 48 and
            // 30 yields (1080 - 96 - 60) / 3 = 308px.
            itemWidth = (metrics.widthPixels - DimenUtils.dpToPx(context, 16f) * 2 - DimenUtils.dpToPx(context, 10f) * 2) / 3
        }

        val lp = inflate.layoutParams
        // Replaces the width from the layout file on every new card; the layout params come from
        // inflating against parent.
        lp.width = itemWidth!!
        return ProductViewHolder(inflate)
    }

    class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val tvProductType: TextView by lazy { itemView.findViewById(R.id.tv_sub_title) }
        val tvProductDes: TextView by lazy { itemView.findViewById(R.id.tv_product_des) }
        /**
         * Label shown above the first card and on every plan-three discounted card.
         */
        val ivTehuiFlag: TextView by lazy { itemView.findViewById(R.id.iv_tehui_flag) }

        override fun onProductBound(product: ProductEntity) {
            // Restyles whatever text tvProductPrice holds at this point. The spans are applied
            // only when that text starts with the currency symbol.
            val price = tvProductPrice?.text.toString()
            val mSymbol = itemView.context.getString(R.string.pay_str_sub_money_symbol)
            val symbolIndex = price.indexOf(mSymbol)
            val lineIndex = price.indexOf("/")
            if (symbolIndex == 0) {
                val span = SpannableString(price)
                val symbolSpan = AbsoluteSizeSpan(16, true) // dp
                val priceSpan = AbsoluteSizeSpan(30, true) // dp
                val priceUnit = AbsoluteSizeSpan(12, true) // dp
                // Sizes are in dp because the second argument is true. With a one-character symbol
                // and the text symbol + "25/mo", the ranges are 0-1 at 16dp, 1-3 at 30dp and 3-6
                // at 12dp. Using mSymbol.length as an end index works because symbolIndex is 0.
                if (lineIndex > -1) {
                    span.setSpan(symbolSpan, symbolIndex, mSymbol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(priceSpan, mSymbol.length, lineIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(priceUnit, lineIndex, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Without a slash, the 30dp span runs from the symbol to the end of the text.
                    span.setSpan(symbolSpan, symbolIndex, mSymbol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(priceSpan, mSymbol.length, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tvProductPrice?.setText(span)
            }
            val sku = product.sku
            val customBusinessType = sku.customBusinessType
            // 商品类型和商品描述的样式动态变化: 第三套方案有不一样的样式
            val context = itemView.context
            var type = ""
            // For skuType 2 with onTrial 1, the title comes from trial data. The day count is
            // prefixed when trialDays exceeds 1, otherwise a single-day string is used, and
            // showPrice 0 selects a different format resource.
            if (sku.skuType == 2) {
                if (sku.onTrial == 1) {
                    val durationText = if (sku.trialDays > 1) {
                        "${sku.trialDays}${context.getString(R.string.v_s_u_d)}"
                    } else {
                        context.getString(R.string.v_s_u_d_o)
                    }
                    type = if (sku.showPrice == 0L) {
                        context.getString(R.string.v_s_f_t_d, durationText)
                    } else{
                        context.getString(R.string.v_s_f_d, durationText)
                    }
                } else {
                    type = PayUtils2.getOriginalValidityLabel(sku, context)
                }
            } else{
                // A customBusinessType outside 0 to 5 leaves type empty, so the title is cleared.
                when (customBusinessType) {
                    0 -> type =  context.getString(R.string.pay_v_s_y) // 年订阅
                    1 -> type =  context.getString(R.string.pay_v_s_m_z) // 连续包月订阅
                    2 -> type =  context.getString(R.string.pay_v_s_m) // 包月订阅
                    3 -> type =  context.getString(R.string.pay_v_s_d) // 包日订阅
                    4 -> type =  context.getString(R.string.pay_v_s_u_f) // 终身订阅
                    5 -> type =  context.getString(R.string.pay_v_s_w) // 包周
                }
            }
            tvProductType.text = type
            // Assigning paint.flags replaces every flag, so each branch re-adds anti-aliasing, and
            // a recycled holder drops an earlier strike-through unless this binding sets it again.
            // Strike-through applies only to discounted trials of type 2 or 5.
            tvProductDes.paint.flags = if (PayUtils2.isTrialDiscounted(sku)) {
                if (listOf(5, 2).contains(customBusinessType)) {
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                } else {
                    Paint.ANTI_ALIAS_FLAG
                }
            } else {
                Paint.ANTI_ALIAS_FLAG
            }
            tvProductDes.text = when (customBusinessType) {
                0 -> itemView.context.getString(R.string.pay_year_des) // 年订阅
                1 -> itemView.context.getString(R.string.pay_year_des) // 连续包月订阅
                // subscribePrice is in cents: 2000 becomes ¥20, 1990 becomes ¥19.9 and 1999
                // becomes ¥19.99.
                2 -> if (PayUtils2.isTrialDiscounted(sku)) {
                    // 订阅价(分)转为带货币符号的文本
                    val trialPrice = if (sku.subscribePrice % 100 == 0L) {
                        "¥" + sku.subscribePrice / 100
                    } else if (sku.subscribePrice % 10 == 0L) {
                        String.format("¥%.1f", sku.subscribePrice / 100.0f)
                    } else {
                        String.format("¥%.2f", sku.subscribePrice / 100.0f)
                    }
                    val trialDuration = PayUtils2.getValidityLabel(sku, itemView.context, false)
                    itemView.context.getString(R.string.pay_strike_origin_price_info, trialPrice, trialDuration)
                } else {
                    itemView.context.getString(R.string.pay_week_month_des) // 包月订阅
                }

                3 -> itemView.context.getString(R.string.pay_week_month_des) // 包日订阅
                4 -> itemView.context.getString(R.string.pay_forever_des) // 终身订阅
                // Same cents formatting and description string as type 2.
                5-> if (PayUtils2.isTrialDiscounted(sku)) {
                    val trialPrice = if (sku.subscribePrice % 100 == 0L) {
                        "¥" + sku.subscribePrice / 100
                    } else if (sku.subscribePrice % 10 == 0L) {
                        String.format("¥%.1f", sku.subscribePrice / 100.0f)
                    } else {
                        String.format("¥%.2f", sku.subscribePrice / 100.0f)
                    }
                    val trialDuration = PayUtils2.getValidityLabel(sku, itemView.context, false)
                    itemView.context.getString(R.string.pay_strike_origin_price_info, trialPrice, trialDuration)
                } else {
                    itemView.context.getString(R.string.pay_week_month_des) // 包周
                }
                else -> itemView.context.getString(R.string.pay_year_des)
            }
            // By default, only the card at position 0 shows the flag.
            ivTehuiFlag.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE

            // 第三套方案
            if (PayUtils2.currentPlan == PayPlan.PLAN_THREE && PayUtils2.isDiscount(sku)) {
                // 设置样式
                // 删除线
                tvProductDes.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // sku.price is in cents. 2500 prints as 25, and 2550 prints as 25.5 through the
                // #.## pattern, which drops trailing zeros.
                val price = sku.price / 100.0
                val priceString =  if (price == price.toLong().toDouble()) price.toLong().toString() else DecimalFormat("#.##").format(price)
                tvProductDes.text = tvProductDes.context.getString(R.string.pay_strike_origin_price_info, priceString, PayUtils2.getValidityLabel(sku, tvProductDes.context, false))
                // Shows the flag on every plan-three discounted card, not only the first, with
                // text built from getDiscountAmountText.
                with(ivTehuiFlag){
                    visibility = View.VISIBLE
                    text = itemView.context.getString(R.string.pay_reduce_price, PayUtils2.getDiscountAmountText(sku))
                }
           }
        }
    }


}
