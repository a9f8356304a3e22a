/*
 * Of the subscription SDK's init callbacks, only initAntiFraud acts, asking the host to report
 * subscription status; the other two do nothing.
 */
package app.core

import com.draritia.genie.AppSdkInitializer
import com.base.subscribe.InitListener
import report.sdk.core.PromotionPlan

class SdkInitListener(private val host: AppSdkInitializer) : InitListener {
    override fun initAntiFraud() {
        host.reportSubscriptionStatus()
    }

    override fun initOaId() {
    }

    override fun onPromotionPlanLoaded(plan: PromotionPlan?) {
    }
}
