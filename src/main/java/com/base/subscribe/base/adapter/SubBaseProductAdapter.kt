/*
 * Base list adapter for subscription products that keeps three pieces of shared state: the
 * products list, the selected index and product, and a map of running countdown timers.
 * setProductData fills the list and selects the first product flagged isDefaultSelected. Binding
 * draws each row, starts its countdown through PaySdkManager.getTimerTag and wires a click that
 * changes the selection. A selection change sends a diff bundle with the notify_select payload,
 * and onNotifyDiffViewHolder then refreshes only the item box's selected state. When a countdown
 * ends, the product is either removed and the selection repaired, or its row swaps the countdown
 * for the description.
 */
package com.base.subscribe.base.adapter

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui2.HandlerHolder
import app.subscribe.ui2.Logger2
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.DiffAdapter
import com.base.subscribe.utils.AmountUtil
import com.base.subscribe.utils.MyCountDownTimer
import phonelogin.ui.AppContextHolder
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Sub产品item基类，统一数据处理
 */
abstract class SubBaseProductAdapter(private val productPage: String) : DiffAdapter<SubBaseProductAdapter.BaseViewHolder>() {
    companion object {
        /**
         * Message token for RemoveRunnable posts, so that removals within 150 ms collapse into one
         * countDownRemoveItemListener call.
         */
        private const val REMOVE_TOKEN = "REMOVE_NOTIFY"
        private const val TAG = "SubBaseProductAdapter"
        /**
         * Bundle key read by onNotifyDiffViewHolder; when it is true, only the item box's selected
         * flag is refreshed.
         */
        private const val EXTRA_NOTIFY_SELECT = "notify_select"
    }

    /**
     * Keyed by the tag PaySdkManager.getTimerTag yields and passed to every holder's
     * handleCountDown. cancelTimer cancels and clears all entries, while removeData only removes
     * the entry for the removed product's tag.
     */
    private val mTimerMap = ConcurrentHashMap<String, MyCountDownTimer>()
    val products: MutableList<ProductEntity> = ArrayList<ProductEntity>()
    var mSelectProduct: ProductEntity? = null
    var onSelectProductListener: ((product: ProductEntity, position: Int) -> Unit)? = null
    /**
     * Starts at 0 even before any data is set.
     */
    private var mSelectPos: Int = 0
    var countDownRemoveItemListener: (() -> Unit)? = null
    /**
     * When true, a finished countdown removes its product; when false, the row shows its
     * description instead of the countdown.
     */
    var isRemoveCountDownProduct: Boolean = true

    fun cancelTimer() {
        mTimerMap.values.forEach(MyCountDownTimer::cancel)
        mTimerMap.clear()
    }

    override fun getItemCount() = products.size

    fun getMSelectPos(): Int {
        return mSelectPos
    }

    /**
     * indexOf relies on ProductEntity equality and removes only the first match.
     * notifyDataSetChanged after notifyItemRemoved rebinds every row, so the positions captured by
     * click listeners match the shortened list.
     */
    private fun removeData(product: ProductEntity) {
        val productIndex = products.indexOf(product)
        if (productIndex > -1 && productIndex < products.size) {
            products.removeAt(productIndex)
            notifyItemRemoved(productIndex)
            notifyDataSetChanged()
            PaySdkManager.getTimerTag(product.sku, productPage) {
                mTimerMap.remove(it)
            }
            //因为remove了产品所以需要刷新下选中的产品索引
            if (products.isNotEmpty()) {
                //当前被移除的商品是否为已选中的商品
                val removeProductId = product.sku.id
                val selectProductId = mSelectProduct?.sku?.id
                // Products are matched by sku id. Example: with [A,B,C] and B selected at 1,
                // removing B selects A at 0; removing A instead moves B to index 0, so pos becomes
                // 0 and B stays selected.
                if (removeProductId == selectProductId) {
                    setMSelectPos(0)
                    //被移除的是选中商品时，默认选择第一个并通知刷新选中状态
                    mSelectProduct?.apply {
                        Logger2.log(TAG, "倒计时结束后选中 position:${mSelectPos} name:${this.sku.name}")
                        val bundle = Bundle()
                        bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                        notifyDataDiffChanged(bundle)
                        // setMSelectPos has already invoked this listener, so it fires a second
                        // time here for the same selection.
                        onSelectProductListener?.invoke(this, mSelectPos)
                    }
                } else {
                    val pos = products.indexOf(mSelectProduct)
                    if (pos != -1) setMSelectPos(pos)
                }
            }
            //延迟通知商品已被倒计时移除
            HandlerHolder.handler.removeCallbacksAndMessages(REMOVE_TOKEN)
            HandlerCompat.postDelayed(HandlerHolder.handler, RemoveRunnable(), REMOVE_TOKEN, 150L)
        }
    }

    /**
     * A negative index is clamped to 0, and an index at or past the list size keeps the previous
     * mSelectPos. Example: with size 3, passing 5 keeps the old value. The list must not be empty,
     * and the kept index must still be in range; otherwise products[this.mSelectPos] throws.
     */
    fun setMSelectPos(mSelectPos: Int) {
        if (mSelectPos < 0) {
            this.mSelectPos = 0
        } else if (mSelectPos < products.size) {
            this.mSelectPos = mSelectPos
        }

        for (product in products) {
            product.isDefaultSelected = false
        }
        val selected = products[this.mSelectPos]
        selected.isDefaultSelected = true
        this.mSelectProduct = selected
        onSelectProductListener?.invoke(selected, this.mSelectPos)
    }

    /**
     * 设置商品数据
     */
    fun setProductData(data: List<ProductEntity>) {
        // Only the first product flagged isDefaultSelected is selected; if none is flagged, the
        // previous selection state is kept. Nothing is notified here, so the caller must refresh
        // the view.
        products.clear()
        products.addAll(data)
        val size = products.size
        for (i in 0 until size) {
            if (products[i].isDefaultSelected) {
                setMSelectPos(i)
                break
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Guards against a stale position after the list shrank.
        if (position >= products.size) return
        val product = products[position]
        holder.onBind(product, position)
        // The lambda runs once this product's countdown ends.
        holder.handleCountDown(productPage, product, mTimerMap) {
            if (isRemoveCountDownProduct) {
                removeData(it)
            } else {
                holder.tvCountDown?.visibility = View.INVISIBLE
                holder.tvProductDescribe?.visibility = View.VISIBLE
            }
        }

        val itemBox = holder.itemBox
        // The listener captures position as it was at bind time.
        itemBox?.setOnClickListener {
            //判断是否是当前选中
            val currentPosition = position
            // itemBox.isSelected is kept in step by checkSelect and onNotifyDiffViewHolder, so
            // tapping the selected row does nothing.
            if (itemBox.isSelected) {
                Logger2.log(TAG, "点击的当前选中")
                return@setOnClickListener
            }
            val oldSelectPos = mSelectPos
            setMSelectPos(currentPosition)
            // This is the second listener call for this click, after the one inside setMSelectPos.
            onSelectProductListener?.invoke(product, position)
            if (oldSelectPos != -1) {
                // The payload makes every visible row update its selected state without a full
                // rebind.
                val bundle = Bundle()
                //选择新商品，刷新商品选中状态
                bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                notifyDataDiffChanged(bundle)
            }
        }
    }

    /**
     * The partial update touches only itemBox; the text views' selected flags change only on a
     * full onBind.
     */
    override fun onNotifyDiffViewHolder(holder: BaseViewHolder, position: Int, bundle: Bundle?) {
        bundle?.let {
            if (position >= products.size) return
            if (it.getBoolean(EXTRA_NOTIFY_SELECT, false)) {
                val itemBox = holder.itemBox
                itemBox?.isSelected = products[position].isDefaultSelected
            }
        }
    }

    /**
     * Each view is looked up by a fixed id and is null when the layout lacks that id, so every use
     * goes through a safe call.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemBox: View? = itemView.findViewById(R.id.sub_item_box)
        val tvProductScript: TextView? = itemView.findViewById(R.id.sub_script)
        val tvProductName: TextView? = itemView.findViewById(R.id.sub_name)
        val tvProductPrice: TextView? = itemView.findViewById(R.id.sub_price)
        val tvProductOriginPrice: TextView? = itemView.findViewById(R.id.sub_origin_price)
        val tvProductDescribe: TextView? = itemView.findViewById(R.id.sub_describe)
        val tvCountDown: TextView? = itemView.findViewById(R.id.sub_countDown)

        /**
         * onProductBound runs last, so a subclass sees, and can override, everything set here.
         */
        fun onBind(product: ProductEntity, position: Int) {
            checkSelect(product, position)
            //脚本
            tvProductScript?.let {
                // The script view is shown only when skuTopScript is non-blank.
                it.visibility = if (product.external?.skuTopScript?.isNotBlank() == true) View.VISIBLE else View.GONE
            }
            tvProductScript?.text = setDeleteLineText(product.external?.skuTopScript.orEmpty())
            //name
            tvProductName?.text = setDeleteLineText(product.sku.name.orEmpty())
            //price、describe
            setPriceAndDescribe(product, position)

            onProductBound(product)
        }

        private fun checkSelect(product: ProductEntity, position: Int) {
            itemBox?.isSelected = product.isDefaultSelected
            tvProductScript?.isSelected = product.isDefaultSelected
            tvProductName?.isSelected = product.isDefaultSelected
            tvProductPrice?.isSelected = product.isDefaultSelected
            tvProductOriginPrice?.isSelected = product.isDefaultSelected
            tvProductDescribe?.isSelected = product.isDefaultSelected
            tvCountDown?.isSelected = product.isDefaultSelected
        }

        /**
         * There are two layouts. Normally the price shows showPrice and the description shows
         * detail. When isReplaceDes is true, the price shows detail and the description shows
         * showPrice. In that mode, detail gets the money symbol prefix only if it contains "/",
         * e.g. "12/month" becomes symbol + "12/month" while "Trial" stays as is. A null detail
         * takes the prefixed branch with empty text.
         */
        private fun setPriceAndDescribe(product: ProductEntity, position: Int) {
            Logger2.log(TAG, "处理价格、描述-> position:${position} 是否替换:${product.external?.isReplaceDes() == true}, 描述信息:${product.sku.detail}")
            tvProductOriginPrice?.visibility = View.VISIBLE
            tvProductPrice?.visibility = View.VISIBLE
            tvProductDescribe?.visibility = View.VISIBLE
            val moneySymbol = AppContextHolder.context.resources.getString(R.string.str_sub_money_symbol)
            //如果原价和现价一样只显示现价，不显示原价
            if (product.sku.price == product.sku.showPrice) {
                tvProductOriginPrice?.visibility = View.INVISIBLE
            } else {
                tvProductOriginPrice?.visibility = View.VISIBLE
            }
            //设置价格删除线
            tvProductOriginPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvProductOriginPrice?.text = moneySymbol + AmountUtil.changeF2Y(product.sku.price)
            //根据是否是替换描述字段来决定拿何处的数据去替换

            //判断是否设置了替换描述信息，若设置了取product.sku.detail，否则取getShowPrice()
            if (product.external != null && product.external?.isReplaceDes() == true) {
                if (product.sku.detail != null && product.sku.detail!!.indexOf("/") <= -1) {
                    tvProductPrice?.text = setDeleteLineText(product.sku.detail ?: "")
                } else {
                    tvProductPrice?.text = moneySymbol + setDeleteLineText(product.sku.detail ?: "")
                }
                // The text is written only inside the callback that PaySdkManager.getShowPrice
                // invokes.
                PaySdkManager.getShowPrice(product.sku) { tvProductDescribe?.text = moneySymbol + AmountUtil.changeF2Y(product.sku.showPrice) }
            } else {
                PaySdkManager.getShowPrice(product.sku) { tvProductPrice?.text = moneySymbol + AmountUtil.changeF2Y(product.sku.showPrice) }
                tvProductDescribe?.text = setDeleteLineText(product.sku.detail ?: "")
            }
        }

        /**
         * The lookup gets a CountDownTimeTagCallback that carries the shared timer map, the
         * product, this holder and onTimeEnd.
         */
        private fun startCountDownTime(page: String, product: ProductEntity, timerMap: ConcurrentHashMap<String, MyCountDownTimer>, onTimeEnd: ((ProductEntity) -> Unit)? = null) {
            PaySdkManager.getTimerTag(product.sku, page, CountDownTimeTagCallback(timerMap, product, this, onTimeEnd))
        }

        /**
         * A finished countdown shows the description. Otherwise the description is hidden only
         * when a countdown view exists, and the timer is started in either case.
         */
        fun handleCountDown(page: String, product: ProductEntity, timerMap: ConcurrentHashMap<String, MyCountDownTimer>, onTimeEnd: (ProductEntity) -> Unit) {
            if (product.isDownTimeFinished(page)) {
                tvProductDescribe?.visibility = View.VISIBLE
                tvCountDown?.visibility = View.INVISIBLE
            } else {
                tvCountDown?.let {
                    tvProductDescribe?.visibility = View.INVISIBLE
                    it.visibility = View.VISIBLE
                }
                startCountDownTime(page, product, timerMap, onTimeEnd)
            }
        }

        /**
         * Hook for subclasses, called at the end of every onBind.
         */
        abstract fun onProductBound(product: ProductEntity)


        /**
         * Returns the text unchanged by default. It is applied to the script, name and detail
         * texts but not to amounts formatted by AmountUtil.
         */
        open fun setDeleteLineText(sourceText: String): CharSequence {
            return sourceText
        }
    }

    /**
     * As an inner class, it reads countDownRemoveItemListener when it runs, not when it is posted.
     */
    inner class RemoveRunnable : Runnable {
        override fun run() {
            countDownRemoveItemListener?.invoke()
        }

    }
}
