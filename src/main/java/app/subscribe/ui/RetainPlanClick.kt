/*
 * Handles a click on the third retention plan: it reports the click, opens
 * SubMultiProductsActivity with source retain_PLAN3, and then finishes the retention activity.
 */
package app.subscribe.ui

import android.app.Activity
import android.content.Intent
import app.billing.PayUtils2
import app.retain.RetainPlanDialog2
import com.common.pay.ui.SubMultiProductsActivity
import com.common.pay.ui.SubRetentionActivity

internal class RetainPlanClick(
    private val host: RetainPlanDialog2, private val activity: SubRetentionActivity
) : () -> Unit {
    override fun invoke() {
        // No event is reported when no result callback is set.
        PayUtils2.payResultCallback?.invoke(
            "click", "retain_click_PLAN3",
            "retain_click_PLAN3", 0
        )
        host.context.apply {
            val intent = Intent(this, SubMultiProductsActivity::class.java)
            intent.putExtra("extra_source", "retain_PLAN3")
            // A context that is not an Activity has no task to join, so it needs the new-task flag
            // to start an activity.
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        activity.finish()
    }
}
