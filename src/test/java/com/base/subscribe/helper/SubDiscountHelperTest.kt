package com.base.subscribe.helper

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import app.subscribe.ui2.FetchUserInfoLambda
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.PayTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes

/**
 * The discount view (page5): prices from the pay server's product, login first, and a reported payment
 * counts only once the pay server says VIP. (Its channels are WeChat and Alipay; WeChat's SDK fails JVM
 * bytecode verification under Robolectric, so the order itself is not placed here.)
 */
@RunWith(RobolectricTestRunner::class)
class SubDiscountHelperTest {
    private val events = mutableListOf<String>()
    private val callback = object : SubBaseHelper.SubDiscountCallback {
        override fun paySuccess(product: ProductEntity?) { events += "success" }
        override fun payFailed(product: ProductEntity?, code: Int, msg: String) { events += "failed $code" }
        override fun onLogin() { events += "login" }
    }

    @Test
    fun bindsThePricesAsksForLoginAndRechecksVip() {
        // Prices are in cents: 3000 → "30.00", 1500 → "15". Discount 3000 − 1500 = 1500 → "15.00",
        // and 1500 / 3000 → "50".
        val token = PayTestKit.startSubscribe(products = """{"page5":[{"id":"wx-month","name":"月卡","price":3000,
            "showPrice":1500,"payChannel":0,"skuType":1,"days":30,"external":"{\"interval\":-1}"}]}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Bare TextViews with the ids the helper looks up take the place of its layout.
        val views = listOf(R.id.sub_origin_price, R.id.sub_price, R.id.sub_discount_price, R.id.sub_discount_percent, R.id.sub_bt_pay)
            .associateWith { TextView(activity).apply { id = it } }
        val root = LinearLayout(activity).apply { views.values.forEach { addView(it) } }
        val helper = SubDiscountHelper(activity)
        helper.bindView(root, callback)
        // Prices arrive from the pay server after bindView, so the test waits for them.
        PayTestKit.waitFor { views[R.id.sub_price]!!.text.isNotEmpty() }
        assertEquals(listOf("30.00", "15", "15.00", "50"),
            listOf(R.id.sub_origin_price, R.id.sub_price, R.id.sub_discount_price, R.id.sub_discount_percent).map { views[it]!!.text.toString() })

        views[R.id.sub_bt_pay]!!.performClick() // logged out: the host is asked to log in
        assertEquals(listOf("login"), events)
        // No order is created while logged out.
        assertFalse(PayRoutes.received.contains("POST /pay/api/v1/sku/payment/create"))

        // a reported success counts only when the pay server says VIP
        val pay = FetchUserInfoLambda(0, activity, helper.product!!, helper)
        pay(helper.product!!.sku)
        PayTestKit.waitFor { events.size == 2 }
        // Reported paid but the server does not say VIP, so the callback fails with -1.
        assertEquals("failed -1", events[1])
        PayRoutes.setVip(token, 30)
        pay(helper.product!!.sku)
        // The same call succeeds once the server says VIP.
        PayTestKit.waitFor { events.size == 3 }
        assertEquals("success", events[2])
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }
}
