/*
 * Pay-button handler for VipExitDetainmentDialog that proceeds only when the agreement checkbox is
 * ticked; otherwise it shows the member-notice dialog, and no event is sent and no payment starts.
 */
package app.subscribe.ui2

import android.view.View
import app.subscribe.ui2.Logger2 as Logger
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate

/** [VipExitDetainmentDialog] 支付按钮点击。 */
internal class VipExitPayClick(
    private val dialog: VipExitDetainmentDialog,
    private val entity: ProductEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (dialog.viewBinding.cbAgreement.isChecked) {
            val channel = dialog.getPayChannel(entity)
            Logger.info("XhReport", "event = pay_click")
            // The pay_click analytics event is sent only in the main process, but clickPay runs
            // either way with the channel picked beforehand.
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent("pay_click", null, false)
            }
            dialog.clickPay(entity, channel)
        } else {
            dialog.showMemberNoticeDialog()
        }
    }
}
