/*
 * Acts as the single entry point of a payment and subscription SDK. init scans the app's manifest
 * meta-data for payment platform objects and registers each in ChannelRegistry under its channel,
 * then starts PayCore, optional anti-fraud and push. Query methods either delegate to Request or
 * PayCore, or build an OkHttp call against Request.baseUrl() and suspend until a callback resumes
 * the continuation. pay and login look up the platform registered for a channel; pay shows a
 * loading indicator and passes a PayResultCallback that updates userFlow, hides loading and
 * reports the outcome. init or initContext must run first, because most methods read the lateinit
 * context.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.tools.pay.utils.Logger
import com.tools.pay.utils.PayUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import antifraud.AntiFraud
import oaid.OaidHelper

/**
 * init and initContext store only the application context, but loadingDialog keeps the Activity it
 * was built with until hideLoading clears it.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {
    // 支付结果
    /** 成功 */
    const val PAY_RESULT_SUCCESS = 0

    /**
     * These codes arrive in PayCallback.onFail; PayResultCallback turns each into a default
     * message when the platform supplies none.
     */
    const val PAY_RESULT_OTHER_ERROR = -1
    const val PAY_RESULT_USER_CANCEL = -2
    const val PAY_RESULT_ORDER_ERROR = -3

    /** 未签约 */
    const val PAY_RESULT_NOT_SIGN = -4

    /** 参数信息不全 */
    const val PAY_RESULT_PARAM_ERROR = -99

    /**
     * The default message for this code includes the channel's app name from getPayChannelAppName.
     */
    const val PAY_RESULT_NOT_INSTALL = -10

    // 支付类型
    const val PAY_CHANNEL_NONE = -1
    /**
     * Channel values are the keys of ChannelRegistry.platforms, since each registered platform is
     * stored under its own payChannel.
     */
    const val PAY_CHANNEL_WX = 0
    const val PAY_CHANNEL_ALI = 1
    const val PAY_CHANNEL_HUAWEI = 5
    const val PAY_CHANNEL_HONOR = 7
    const val PAY_CHANNEL_XIAOMI = 8

    // 签约类型
    const val SIGN_TYPE_SIGN_ONLY = 0
    const val SIGN_TYPE_PAY = 1

    // 用户协议页面key
    const val PAGE_USER_AGREEMENT = "user_agreement"
    const val PAGE_PRIVACY = "privacy"

    // 商品类型
    /** 一次买断型 */
    const val SKU_TYPE_DISPOSABLE = 1

    /** 订阅型 */
    const val SKU_TYPE_SUBSCRIBE = 2

    /** 消耗类 */
    const val SKU_TYPE_CONSUME = 3

    const val REQUEST_CODE_PURCHASE = 61001
    const val REQUEST_CODE_LOGIN = 61002

    /**
     * Read by isVip, isLogin and getUserId, and written by PayResultCallback.onSuccess.
     */
    val userFlow = PayCore.userState

    /**
     * Before init this returns a new default PayConfig on every read.
     */
    val payConfig: PayConfig
        get() = currentConfig ?: PayConfig()

    fun isVip(): Boolean {
            // PayPrefs is consulted whenever the ?. chain yields null, which includes the case
            // where no user is loaded yet.
            return userFlow.value?.isVip ?: PayPrefs.isVip
        }

    fun isLogin(): Boolean {
            val user = userFlow.value
            // Once a user is loaded, only a non-blank third-party id counts as logged in. A loaded
            // user with a blank id gives false even if PayPrefs says logged in.
            if (user != null) {
                return !user.paymentThirdPlatformUserId.isNullOrBlank()
            }
            return PayPrefs.isLogin
        }

    suspend fun queryUser(): User? {
        return PayCore.instance.fetchUserInfo()
    }

    /**
     * Recomputed through PayCore on every read.
     */
    val deviceToken: String
        get() = PayCore.instance.getDeviceId()

    suspend fun createSkuPayOrder(
        skuId: String?,
        customData: Map<String, Any>? = null,
    ): CommonPayReq? {
        return Request.createSkuPayOrder(skuId, customData)
    }

    suspend fun querySkus(
        page: String? = null,
        autoQueryThirdSku: Boolean = false,
    ): List<Sku>? {
        return PayCore.instance.fetchSkus(page, autoQueryThirdSku)
    }

    /**
     * 检测支付结果
     */
    suspend fun queryPayOrderStatus(payOrderId: String?): PayOrderStatus? =
        suspendCancellableCoroutine { cont ->
            val url = Request.baseUrl() + "/api/v1/sku/payment/$payOrderId"
            val req = okhttp3.Request.Builder().url(url).get().build()
            Request.client().newCall(req).enqueue(PayOrderStatusCallback(cont))
        }

    /**
     * The loaded user's id comes first, then the stored id; the result is null only when both are
     * missing.
     */
    fun getUserId(): String? = userFlow.value?.id ?: PayPrefs.userId

    /**
     * Never null: with no user id, the device token is used instead.
     */
    fun getPaymentUserId(): String = getUserId() ?: deviceToken
    /**
     * Reading this before init or initContext throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    /**
     * Null until init; the payConfig getter and both loading methods read it.
     */
    private var currentConfig: PayConfig? = null

    /**
     * Used only when the configured uiBridge supplies no matching hook.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * A null activity is ignored. Otherwise the host's hideLoading hook is used if present, or
     * else the built-in dialog is dismissed and dropped.
     */
    internal fun hideLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (currentConfig?.uiBridge?.hideLoading != null) {
            currentConfig?.uiBridge?.hideLoading?.invoke(activity)
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * The dialog is created once and reused, so after a later call with a different Activity it
     * still belongs to the first Activity until hideLoading clears it.
     */
    internal fun showLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (currentConfig?.uiBridge?.showLoading != null) {
            currentConfig?.uiBridge?.showLoading?.invoke(activity)
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.show()
            }
        }
    }

    /**
     * SDK 初始化
     */
    fun init(
        context: Context,
        payConfig: PayConfig,
        initListener: InitListener? = null,
    ) {
        // The application context is stored so the object outlives any Activity passed in.
        this.context = context.applicationContext
        Logger.enable = payConfig.logEnable
        currentConfig = payConfig
        // Touching the instance makes ChannelRegistry initialise before its platforms map is
        // written below.
        ChannelRegistry.instance // 加载类
        // 注册 meta-data 中声明的支付平台
        try {
            // Every meta-data entry whose value equals the string "PAY_PLATFORM" is taken as the
            // class name of a Kotlin object. For example, key "com.x.SomePlatform" loads that
            // class and reads its static INSTANCE field.
            val info =
                context
                    .getPackageManager()
                    .getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA,
                    )
            val metaData = info.metaData
            if (metaData != null) {
                for (key in metaData.keySet()) {
                    if ("PAY_PLATFORM" == metaData.get(key)) {
                        // Each key has its own try, so one class that fails to load or lacks
                        // INSTANCE does not stop the others from registering.
                        try {
                            val clazz = Class.forName(key)
                            val field = clazz.getField("INSTANCE")
                            val obj = field.get(null)
                            if (obj is IPlatform) {
                                obj.init(context)
                                // If two objects report the same payChannel, the one met later in
                                // keySet iteration replaces the earlier one.
                                ChannelRegistry.platforms[obj.payChannel] = obj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("register platforms ${ChannelRegistry.platforms}")
        // PayCore and anti-fraud start only when this check passes, but the push setup below runs
        // either way.
        if (LoadChatCoroutine.check(context)) {
            PayCore.instance.init(initListener)
            if (payConfig.initAntiFraud) {
                // Any failure while reading the OAID or starting anti-fraud is swallowed, so init
                // still reaches the push setup.
                try {
                    val oaid = OaidHelper.getOaid(context)
                    AntiFraud.instance.init(
                        context,
                        oaid,
                        deviceToken,
                    )
                } catch (_: Throwable) {
                }
            }
        }
        payConfig.pushConfig?.let {
            PayPush.init(context, it.appKey, it.messageSecret, it.pushMessageHandler)
        }
    }

    /**
     * Sets only context. Strings and package checks then work, but no platforms are registered, so
     * login and pay report an unsupported channel.
     */
    fun initContext(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * The default channel 1 is PAY_CHANNEL_ALI. The POST carries an empty JSON object as its body.
     */
    suspend fun cancelSubscribe(payChannel: Int = 1): BaseResponse<Boolean>? =
        suspendCancellableCoroutine { cont ->
            val url =
                Request.baseUrl() + "/api/v1/sku/payment/unsubscribe" +
                    "?payChannel=$payChannel"
            val req =
                okhttp3.Request
                    .Builder()
                    .url(url)
                    .post(emptyMap<String, Any>().toJsonBody())
                    .build()
            Request.client().newCall(req).enqueue(CancelCallback(cont))
        }

    /**
     * 退款与反馈
     */
    suspend fun refund(
        payOrderId: String?,
        channel: Int,
    ): BaseResponse<String>? =
        suspendCancellableCoroutine { cont ->
            val url = Request.baseUrl() + "/api/v1/refund/refundAndFeedback"
            // Apart from payOrderId and channel, every field is fixed: a constant reason,
            // refundOptions 3, unsign true and empty strings for the rest.
            val body =
                mapOf(
                    "payOrderId" to payOrderId, // 支付订单号
                    "channel" to channel, // 渠道
                    "reason" to "用户主动退款", // 退款原因
                    "refundOptions" to 3,
                    "unsign" to true, // 是否解约
                    "thirdAppId" to "", // 渠道appId
                    "complainEventId" to "", // 投诉id
                    "feedbackCode" to "",
                    "feedbackContent" to "", // 问题描述
                    "source" to "",
                )
            val req =
                okhttp3.Request
                    .Builder()
                    .url(url)
                    .post(body.toJsonBody())
                    .build()
            Request.client().newCall(req).enqueue(CancelCallback(cont))
        }

    /**
     * Returns true only when the response's message reports success; a null response gives false.
     */
    suspend fun clearVip(): Boolean {
        val res =
            suspendCancellableCoroutine<BaseResponse<Any>?> { cont ->
                val url = Request.baseUrl() + "/api/v1/vip/stop/time"
                val req =
                    okhttp3.Request
                        .Builder()
                        .url(url)
                        .post(emptyMap<String, Any>().toJsonBody())
                        .build()
                Request.client().newCall(req).enqueue(CancelCallback(cont))
            }
        return res?.message?.isSuccess() == true
    }

    /**
     * Passes name and pwd straight to Request, whose result (possibly null) is returned unchanged.
     */
    suspend fun addVipDay(
        name: String?,
        pwd: String?,
    ): Boolean? =
        Request.addVipDay(
            name,
            pwd,
        )

    suspend fun querySubscribeInfo(payChannel: Int? = null): SubscribeInfo? =
        Request.querySubscribeInfo(payChannel)

    suspend fun querySubscribeRecord(): List<SubscribeRecord>? =
        suspendCancellableCoroutine { cont ->
            val url = Request.baseUrl() + "/api/v1/user/subscribe/record"
            val req =
                okhttp3.Request
                    .Builder()
                    .url(url)
                    .get()
                    .build()
            Request.client().newCall(req).enqueue(SubscribeRecordListCallback(cont))
        }

    /**
     * 查询接口套餐登记的内容
     */
    suspend fun queryFunctionalPlan(): FunctionalPlan? =
        suspendCancellableCoroutine { cont ->
            val url = Request.baseUrl() + "/ap1/v1/functional/find/code"
            val req =
                okhttp3.Request
                    .Builder()
                    .url(url)
                    .get()
                    .build()
            Request.client().newCall(req).enqueue(FunctionalPlanCallback(cont))
        }

    /**
     * 查询接口套餐分组登记的内容
     */
    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? =
        suspendCancellableCoroutine { cont ->
            val url = Request.baseUrl() + "/api/v1/functional/find/group/code"
            val req =
                okhttp3.Request
                    .Builder()
                    .url(url)
                    .get()
                    .build()
            Request.client().newCall(req).enqueue(FunctionalPlanGroupCallback(cont))
        }

    suspend fun queryPkgConfig(): PkgConfig? =
        suspendCancellableCoroutine { cont ->
            val url = Request.baseUrl() + "/api/v1/sku/config"
            val req =
                okhttp3.Request
                    .Builder()
                    .url(url)
                    .get()
                    .build()
            Request.client().newCall(req).enqueue(PkgConfigCallback(cont))
        }

    fun setCustomData(
        productId: String?,
        customData: Map<String, Any?>?,
    ) {
        PayPrefs.saveCustomMap(productId, customData)
    }

    /**
     * The key is built as "k_custom_" plus productId, so a null id reads "k_custom_null". A
     * missing entry yields "", which Gson parses to null.
     */
    fun getCustomData(productId: String?): Map<String, Any>? {
        val json = PayPrefs.prefs.getString("k_custom_$productId", "")
        return GsonHolder.gson.fromJson<Map<String, Any>>(
            json,
            object : TypeToken<Map<String, Any>>() {}.type,
        )
    }

    /**
     * commit writes synchronously and wipes every key in PayPrefs.prefs, including stored custom
     * data.
     */
    fun clearAll() {
        PayPrefs.prefs.edit().clear().commit()
    }

    /**
     * Returns PayCore.checkAuthState's result; nothing in this method clears local state itself.
     */
    suspend fun logout(): Boolean {
        return PayCore.instance.checkAuthState()
    }

    fun onLoginSuccess() {
        PayPrefs.isFirstOpen = false
    }

    suspend fun unregister(): Boolean? {
        return PayCore.instance.cancelAccount()
    }

    fun loginAlipay(activity: Activity, listener: LoginListener?) {
        login(
            LoginRequest(
                activity = activity,
            ),
            payChannel = PAY_CHANNEL_ALI,
            listener = listener,
        )
    }

    /**
     * The listener is kept in a field on WeChatPlatform, so a second call replaces the first
     * listener.
     */
    fun getWeChatAuthCode(wxAppId: String, listener: AuthCodeListener?) {
        WeChatPlatform.loginListener = listener
        WeChatPlatform.startAuth(wxAppId)
    }

    fun loginWeChat(wxAppId: String, listener: LoginListener?) {
        login(
            LoginRequest(
                data = wxAppId,
            ),
            payChannel = PAY_CHANNEL_WX,
            listener = listener,
        )
    }

    /**
     * An unregistered channel is reported to the listener as PAY_RESULT_PARAM_ERROR with an empty
     * messageInfo; otherwise the platform handles the whole login.
     */
    fun login(request: LoginRequest, payChannel: Int, listener: LoginListener?) {
        val platform = ChannelRegistry.platforms[payChannel]
        if (platform == null) {
            Logger.d("not support login, payChannel=$payChannel")
            listener?.onError(
                code = PAY_RESULT_PARAM_ERROR,
                messageInfo = "",
                message = context.getString(R.string.pay_sdk_not_support_login),
            )
            return
        }

        platform.login(request, listener)
    }

    /**
     * The application context is used here, so FLAG_ACTIVITY_NEW_TASK is required. Any failure,
     * such as no app handling the URI, is ignored.
     */
    fun openAlipaySettingPage() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.context.startActivity(intent)
        } catch (_: Throwable) {
        }
    }

    /**
     * Channels outside the five listed, including PAY_CHANNEL_NONE, map to "".
     */
    fun getPayChannelAppName(payChannel: Int): String {
        return when (payChannel) {
            PAY_CHANNEL_ALI -> context.getString(R.string.pay_sdk_alipay_app)
            PAY_CHANNEL_WX -> context.getString(R.string.pay_sdk_wx_app)
            PAY_CHANNEL_HUAWEI -> context.getString(R.string.pay_sdk_huawei_pay)
            PAY_CHANNEL_HONOR -> context.getString(R.string.pay_sdk_honor_pay)
            PAY_CHANNEL_XIAOMI -> context.getString(R.string.pay_sdk_xiaomi_pay)
            else -> ""
        }
    }

    /**
     * Only four channels have a package name. PAY_CHANNEL_XIAOMI falls into else, gets "" and
     * returns false without any package lookup.
     */
    fun isAppInstalled(payChannel: Int): Boolean {
        val packageName: String = when (payChannel) {
            PAY_CHANNEL_HONOR -> "com.hihonor.id"
            PAY_CHANNEL_HUAWEI -> "com.huawei.hwid"
            PAY_CHANNEL_WX -> "com.tencent.mm"
            PAY_CHANNEL_ALI -> "com.eg.android.AlipayGphone"
            else -> ""
        }
        return if (packageName.isEmpty()) {
            false
        } else {
            isInstalled(context, packageName)
        }
    }

    /**
     * True if any returned channel status is signed; a null or empty list gives false.
     */
    suspend fun isOnSubscribe(): Boolean {
        val subscribeStatus = querySubscribeStatus()
        if (subscribeStatus.isNullOrEmpty()) {
            return false
        }
        return subscribeStatus.any { it.isSign }
    }

    /**
     * 查询单个用户是否已签约, 可查多个渠道的签约状态
     */
    suspend fun querySubscribeStatus(): List<SubscribeStatus>? =
        suspendCancellableCoroutine { cont ->
            val str =
                GsonHolder.gson.toJson(
                    listOf(
                        mapOf(
                            "pkg" to context.packageName,
                            "token" to deviceToken,
                        ),
                    ),
                )
            val url = Request.baseUrl() + "/api/v1/user/sign/info"
            val req =
                okhttp3.Request
                    .Builder()
                    .url(url)
                    .post(str.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
            Request.client().newCall(req).enqueue(SubscribeStatusCallback(cont))
        }

    /**
     * Bridges a platform's PayCallback into the SDK's loading state, userFlow and the caller's
     * lambdas for a single sku.
     */
    internal class PayResultCallback(
        private val activity: Activity?,
        private val paySuccess: ((Sku) -> Unit)?,
        private val sku: Sku,
        private val payFail: ((Sku, Int, String) -> Unit)?,
    ) : PayCallback {
        /**
         * The ordering is deliberate. The local user is marked VIP at once, loading is hidden, a
         * server refresh is scheduled one second later, and paySuccess runs immediately, before
         * that refresh.
         */
        override fun onSuccess() {
            Reporter.onEvent("pay_suc")
            val user = userFlow.value
            // 先在本地更新用户状态，稍后再从服务端刷新
            userFlow.value = user?.copy(vip = 1)
            hideLoading(activity)
            // A fresh MainScope is launched on each success and is never cancelled here.
            MainScope().launch {
                delay(1000L)
                queryUser()
            }
            paySuccess?.invoke(sku)
        }

        override fun onFail(
            errCode: Int,
            errObj: String?,
        ) {
            // A message supplied by the platform is kept as is; only a null message is replaced by
            // the default for errCode, with unknown codes using the generic failure text.
            var errObj = errObj
            if (errObj == null) {
                errObj =
                    when (errCode) {
                        PAY_RESULT_OTHER_ERROR ->
                            context.getString(
                                R.string.pay_sdk_failed_to_pay,
                            )

                        PAY_RESULT_NOT_SIGN ->
                            context.getString(
                                R.string.pay_sdk_failed_to_sign,
                            )

                        PAY_RESULT_ORDER_ERROR ->
                            context.getString(
                                R.string.pay_sdk_failed_to_pay_no_order,
                            )

                        PAY_RESULT_USER_CANCEL ->
                            context.getString(
                                R.string.pay_sdk_failed_to_pay_user_cancel,
                            )

                        PAY_RESULT_NOT_INSTALL ->
                            context.getString(
                                R.string.pay_sdk_failed_not_install,
                                getPayChannelAppName(sku.payChannel),
                            )

                        else ->
                            context.getString(
                                R.string.pay_sdk_failed_to_pay,
                            )
                    }
            }
            onPayFailed(activity, sku, errCode, errObj, payFail)
        }
    }

    /**
     * 打开签约信息页
     */
    fun openSubscribeInfoPage(
        context: Context,
        payChannels: IntArray = intArrayOf(PAY_CHANNEL_ALI),
    ) {
        SubInfoActivity.launch(context, payChannels = payChannels)
    }

    /**
     * 打开签约信息页
     * 自动判断华为、荣耀、小米以及支付宝
     */
    fun openSubscribeInfoPage(activity: Activity) {
        // The order is Huawei, Honor and Xiaomi if the device supports them, with Alipay always
        // added last.
        val payChannels = mutableListOf<Int>()
        if (PayUtils.isSupportHuaweiPay()) {
            payChannels.add(PAY_CHANNEL_HUAWEI)
        }
        if (PayUtils.isSupportHonorPay()) {
            payChannels.add(PAY_CHANNEL_HONOR)
        }
        if (PayUtils.isSupportXiaomiPay()) {
            payChannels.add(PAY_CHANNEL_XIAOMI)
        }
        payChannels.add(PAY_CHANNEL_ALI)
        openSubscribeInfoPage(activity, payChannels.toIntArray())
    }

    fun openSubscribeRecordPage(context: Context) {
        SubRecordActivity.launcher.start(context)
    }

    /**
     * Looks up the platform for sku.payChannel. An unregistered channel fails through onPayFailed
     * without showing loading; otherwise loading is shown and the platform's callback decides the
     * outcome.
     */
    fun pay(
        activity: Activity?,
        sku: Sku,
        customData: Map<String, Any>? = null,
        onSuccess: ((Sku) -> Unit)? = null,
        onFail: ((Sku, Int, String) -> Unit)? = null,
    ) {
        Logger.d("pay $sku")
        val payChannel = sku.payChannel
        val platform = ChannelRegistry.platforms[payChannel]
        if (platform == null) {
            Logger.d("not support pay channel ${sku.payChannel}")
            onPayFailed(
                activity,
                sku,
                PAY_RESULT_OTHER_ERROR,
                context.getString(R.string.pay_sdk_not_support),
                onFail,
            )
            return
        }
        showLoading(activity)

        val payCallback =
            PayResultCallback(
                activity,
                onSuccess,
                sku,
                onFail,
            )
        platform.pay(
            request =
                PayRequest(
                    activity = activity,
                    sku = sku,
                    customData = customData,
                ),
            callback = payCallback,
        )
    }

    /**
     * Always hides loading first. A supplied callback takes the place of the dialog; with neither
     * a callback nor an activity, the failure is only logged.
     */
    fun <T> onPayFailed(
        activity: Activity?,
        item: T,
        code: Int,
        message: String,
        callback: ((T, Int, String) -> Unit)? = null,
    ) {
        Logger.d("pay onPayFailed $code $message")
        hideLoading(activity)
        if (callback != null) {
            callback(item, code, message)
        } else if (activity != null) {
            ConfirmDialog(activity)
                .setMessage(message)
                .addButton(activity.getString(R.string.ok), null)
                .show()
        }
    }
}
