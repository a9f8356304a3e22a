/*
 * Answers the reporting SDK's PrivacyProvider queries: the network operator and the Android ID are
 * read through AttributionStarter from the host's application context.
 */
package app.core

import app.attribution.AttributionStarter
import com.draritia.genie.AppSdkInitializer
import report.sdk.core.PrivacyProvider

class DeviceInfoProvider(private val host: AppSdkInitializer) : PrivacyProvider {
    fun getOaid(): String {
        return ""
    }

    override fun getNetworkOperator2(): String {
        return AttributionStarter.getNetworkOperator(host.app.applicationContext)
    }

    override fun getAndroidId(): String {
        return AttributionStarter.getAndroidId(host.app.applicationContext)
    }
}
