/*
 * Builds ProductAdapter the way the multi-product page does, from SkuDataHolder.mergeSkuList, and
 * shows it in a two-column RecyclerView. The test checks prices, the countdown row and what
 * happens when the countdown ends. The countdown start is moved back so only 20 s remain. Idling
 * the main looper for 21 s then runs the adapter's timer to its end: the product is gone, the
 * first product is default-selected and resetAdapterCallback has fired.
 */
package com.base.subscribe.module.product.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PayTestKit
import com.tools.pay.entity.Sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The library page's product list (as MultProductFragment builds it): a countdown product runs its timer, then leaves and the first product is selected. */
@RunWith(RobolectricTestRunner::class)
class ProductAdapterTest {
    @Test
    fun anEndedCountdownProductLeavesTheListAndTheFirstIsSelected() {
        PayTestKit.startSubscribe()
        val year = Sku("y1", "年卡", 12800, 9800, 0, 1, 1, "{\"interval\":-1}", true, 365)
        val timed = Sku("t1", "限时卡", 0, 990, 0, 1, 1, "{\"interval\":1}", false, 30)
        PaySdkManager.getTimerTag(timed, PaySdkManager.PAGE_MULTIPLE) { // 20 s of its hour left
            ProductDownTimeManager.resetStartTime(it)
            ProductDownTimeManager.saveStartTime(it, System.currentTimeMillis() - ProductDownTimeManager.ONE_HOUR + 20_000)
        }
        val products = SkuDataHolder.mergeSkuList("page1", false, listOf(year, timed), PayChanelConfig(listOf(0, 1))).toMutableList()
        val adapter = ProductAdapter(products, null, true)
        var selected: ProductEntity? = null
        var rebuilt = false
        adapter.onSelectProductCallback = { product, _, _ -> selected = product }
        adapter.resetAdapterCallback = { rebuilt = true }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 2); this.adapter = adapter }
        activity.setContentView(list)
        // Idling runs the layout so the view holders exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as ProductAdapter.ProductViewHolder).viewBinding
        // The third and fourth Sku arguments are the original and shown prices, each divided by
        // 100: 12800 and 9800 render as ¥128 and 98, and the timed product's 990 as 9.9.
        assertEquals(listOf("98", "¥128", "9.9"), listOf(row(0).productPrice.text, row(0).productOriginalPrice.text, row(1).productPrice.text).map { it.toString() })
        val row = row(1)
        assertEquals(View.VISIBLE, row.countDownTime.visibility)
        // With under a minute left, the countdown text starts with 00:00:.
        assertTrue(row.countDownTime.text.toString(), row.countDownTime.text.startsWith("00:00:"))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("t1", selected?.sku?.id)

        // 21 s of looper time passes the 20 s left, so the timer fires, the adapter removes t1 and
        // hands the selection to y1 through onSelectProductCallback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(listOf("y1"), adapter.products.map { it.sku.id })
        assertEquals("y1", selected?.sku?.id)
        assertTrue(adapter.products[0].isDefaultSelected && rebuilt)
    }
}
