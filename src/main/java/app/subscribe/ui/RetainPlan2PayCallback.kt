/*
 * Purchase callback for RetainPlanDialog that reports a success tagged from_retain_PLAN2 with the
 * SKU id. It then refreshes the user and closes the dialog.
 */
package app.subscribe.ui

import androidx.lifecycle.lifecycleScope
import app.billing.PayUtils2
import app.retain.RetainPlanDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.ProductEntity
import kotlinx.coroutines.launch

class RetainPlan2PayCallback(
    private val dialog: RetainPlanDialog
) : SubBaseRetainDialog.OnPayCallBack {

    override fun onFailed(code: Int, msg: String) {
        "$code $msg"
    }

    override fun onSuccess(product: ProductEntity) {
        val callback = PayUtils2.payResultCallback
        if (callback != null) {
            callback("pay_success", "from_retain_PLAN2", "${product.sku.id}", 0)
        }

        val owner = dialog
        // The coroutine runs in the dialog's lifecycle scope, and the dialog stays open until
        // fetchUser completes.
        owner.lifecycleScope.launch {
            PayUtils2.fetchUser()
            owner.dismiss()
        }
    }
}
