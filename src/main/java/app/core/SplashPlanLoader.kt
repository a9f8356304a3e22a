package app.core

import androidx.lifecycle.withStarted
import app.billing.PayUtils2
import com.draritia.genie.SplashActivity
import com.base.subscribe.PaySdkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.subscribe.ui.PayPlan

class SplashPlanLoader(
    private val activity: SplashActivity
) {

    /**
     * Navigation waits for the plan requests, so if any of them throws, the exception leaves this
     * method and navigateHome is never called.
     */
    suspend fun load(scope: CoroutineScope) {
        fetchUserPlanIfNeeded(scope)
        // navigateHome acts on the activity, so it runs on the main thread, once the activity is
        // started (at once, or when the user comes back to it).
        withContext(Dispatchers.Main) {
            activity.lifecycle.withStarted {
                activity.navigateHome()
            }
        }
    }

    private suspend fun fetchUserPlanIfNeeded(scope: CoroutineScope) {
        // A null user or a VIP user skips all preloading and goes straight to navigation.
        PayUtils2.fetchUser()?.takeIf { !it.isVip }?.run {
            // The three requests start together as children of the caller's scope and run
            // concurrently.
            val plan = scope.async { PayUtils2.fetchCurrentPlan() }
            val retentionLoading = scope.async {
                PaySdkManager.perLoadProduct(
                    "page1",
                    listOf(if (PaySdkManager.isSupportHuaweiPay()) 5 else 1)
                )
            }
            val retentionProductPages = scope.async {
                val plan = PayPlan.PLAN_ONE
                val pageKey = when (plan) {
                    PayPlan.PLAN_ONE -> "page1"
                    else -> "page2"
                }
                PaySdkManager.perLoadProduct(
                    pageKey,
                    listOf(if (PaySdkManager.isSupportHuaweiPay()) 5 else 1)
                )
            }
            // Wait for all three requests before moving on
            plan.await()
            retentionLoading.await()
            retentionProductPages.await()
        }
    }
}
