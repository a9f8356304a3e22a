package com.common.pay.ui

import android.view.View
import android.widget.FrameLayout
import app.billing.PayUtils2
import app.retain.RetainPlanDialog2
import app.subscribe.ui.PayPlan
import app.subscribe.ui.RetainAction
import app.subscribe.ui.RetainPlanClick
import base.ActivityHost
import com.base.subscribe.manager.SkuDataHolder

/**
 * The retention offer shown after the purchase page is left: under plan three, the discount of the
 * page's first discount product; its buy button opens the purchase page again (RetainPlanClick),
 * closing it ends this screen (RetainAction). Plans one and two wait for their dialogs
 * (RetainPlan1Dialog, RetainPlanDialog), so under them the screen ends at once.
 */
class SubRetentionActivity : ActivityHost() {
    override fun inflateView(): View = FrameLayout(this)

    override fun initView() {
        val discount = SkuDataHolder.getMultiProductList("page1").orEmpty().firstOrNull { PayUtils2.isDiscount(it) }
        if (PayUtils2.currentPlan != PayPlan.PLAN_THREE || discount == null) {
            finish()
            return
        }
        val dialog = RetainPlanDialog2(this, PayUtils2.formatPrice(discount.showPrice))
        dialog.onBuyClick = RetainPlanClick(dialog, this)
        dialog.onCloseCallback = RetainAction(this, RetainAction.RETAINED)
        dialog.show()
    }
}
