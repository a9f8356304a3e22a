/*
 * Sets up the subscription module once per process: init stores the application, config and
 * listener in this object's shared state, then starts the analytics reporting SDK, then the pay
 * SDK, and finally asks the listener to start OAID and anti-fraud setup. initFunReport builds an
 * SdkConfig, returns early when AnalyticsGate.isMainProcess says no, and otherwise fills
 * AnalyticsConfig before sending device-environment events. Those events cover Huawei install
 * attribution, debuggable or debugger state, USB charging, root, Xposed, emulator signals,
 * accessibility services, VPN, developer options and ADB. The listener's callbacks run from the
 * status handler given to the reporting SDK, so it must be set before reporting starts.
 */
package com.base.subscribe

import app.oaid.OaidCallback
import app.report.NetworkCodes
import app.report.ReportLogger

import phonelogin.ui.AppContextHolder
import common.NetworkMonitorHolder

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep

import com.base.subscribe.bean.HonorInitConfig
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.Env
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import com.tools.pay.platform.initHonor
import com.tools.pay.platform.setHonorSandBoxTest

import oaid.OaidHelper
import stack.ActivityStack
import app.session.UserStore

import report.sdk.core.AccessibilityChecker
import report.sdk.core.EmulatorCheckResult
import report.sdk.core.AnalyticsConfig
import report.sdk.core.PrivacyProvider
import report.sdk.core.PromotionPlan
import report.sdk.core.SdkConfig
import report.sdk.core.PreferenceStore
import report.sdk.core.ReportScheduler
import report.sdk.core.AnalyticsGate
import report.sdk.core.AppStatusHandler
import report.sdk.core.SystemProperties
import report.sdk.core.VpnDetector

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.Locale

import util.LogUtil

import org.json.JSONObject

@Keep
object SubInitManager {
    /**
     * Set by init before reporting starts; the status handler uses safe calls, so callbacks
     * arriving while it is null are ignored.
     */
    var initListener: InitListener? = null
    /**
     * Read by initFunReport, initPaySdk and isForceLoginPay; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var subConfig: SubConfig
    /**
     * Assigned first in init because initFunReport, initPaySdk and getAppContext all read it.
     */
    internal lateinit var application: Application
    /**
     * Copied from config.isDebug in init and only read back through isDeBug().
     */
    private var isDeBug: Boolean = false
    private var TAG = "SubInitManager"
    /**
     * Passed into SdkConfig by initFunReport, so it must be assigned before that call, as init
     * does.
     */
    var privacyProvider: PrivacyProvider? = null

    /**
     * Builds the reporting config from subConfig and the fields above, then sends one-off device
     * checks as events. Everything after the process gate depends on AnalyticsConfig.application
     * and config being set there.
     */
    private fun initFunReport(enableDebug: Boolean, versionCode: Int) {
        val baseToken = subConfig.baseTk
        LogUtil.debug(TAG, "token = {***}")
        // Empty list, so no extra OAID callbacks are handed to the reporting SDK.
        var extraList: List<OaidCallback> = ArrayList()
        // Bridges reporting SDK callbacks to initListener; promotion plans and paid-user
        // confirmation are forwarded, and the other callbacks do nothing.
        val statusHandler = object : AppStatusHandler {
            override fun onPromotionPlanLoaded(promotionPlan: PromotionPlan) {
                initListener?.onPromotionPlanLoaded(promotionPlan)
            }

            // Returning false leaves every status payload to the reporting SDK's own handling.
            override fun handleAppStatus(data: JSONObject): Boolean {
                return false
            }

            /**
             * 用户身份已确认，职能初始化反欺诈的SDK
             */
            override fun onPaidUserIdentified() {
                //支付用户确认，准备初始化SDK
                initListener?.initAntiFraud()
            }

            // Extra config strings are accepted and dropped.
            override fun onExtraConfigLoad(config: String?) {}
        }

        // Runs before the process gate, so an empty baseTk throws in every process, not only the
        // main one.
        if (TextUtils.isEmpty(baseToken)) {
            throw RuntimeException("token 不能为空")
        }

        // Channel, proxy, channel code, custom tag and oaid are all left null here, and uploads
        // and heartbeat are switched on.
        val reportConfig = SdkConfig()
        reportConfig.baseToken = baseToken
        reportConfig.channel = null
        reportConfig.statusHandler = statusHandler
        reportConfig.extraList = extraList
        reportConfig.isDebug = enableDebug
        reportConfig.enableUpload = true
        // Because this is false, the prefs-clearing branch below is skipped.
        reportConfig.clearPrefs = false
        reportConfig.proxy = null
        reportConfig.channelCode = null
        reportConfig.privacyProvider = privacyProvider
        reportConfig.customTag = null
        reportConfig.enableHeartbeat = true
        reportConfig.oaid = null

        // Nothing is configured, tracked or scheduled when ReportUtils.shouldInit declines;
        // AnalyticsConfig.application and config are only set after this check passes, and the later
        // tracking calls depend on them.
        if (!AnalyticsGate.isMainProcess(application, reportConfig.channel)) {
            return
        }
        // AnalyticsConfig.application and config must be set before any FunReport.track call below.
        AnalyticsConfig.application = application
        AnalyticsConfig.config = reportConfig
        // Clearing runs before the alive timestamp is written below, so a cleared store still ends
        // up holding the fresh time.
        if (reportConfig.clearPrefs) {
            PreferenceStore.getPrefs().edit().clear().apply()
        }

        val manufacturer = Build.MANUFACTURER
        ReportLogger.logMessage("queryAttribution Build.MANUFACTURER = " + manufacturer)
        val aliveParams = HashMap<String, Any>()
        // Matches "HUAWEI" or "huawei" alike; on any other maker the alive event goes out with
        // empty parameters.
        if (manufacturer.equals("huawei", ignoreCase = true)) {
            // Install attribution exposed by the Huawei app market
            val attribution = HashMap<String, Any>()
            val reportContext = AnalyticsConfig.application
            val resolver = reportContext.contentResolver
            val selectionArgs = arrayOf(reportContext.packageName)
            try {
                // The package name is the only selection argument; use closes the cursor, and any
                // exception is caught below and only logged.
                resolver.query(
                    Uri.parse("content://com.huawei.appmarket.commondata/item/5"),
                    null, null, selectionArgs, null
                ).use { cursor ->
                    if (cursor != null) {
                        ReportLogger.logMessage("HuaweiAttribution query success.")
                        cursor.moveToFirst()
                        // Columns 1 to 5 are read by position; with too few columns nothing is
                        // stored, so attribution stays empty.
                        if (cursor.columnCount > 4) {
                            val enterAgTime = cursor.getString(1)
                            val installTime = cursor.getString(2)
                            val downloadTime = cursor.getString(3)
                            val trackId = cursor.getString(4)
                            val referrer = cursor.getString(5)
                            ReportLogger.logAll(
                                "HuaweiAttribution enterAgTime =", enterAgTime,
                                ", installTime =", installTime,
                                ", downloadTime =", downloadTime,
                                ", trackId =", trackId,
                                ", referrer =", referrer
                            )
                            attribution["enterAgTime"] = enterAgTime
                            attribution["installTime"] = installTime
                            attribution["downloadTime"] = downloadTime
                            attribution["referrer"] = referrer
                            attribution["trackId"] = trackId
                        } else {
                            ReportLogger.logMessage("HuaweiAttribution query success, but not support.")
                        }
                    } else {
                        ReportLogger.logMessage("HuaweiAttribution query failed. cursor = null")
                    }
                }
            } catch (e: Exception) {
                ReportLogger.logAll("HuaweiAttribution query failed. exception =", Log.getStackTraceString(e))
            }
            // The separate attribution event is sent only when values were read, while the alive
            // event below always goes out.
            if (attribution.isNotEmpty()) {
                AnalyticsConfig.onEvent("huawei_attribution", attribution, true)
            }
            // The same keys are merged into xh_alive; for example, a device with a trackId sends
            // it in both events.
            aliveParams.putAll(attribution)
        }
        AnalyticsConfig.onEvent("xh_alive", aliveParams, false)
        // Stores when this alive event was sent, in milliseconds since the epoch, under a fixed
        // prefs key.
        PreferenceStore.getPrefs().edit().putLong("key_event_time_xh_alive", System.currentTimeMillis()).apply()

        val deviceParams = HashMap<String, Any>()
        deviceParams["model"] = Build.MODEL
        deviceParams["manu"] = Build.MANUFACTURER
        AnalyticsConfig.onEvent("xh_device", deviceParams, false)

        // Bit 2 of applicationInfo.flags is ApplicationInfo.FLAG_DEBUGGABLE, so the event marks a
        // debuggable build.
        if ((AnalyticsConfig.application.applicationInfo.flags and 2) != 0) {
            AnalyticsConfig.onEvent("xh_is_db_mode", null, false)
        }
        if (Debug.isDebuggerConnected()) {
            AnalyticsConfig.onEvent("xh_is_debugger_cond", null, false)
        }
        // Registering a null receiver for the sticky battery broadcast just returns the last
        // battery intent without listening.
        val batteryStatus = AnalyticsConfig.application.registerReceiver(
            null,
            IntentFilter("android.intent.action.BATTERY_CHANGED")
        )
        // A plugged value of 2 is BatteryManager.BATTERY_PLUGGED_USB; AC, wireless or unplugged
        // states send nothing.
        if (batteryStatus != null && batteryStatus.getIntExtra("plugged", -1) == 2) {
            AnalyticsConfig.onEvent("xh_is_plugged_usb", null, false)
        }
        val secure = AnalyticsGate.getSystemProperty("ro.secure")
        // Groups as (secure is "0") or isRooted(), so either condition alone triggers the event.
        if (secure != null && "0" == secure || AnalyticsGate.isRooted()) {
            AnalyticsConfig.onEvent("xh_is_root", null, false)
        }

        // Walk the current stack to spot an Xposed hook
        try {
            // Throwing and catching at once captures the current call stack, which is then scanned
            // for an Xposed bridge frame.
            throw Exception("gg")
        } catch (e: Exception) {
            for (element in e.stackTrace) {
                if (element.className.contains("de.robv.android.xposed.XposedBridge")) {
                    AnalyticsConfig.onEvent("xh_is_xposed_ext", null, false)
                    break
                }
            }
        }

        // AnalyticsConfig.application was set above, so the throw is reached only if that value is
        // null.
        val checkContext = AnalyticsConfig.application ?: throw IllegalArgumentException("context must not be null")

        // Each probe yields 0 = unknown, 1 = emulator, 2 = real device; unknown probes add to the suspect count
        val isEmulator = run probes@{
            // Counts probes that could not decide; any probe that returns emulator ends the block
            // at once with true.
            var suspectCount = 0

            val hardware = SystemProperties.getSystemPropertyOrNull("ro.hardware")
            val hardwareResult = if (hardware == null) {
                EmulatorCheckResult(0)
            } else {
                when (hardware.lowercase(Locale.getDefault())) {
                    "cancro", "vbox86", "nox", "ttvm", "vbox", "intel", "android_x86" -> EmulatorCheckResult(1)
                    else -> EmulatorCheckResult(2)
                }
            }
            // State 2 means real device and adds nothing; for example, ro.hardware "vbox86"
            // returns true here and skips every later probe.
            when (hardwareResult.state) {
                0 -> suspectCount++
                1 -> return@probes true
            }

            val flavor = SystemProperties.getSystemPropertyOrNull("ro.build.flavor")
            val flavorResult = if (flavor == null) {
                EmulatorCheckResult(0)
            } else {
                val value = flavor.lowercase(Locale.getDefault())
                EmulatorCheckResult(if (value.contains("vbox") || value.contains("sdk_gphone")) 1 else 2)
            }
            when (flavorResult.state) {
                0 -> suspectCount++
                1 -> return@probes true
            }

            val model = SystemProperties.getSystemPropertyOrNull("ro.product.model")
            val modelResult = if (model == null) {
                EmulatorCheckResult(0)
            } else {
                val value = model.lowercase(Locale.getDefault())
                EmulatorCheckResult(
                    if (value.contains("google_sdk") || value.contains("emulator")
                        || value.contains("android sdk built for x86")
                    ) 1 else 2
                )
            }
            when (modelResult.state) {
                0 -> suspectCount++
                1 -> return@probes true
            }

            val productManufacturer = SystemProperties.getSystemPropertyOrNull("ro.product.manufacturer")
            val manufacturerResult = if (productManufacturer == null) {
                EmulatorCheckResult(0)
            } else {
                val value = productManufacturer.lowercase(Locale.getDefault())
                EmulatorCheckResult(if (value.contains("genymotion") || value.contains("netease")) 1 else 2)
            }
            when (manufacturerResult.state) {
                0 -> suspectCount++
                1 -> return@probes true
            }

            val board = SystemProperties.getSystemPropertyOrNull("ro.product.board")
            val boardResult = if (board == null) {
                EmulatorCheckResult(0)
            } else {
                val value = board.lowercase(Locale.getDefault())
                EmulatorCheckResult(if (value.contains("android") || value.contains("goldfish")) 1 else 2)
            }
            when (boardResult.state) {
                0 -> suspectCount++
                1 -> return@probes true
            }

            val platform = SystemProperties.getSystemPropertyOrNull("ro.board.platform")
            val platformResult = if (platform == null) {
                EmulatorCheckResult(0)
            } else {
                EmulatorCheckResult(if (platform.lowercase(Locale.getDefault()).contains("android")) 1 else 2)
            }
            when (platformResult.state) {
                0 -> suspectCount++
                1 -> return@probes true
            }

            val baseband = SystemProperties.getSystemPropertyOrNull("gsm.version.baseband")
            val basebandResult = if (baseband == null) {
                EmulatorCheckResult(0)
            } else {
                EmulatorCheckResult(if (baseband.contains("1.0.0.0")) 1 else 2)
            }
            when (basebandResult.state) {
                0 -> suspectCount++
                1 -> return@probes true
            }

            // Each missing hardware feature (camera flash, camera, bluetooth) adds one to the
            // count without ending the probe.
            if (!checkContext.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                suspectCount++
            }
            if (!checkContext.packageManager.hasSystemFeature("android.hardware.camera")) {
                suspectCount++
            }
            if (!checkContext.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
                suspectCount++
            }

            // Read our own cgroup through a shell; no output counts as suspicious
            var process: Process? = null
            var output: BufferedOutputStream? = null
            var input: BufferedInputStream? = null
            // Starts a shell, writes the cat command plus a newline, closes stdin so the shell
            // exits, and reads the output after waitFor. Any exception yields null.
            val cgroup: String? = try {
                process = Runtime.getRuntime().exec("sh")
                output = BufferedOutputStream(process.outputStream)
                input = BufferedInputStream(process.inputStream)
                output.write("cat /proc/self/cgroup".toByteArray())
                output.write(10)
                output.flush()
                output.close()
                process.waitFor()
                AnalyticsGate.readStream(input)
            } catch (e: Exception) {
                null
            } finally {
                // Streams are closed and the process destroyed on both paths; a close failure is
                // only printed.
                try {
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                process?.destroy()
            }
            if (cgroup == null) {
                suspectCount++
            }

            // Up to three unsure signals counts as a real device but is still reported. For
            // example, two unreadable properties plus no flash gives 3, so xh_maybe_emulator goes
            // out with suspectCount 3 and the result is false, while 4 or more returns true.
            if (suspectCount <= 3) {
                val params = HashMap<String, Any>()
                params["suspectCount"] = suspectCount
                AnalyticsConfig.onEvent("xh_maybe_emulator", params, false)
                return@probes false
            }
            true
        }
        if (isEmulator) {
            AnalyticsConfig.onEvent("xh_is_emulator", null, false)
        }

        // Enabled service names are joined with a trailing comma, such as "a,b,", and the
        // StringBuilder itself is put in the params.
        val enabledServices = AccessibilityChecker.getEnabledServices(AnalyticsConfig.application)
        if (enabledServices.isNotEmpty()) {
            val params = HashMap<String, Any>()
            val builder = StringBuilder()
            for (service in enabledServices) {
                builder.append(service)
                builder.append(",")
            }
            params["acb_ss"] = builder
            AnalyticsConfig.onEvent("xh_is_acb_enabled", params, false)
        }
        if (VpnDetector.isVpnActive()) {
            AnalyticsConfig.onEvent("xh_is_vpn2", null, false)
        }
        // Transport 4 is NetworkCapabilities.TRANSPORT_VPN; this check uses the active network,
        // while VpnDetector above is a separate test reported as xh_is_vpn2.
        val connectivityManager = AnalyticsConfig.application.getSystemService(ConnectivityManager::class.java)
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null && capabilities.hasTransport(4)) {
                    AnalyticsConfig.onEvent("xh_is_vpn", null, false)
                }
            }
        }
        // Both settings default to 0 when missing, so a missing setting sends no event.
        if (Settings.Secure.getInt(AnalyticsConfig.application.contentResolver, "development_settings_enabled", 0) != 0) {
            AnalyticsConfig.onEvent("xh_is_development_enabled", null, false)
        }
        if (Settings.Global.getInt(AnalyticsConfig.application.contentResolver, "adb_enabled", 0) != 0) {
            AnalyticsConfig.onEvent("xh_is_adb_enabled", null, false)
        }

        // Scheduled before the OAID branch, so it runs whether or not start() is reached.
        ReportScheduler.scheduleFlush()
        // reportConfig.oaid is set to null above, so this is always "" and the branch below is
        // taken.
        val oaid = reportConfig.oaid ?: ""
        AnalyticsConfig.oaid = oaid
        // With no OAID, an asynchronous fetch is started and the method returns before
        // AnalyticsConfig.start().
        if (TextUtils.isEmpty(oaid)) {
            OaidHelper.fetchOaid(application, NetworkCodes())
            return
        }
        Log.d("FunReportSdk", "初始化传入oaid=" + AnalyticsConfig.oaid)
        AnalyticsConfig.start()
    }

    /**
     * Initialises PaySdk with the debug flag, environment and push config, then adds Honor pay
     * only when the device supports it and a Honor config is given.
     */
    private fun initPaySdk(
        env: Env,
        enableDebug: Boolean,
        honorInitConfig: HonorInitConfig? = null
    ) {
        PaySdk.init(
            application, PayConfig(
                debug = enableDebug,
                env = env,
                pushConfig = subConfig.pushConfig
            )
        )

        if (PaySdkManager.isSupportHonorPay()) {
            honorInitConfig?.let {
                PaySdk.initHonor(
                    it.appId,
                    it.cpId,
                    it.callback
                )
                // Sandbox mode follows the debug flag, so debug builds talk to the Honor test
                // environment.
                PaySdk.setHonorSandBoxTest(enableDebug)
            }
        }
    }


    /**
     * Needs init to have run first, since application is lateinit.
     */
    internal fun getAppContext(): Context = application.applicationContext
    fun isDeBug(): Boolean = isDeBug
    fun isForceLoginPay(): Boolean = subConfig.isForceLoginPay

    /**
     * Entry point; call it once before any other member, because the getters and both SDK setups
     * read the fields assigned here. Field assignment comes first, then context holders, then the
     * network callback, then reporting, pay, OAID and anti-fraud in that order.
     */
    fun init(app: Application, config: SubConfig, initListener: InitListener, privacyProvider: PrivacyProvider? = null) {
        SubInitManager.application = app
        SubInitManager.subConfig = config
        SubInitManager.privacyProvider = privacyProvider
        // Logging the full config happens only when its isDebug flag is set.
        isDeBug = config.isDebug

        if (config.isDebug) {
            LogUtil.debug(TAG, "配置项参数 config->${config}")
        }

        // Context holders and the activity stack are filled before reporting starts, so code
        // reached from those SDKs can use them.
        AppContextHolder.appContext = application
        ActivityStack.register(app)
        UserStore.appContext = app
        SubInitManager.initListener = initListener
        // Start listening for default network changes
        val networkMonitor = NetworkMonitorHolder.get()
        val networkCallback = networkMonitor.networkCallback
        // Registration is skipped when the holder has no callback, or no ConnectivityManager.
        if (networkCallback != null) {
            networkMonitor.connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }
        // initListener is already set here, so promotion-plan and paid-user callbacks can reach it
        // as soon as reporting starts.
        initFunReport(subConfig.isDebug, subConfig.versionCode)
        initPaySdk(subConfig.env, subConfig.isDebug, subConfig.honorInitConfig)
        initListener.initOaId()
        // initAntiFraud is called here on every init, and the status handler may call it again
        // when a paid user is confirmed.
        initListener.initAntiFraud()

    }

    /**
     * Forwards the flag to SkuDataHolder and keeps no state of its own.
     */
    fun setAllowExternalEmpty(allow: Boolean) {
        SkuDataHolder.setAllowExternalEmpty(allow)
    }
}
