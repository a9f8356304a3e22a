package com.common.pay.ui

import android.view.View
import android.widget.FrameLayout
import app.billing.PayUtils2
import app.retain.RetainPlan1Dialog
import app.retain.RetainPlanDialog
import app.retain.RetainPlanDialog2
import app.subscribe.ui.PayPlan
import app.subscribe.ui.RetainAction
import app.subscribe.ui.RetainPlan1PayCallback
import app.subscribe.ui.RetainPlan2PayCallback
import app.subscribe.ui.RetainPlanClick
import base.ActivityHost
import com.base.subscribe.manager.SkuDataHolder

/**
 * The retention offer shown after the purchase page is left, by the current plan: plan one's dialog
 * over the page's products (RetainPlan1Dialog), plan two's over the page's first discount product
 * (RetainPlanDialog), both paying through the pay SDK; plan three's discount (RetainPlanDialog2),
 * whose buy button opens the purchase page again (RetainPlanClick). Closing ends this screen; with no
 * offer to show (no discount product) it ends at once.
 */
class SubRetentionActivity : ActivityHost() {
    /**
     * This is an empty host; all the content is in the dialogs.
     */
    override fun inflateView(): View = FrameLayout(this)

    override fun initView() {
        // This is the first discount product of page1, or null when the page has none or no list.
        val discount = SkuDataHolder.getMultiProductList("page1").orEmpty().firstOrNull { PayUtils2.isDiscount(it) }
        when (PayUtils2.currentPlan) {
            // Plan one needs no discount product, so its dialog always shows.
            PayPlan.PLAN_ONE -> RetainPlan1Dialog().apply {
                payCallBack = RetainPlan1PayCallback(this)
                onDismissListener = { finish() }
            }.show(supportFragmentManager, RetainPlan1Dialog::class.java.simpleName)
            PayPlan.PLAN_TWO -> {
                if (discount == null) {
                    finish()
                    // Return so no dialog opens over a finishing activity.
                    return
                }
                RetainPlanDialog(discount).apply {
                    payCallBack = RetainPlan2PayCallback(this)
                    onDismissListener = { finish() }
                }.show(supportFragmentManager, RetainPlanDialog::class.java.simpleName)
            }
            PayPlan.PLAN_THREE -> {
                // The dialog shows the discount's price. With no discount there is no dialog and
                // the screen ends.
                val dialog = discount?.let { RetainPlanDialog2(this, PayUtils2.formatPrice(it.showPrice)) }
                if (dialog == null) {
                    finish()
                    return
                }
                dialog.onBuyClick = RetainPlanClick(dialog, this)
                // Closing goes to RetainAction with RETAINED; unlike plans one and two, no dismiss
                // listener here calls finish().
                dialog.onCloseCallback = RetainAction(this, RetainAction.RETAINED)
                dialog.show()
            }
        }
    }
}
