package com.draritia.genie

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics.ReportConfig
import app.analytics.Reporter2
import app.billing.PayUtils2
import app.billing.PushMessageLogger
import app.core.AnalyticsEventHandler
import app.core.DeviceInfoProvider
import app.core.SdkInitListener
import app.report2.SessionReporter
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.product.base.ui.WebViewActivity
import com.solrodor.kmzs.SessionManager
import com.tools.pay.PaySdk
import com.tools.pay.PushConfig
import login.LoginConfig
import login.callback.KeyParams
import login.callback.PhoneLoginParams
import login.callback.ProtocolParams
import phonelogin.ui.DensityUtil

/**
 * Initialises the SDKs once the privacy consent is given, and is their privacy host: it knows the
 * application, the activity on top, and opens the policy pages for them.
 */
class AppSdkInitializer(val app: Application) : Application.ActivityLifecycleCallbacks {
    /** The activity on top, for the SDKs that show their pages over it. */
    var activity: Activity? = null
    /**
     * This falls back to the application while no activity is resumed.
     */
    val context: Context get() = activity ?: app
    private var initialized = false

    /** Runs once, after the consent. */
    fun init() {
        // Later calls do nothing; the SDKs start once per process.
        if (initialized) return
        initialized = true
        // This is registered only here, so activity stays null until the first resume after
        // consent.
        app.registerActivityLifecycleCallbacks(this)
        SessionManager.initCommManager(app)
        SessionManager.init(app, SessionReporter())
        // The report SDK and the pay SDK start together; the pay part hears back through SdkInitListener.
        // The pay SDK's push centre takes the Umeng key and message secret the report config holds.
        val report = ReportConfig(BASE_TOKEN, false, VERSION_CODE, paidUserCallback = null)
        val push = PushConfig(report.umAppKey, report.umMessageSecret, PushMessageLogger())
        SubInitManager.init(app, SubConfig(BASE_TOKEN, VERSION_CODE, pushConfig = push), SdkInitListener(this), DeviceInfoProvider(this))
        // The purchase page's protocol links (PayUtils2's hooks): the VIP service protocol, and the
        // auto-renewal protocol (app.page.handlers.ActionDispatcher's kind 3 stands here).
        PayUtils2.onBuyAction = { WebViewActivity.WebViewCompanion.start(context, R.string.vip_service_protocol_url, R.string.app_vip_service_protocol_text) }
        // Both hooks read context when clicked, so a page opens over whichever activity is on top
        // at that moment.
        PayUtils2.onCloseAction = { WebViewActivity.WebViewCompanion.start(context, R.string.auto_renewal_protocol_url, R.string.app_auto_renewal_protocol_text) }
        Reporter2.init(app, report)
        // Login, pay, retention and message events of the pay part go to Reporter2.
        PayUtils2.payResultCallback = AnalyticsEventHandler()
        // One user system: the login server knows the device (adid) by the token the pay server knows it by.
        DensityUtil.udid = PaySdk.deviceToken
        val login = LoginConfig("", app.getString(R.string.privacy_policy_url), app.getString(R.string.user_agreement_url))
        PhoneLoginHelper.init(
            app, PhoneLoginParams(login.applicationId, login.versionCode, login.versionName, login.channel, "", isLogined = PaySdk.isLogin()),
            false, KeyParams(login.loginSecret), ProtocolParams(login.agreementUrl, login.privacyUrl)
        )
    }

    /** Called by the pay SDK once its users are known. */
    fun reportSubscriptionStatus() {
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // An older activity's pause arriving after the next one resumed must not clear the newer
        // one.
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** The app's token for its servers: not in the tree, so the package name stands for it (the stand-in servers take any). */
        const val BASE_TOKEN = "com.draritia.genie"
        /**
         * The report and pay configs both take this code, so they always agree.
         */
        const val VERSION_CODE = 100030
        /**
         * This reads App.application, so it must not be touched before App.onCreate sets it.
         */
        val instance: AppSdkInitializer by lazy { AppSdkInitializer(App.application) }
    }
}
