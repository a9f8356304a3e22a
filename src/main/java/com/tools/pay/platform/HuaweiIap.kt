/*
 * Wraps the HMS in-app purchase and account sign-in APIs in one singleton that checks whether IAP
 * can be used, queries products and owned purchases, starts purchases and sign-in, and handles
 * their activity results. A purchase stores one PurchaseResultListener in purchaseListener before
 * the payment screen opens. onActivityResult with request code 61001 then reads the outcome, has
 * the server check the signature through Request.verifyHuawei, reports to that listener and clears
 * it. Sign-in tries silent sign-in first and falls back to the sign-in page, keeping the caller's
 * listener in loginListener until the 61002 result arrives. Because each pending listener is a
 * single field, a new purchase or login replaces the previous one.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.huawei.hms.support.api.client.Status
import com.tools.pay.LoginListener
import com.tools.pay.PayAuth
import com.tools.pay.PaySdk
import com.tools.pay.Reporter
import com.tools.pay.common.ResultLauncherCreator
import com.tools.pay.huawei.R
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object HuaweiIap {
    // 未集成华为 IAP SDK 时访问 Iap 类会失败
    private val isIapSupport: Boolean = try {
        Iap::class.java
        true
    } catch (e: Throwable) {
        Logger.d("HuaweiIap init check iap support fail, ClassNotFoundException: Didn't find class \"com.huawei.hms.iap.Iap\" ")
        false
    }

    /**
     * Caches a successful isEnvReady check. It is set true only for returnCode 0 and reset to
     * false when the task itself fails.
     */
    private var isSupport = false
    /**
     * The one pending purchase. reqHuaweiPurchase sets it once the purchase intent is created, and
     * it is cleared after a result has been delivered.
     */
    private var purchaseListener: PurchaseResultListener? = null
    private var loginListener: LoginListener? = null

    /**
     * lifecycleScope cancels launched work when the activity is destroyed. For a plain Activity,
     * each call creates a new MainScope that nothing cancels.
     */
    private fun scopeOf(activity: Activity): CoroutineScope =
        if (activity is ComponentActivity) activity.lifecycleScope else MainScope()

    /**
     * 从华为查询回来的商品的详细信息
     */
    suspend fun getProductInfo(
        priceType: Int,
        productIds: List<String>
    ): List<ProductInfo> {
        // A query failure is only logged and also returns an empty list, so callers cannot tell a
        // failure apart from having no products.
        if (!isIapSupport) return emptyList()
        val req = ProductInfoReq()
        req.priceType = priceType
        req.productIds = productIds
        val task = Iap.getIapClient(PaySdk.context).obtainProductInfo(req)
        val result = awaitTask(task)
        result.exceptionOrNull()?.let {
            Logger.d("HuaweiIap productIds=$productIds querySubProducts fail, $it")
        }
        return result.getOrNull()?.productInfoList ?: emptyList()
    }

    /**
     * Returns the product ids of owned purchases that pass server verification, and consumes
     * verified items when priceType is consumable. A failed query returns an empty list.
     */
    suspend fun queryBuyProducts(priceType: Int): List<String> {
        if (!isIapSupport) return emptyList()
        val buyReq = OwnedPurchasesReq()
        buyReq.priceType = priceType
        val buyTask = Iap.getIapClient(PaySdk.context).obtainOwnedPurchases(buyReq)
        val buyResult = awaitTask(buyTask)
        val successList = mutableListOf<String>()
        if (buyResult.isFailure) {
            Logger.d("HuaweiIap queryOwnedSubscriptions fail, ${buyResult.exceptionOrNull()}")
            return successList
        }

        val ownedPurchasesResult = buyResult.getOrNull()
        var inAppPurchaseDataList = ownedPurchasesResult?.inAppPurchaseDataList ?: emptyList()
        Logger.d("HuaweiIap obtainOwnedPurchases result:\ninAppPurchaseDataList:\n$inAppPurchaseDataList")
        var signatureList = ownedPurchasesResult?.inAppSignature ?: emptyList()
        Logger.d("signatureList:\n$signatureList")

        val placedPurchaseDataList = ownedPurchasesResult?.placedInappPurchaseDataList ?: emptyList()
        val placedSignatureList = ownedPurchasesResult?.placedInappSignatureList ?: emptyList()
        Logger.d("placedPurchaseDataList:\n$placedPurchaseDataList")
        Logger.d("placedSignatureList:\n$placedSignatureList")

        // 查询到的所有商品的id
        val productIdList = ownedPurchasesResult?.itemList ?: emptyList()

        // placed 数据非空时优先使用
        if (placedPurchaseDataList.isNotEmpty()) {
            inAppPurchaseDataList = placedPurchaseDataList
            signatureList = placedSignatureList
        }

        // An exception anywhere in the loop stops it, but the ids already collected are still
        // returned.
        try {
            for ((index, purchaseData) in inAppPurchaseDataList.withIndex()) {
                // A missing signature becomes an empty string, which verifyHuaweiPurchaseData
                // rejects without a network call. That entry is then counted as unverified and
                // reported.
                val signature = signatureList.getOrElse(index) { "" }
                Logger.d("HuaweiIap obtainOwnedPurchases start verify, purchaseData=$purchaseData, signature=$signature")
                val productId = productIdList.getOrNull(index)
                // Uses the payload that reqHuaweiPurchase saved for this product id, so the server
                // gets the same userId and extra fields as at purchase time. It stays null when
                // itemList has no entry at this index.
                var payData: Map<String, Any?>? = null
                productId?.let {
                    payData = PaySdk.getCustomData(it)
                }
                Logger.d("HuaweiIap obtainOwnedPurchases customData=$payData")
                val verifyOk = verifyHuaweiPurchaseData(purchaseData, signature, payData)
                Logger.d("HuaweiIap obtainOwnedPurchases verify result=$verifyOk")
                if (verifyOk) {
                    // A verified entry with no product id at its index adds nothing to the result,
                    // but it is still consumed below.
                    productId?.let { successList.add(it) }
                    // 消耗型商品验证通过后进行消耗
                    if (priceType == IapClient.PriceType.IN_APP_CONSUMABLE) {
                        consumeIfVerified(purchaseData)
                    }
                } else {
                    val data = mapOf(
                        "purchaseToken" to purchaseData,
                        "signature" to signature
                    )
                    // Unverified entries are reported with their raw data and signature and are
                    // never consumed.
                    Reporter.onEvent("pay_hw_owned_not_verify", data)
                }
            }
        } catch (e: Throwable) {
            Logger.d("HuaweiIap queryOwnedSubscriptions verify fail, $e")
        }
        return successList
    }

    /**
     * Turns a Huawei Task into a Result instead of throwing. The isActive checks stop a cancelled
     * coroutine from being resumed, and cancelling the coroutine does not cancel the Task.
     */
    private suspend fun <T> awaitTask(task: Task<T>): Result<T> = suspendCancellableCoroutine { continuation ->
        task.addOnSuccessListener {
            if (continuation.isActive) {
                continuation.resume(Result.success(it))
            }
        }.addOnFailureListener {
            if (continuation.isActive) {
                continuation.resume(Result.failure(it))
            }
        }
    }

    private suspend fun verifyHuaweiPurchaseData(
        purchaseData: String,
        signature: String,
        payData: Map<String, Any?>?
    ): Boolean {
        // An empty data string or signature counts as a failed verification without contacting the
        // server.
        if (purchaseData.isEmpty() || signature.isEmpty()) return false
        return Request.verifyHuawei(purchaseData, signature, payData)
    }

    fun startHuaweiSubscribe(activity: Activity, productId: String?) {
        // Nothing is reported back to the caller. The returned page is started only on success,
        // and failures are ignored.
        val mClient = Iap.getIapClient(PaySdk.context)
        val req = StartIapActivityReq()
        // 有商品id时打开该商品的订阅编辑页，否则打开订阅管理页
        req.type = if (productId.isNullOrBlank()) 2 else 3
        req.subscribeProductId = productId
        val task = mClient.startIapActivity(req)
        // start the updates page directly when success
        task.addOnSuccessListener { result: StartIapActivityResult? ->
            result?.startActivity(activity)
        }
    }

    /**
     * Sends the purchase request, and the result later arrives via onActivityResult with code
     * 61001. The payload starts with userId and then copies the caller's map, so a caller key
     * named "userId" replaces it. For example, the map {"userId": "a"} gives a payload with userId
     * "a".
     */
    fun reqHuaweiPurchase(
        activity: Activity,
        productId: String,
        priceType: Int,
        map: Map<String, Any?>?,
        callback: (Result<Boolean>) -> Unit
    ) {
        if (!isIapSupport) {
            callback(Result.failure(ClassNotFoundException("ClassNotFoundException: Didn't find class \"com.huawei.hms.iap.Iap\" ")))
            return
        }
        val req = PurchaseIntentReq()
        req.productId = productId
        req.priceType = priceType
        val payData = mutableMapOf<String, Any?>("userId" to PaySdk.getPaymentUserId())
        map?.let { payData.putAll(it) }
        req.developerPayload = Request.toJson(payData)
        // Saves the payload under the product id so queryBuyProducts can send the same data when
        // it later re-verifies owned purchases.
        PaySdk.setCustomData(productId, payData)
        Iap.getIapClient(PaySdk.context).createPurchaseIntent(req)
            .addOnSuccessListener { result: PurchaseIntentResult ->
                purchaseListener = object : PurchaseResultListener(productId, priceType, payData) {
                    override fun onResult(result: Result<Boolean>) {
                        callback(result)
                    }
                }
                val status = result.status
                // The launcher path forwards its result to onActivityResult with code 61001. If no
                // launcher was created, startResolutionForResult is used instead, and the host
                // Activity must pass its own onActivityResult on with the same code.
                val launched = ResultLauncherCreator.createActivityResultLauncher(
                    activity,
                    status?.resolutionIntent,
                    result.status?.resolution
                ) { activityResult: ActivityResult ->
                    onActivityResult(activity, 61001, activityResult.resultCode, activityResult.data)
                }
                if (!launched) {
                    try {
                        result.status?.startResolutionForResult(activity, 61001)
                    } catch (e: Exception) {
                        // If the payment page cannot be started, the listener is dropped so that a
                        // late activity result cannot report to it.
                        purchaseListener = null
                        callback(Result.failure(e))
                    }
                }
            }
            .addOnFailureListener {
                Logger.d("HuaweiIap purchase fail, $it")
                callback(Result.failure(it))
            }
    }

    /**
     * Asks for an authorization code and the mobile number, then tries silent sign-in first. A
     * success passes the code straight to PayAuth.login with type 5.
     */
    fun reqHuaweiLogin(activity: Activity, listener: LoginListener?) {
        listener?.onStart()
        // 1. 获取授权码Authorization Code
        val authService: AccountAuthService = AccountAuthManager.getService(
            activity,
            AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .setMobileNumber()
                .createParams()
        )
        val authSingIn = authService.silentSignIn()
        // 3. 监听接口返回：成功获取授权码Authorization Code或者失败
        // onSuccess方法中成功获取授权码Authorization Code, 更多信息在AuthAccount类中
        authSingIn.addOnSuccessListener { authAccount: AuthAccount ->
            Logger.d("huawei silentSignIn success")
            scopeOf(activity).launch {
                PayAuth.login(5, authAccount.authorizationCode, null, listener)
            }
        }.addOnFailureListener { e: Exception ->
            Logger.d("huawei silentSignIn fail ($e)")
            // 拉起华为登录界面
            if (e is ApiException) {
                Logger.d("start huawei login activity")
                // Kept so the 61002 branch of onActivityResult can report to the caller, whether
                // the page was opened by the launcher or by startActivityForResult.
                loginListener = listener
                val signInIntent = authService.signInIntent
                val launched = ResultLauncherCreator.createActivityResultLauncher(
                    activity,
                    signInIntent,
                    null
                ) { result: ActivityResult ->
                    onActivityResult(activity, 61002, result.resultCode, result.data)
                }
                if (!launched) {
                    activity.startActivityForResult(signInIntent, 61002)
                }
            } else {
                Logger.d("fail exception can not login")
            }
        }
    }

    /**
     * Handles both the sign-in result (61002) and the payment result (61001), and ignores other
     * request codes. With null data nothing is reported and both listeners stay set.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return
        if (requestCode == 61002) {
            // A cancelled sign-in is reported as error -2 with the localized cancel message.
            if (resultCode == Activity.RESULT_CANCELED) {
                Logger.d("huawei onActivityResult resultCode = Activity.RESULT_CANCELED")
                loginListener?.onError(-2, "", PaySdk.context.getString(R.string.pay_sdk_login_cancel))
                loginListener = null
                return
            }
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)

            if (authAccountTask.isSuccessful) {
                val authAccount: AuthAccount = authAccountTask.result
                Logger.d("huawei onActivityResult authAccount=$authAccount")
                // The listener is cleared only after PayAuth.login returns.
                scopeOf(activity).launch {
                    PayAuth.login(5, authAccount.authorizationCode, null, loginListener)
                    loginListener = null
                }
            } else {
                val authException = authAccountTask.exception
                Logger.d("huawei onActivityResult parseAuthResult fail ($authException)")
                // The error code is the ApiException status code when there is one, and -1
                // otherwise.
                val code = if (authException is ApiException) authException.statusCode else -1
                loginListener?.onError(code, "", authException?.message ?: "")
                loginListener = null
            }
            return
        }
        if (requestCode != 61001) return
        // 5. 在onActivityResult接口解析出支付结果的的数据
        val purchaseResultInfo = Iap.getIapClient(PaySdk.context).parsePurchaseResultInfoFromIntent(data)
        Logger.d("HuaweiIap purchaseResult returnCode=${purchaseResultInfo.returnCode}")
        when (purchaseResultInfo.returnCode) {
            0 -> {
                Logger.d("returnCode=0，支付成功")

                val inAppPurchaseData = purchaseResultInfo.inAppPurchaseData
                Logger.d("HuaweiIap purchaseResult inAppPurchaseData:\n$inAppPurchaseData")

                // 从支付结果中得到订单的记录数据 InAppPurchaseData 对应的验签信息
                val inAppPurchaseDataSignature = purchaseResultInfo.inAppDataSignature
                Logger.d("HuaweiIap purchaseResult inAppPurchaseDataSignature:\n$inAppPurchaseDataSignature")
                // 7. 交给服务端验签，并将结果返回给调用方
                scopeOf(activity).launch {
                    verifyHuaweiPurchaseResult(inAppPurchaseData, inAppPurchaseDataSignature)
                }
                return
            }
            -1, 1 -> {
                Logger.d("支付失败，查询消耗型商品是否需要补发货")
                val callback = purchaseListener
                // For a consumable purchase that returned -1 or 1, the owned consumables are
                // checked. If any of them passes verification, the purchase is reported as a
                // success. The check is not limited to this product id, and those items are
                // consumed during the query.
                if (callback != null && callback.priceType == IapClient.PriceType.IN_APP_CONSUMABLE) {
                    scopeOf(activity).launch {
                        val products = queryBuyProducts(IapClient.PriceType.IN_APP_CONSUMABLE)
                        if (products.isNotEmpty()) {
                            purchaseListener?.onResult(Result.success(true))
                        } else {
                            val status = Status(-1, "already owned product, but query purchase failed")
                            purchaseListener?.onResult(Result.failure(IapApiException(status)))
                        }
                        purchaseListener = null
                    }
                    return
                }
                // For other price types, the return code and message are passed on as an
                // IapApiException. The listener is then cleared at the end of this method.
                callback?.onResult(
                    Result.failure(IapApiException(Status(purchaseResultInfo.returnCode, purchaseResultInfo.errMsg)))
                )
            }
            60051 -> {
                Logger.d("已经购买了该商品，不能再次购买")
                val callback = purchaseListener
                // For subscriptions and consumables, the owned purchases are re-verified in the
                // background, and PaySdk.queryUser() is called when any pass. The caller still
                // receives the 60051 failure at once, without waiting for that check.
                if (callback?.priceType == IapClient.PriceType.IN_APP_SUBSCRIPTION ||
                    callback?.priceType == IapClient.PriceType.IN_APP_CONSUMABLE
                ) {
                    // 用户已拥有当前所选商品，问题场景比如：订阅型商品用户已订阅、消耗型商品补货时等
                    // 通过查询订单的接口获取这些信息，并进行验签校验
                    scopeOf(activity).launch {
                        val productIdList =
                            queryBuyProducts(purchaseListener?.priceType ?: IapClient.PriceType.IN_APP_SUBSCRIPTION)
                        Logger.d("已经拥有的商品 $productIdList")
                        if (productIdList.isNotEmpty()) {
                            PaySdk.queryUser()
                        }
                    }
                }
                purchaseListener?.onResult(
                    Result.failure(IapApiException(Status(60051, purchaseResultInfo.errMsg)))
                )
            }
            else -> {
                // Any other return code is passed on unchanged, with its message, as an
                // IapApiException.
                val error = IapApiException(Status(purchaseResultInfo.returnCode, purchaseResultInfo.errMsg))
                purchaseListener?.onResult(Result.failure(error))
            }
        }
        // Reached only by branches that report synchronously. The branches that launch a coroutine
        // and return clear the listener themselves.
        purchaseListener = null
    }

    /**
     * Verifies a completed payment using the payload held by the pending listener. On success the
     * result is delivered first and consumption follows, so a failed consume does not change the
     * reported outcome. On failure an event is reported and the caller gets status -1.
     */
    private suspend fun verifyHuaweiPurchaseResult(
        inAppPurchaseData: String,
        inAppPurchaseDataSignature: String
    ) {
        val verifyOk = verifyHuaweiPurchaseData(
            purchaseData = inAppPurchaseData,
            signature = inAppPurchaseDataSignature,
            payData = purchaseListener?.payData
        )
        if (verifyOk) {
            // 1.成功后将验证通过的结果返回给调用方
            purchaseListener?.onResult(Result.success(true))
            purchaseListener = null
            // 3.对于可消耗的商品，发送消耗商品的通知给华为
            consumeIfVerified(inAppPurchaseData)
        } else {
            val data = mapOf(
                "purchaseToken" to inAppPurchaseData,
                "signature" to inAppPurchaseDataSignature
            )
            Reporter.onEvent("pay_hw_fail_not_verify", data)
            // 验签失败
            val status = Status(-1, "purchase data not verify")
            purchaseListener?.onResult(Result.failure(IapApiException(status)))
            purchaseListener = null
        }
    }

    /**
     * Does no verification itself; both callers in this object call it only after a purchase has
     * passed verification. Only data with kind 0 in the PURCHASED state is consumed, on the IO
     * dispatcher. The consume result is not checked, and parse or consume exceptions are
     * swallowed.
     */
    suspend fun consumeIfVerified(inAppPurchaseData: String) {
        try {
            val inAppPurchaseDataBean = InAppPurchaseData(inAppPurchaseData)
            val kind = inAppPurchaseDataBean.kind
            // 对于可消耗的商品，验证通过后发送消耗商品的通知给华为，用于恢复商品id可重复购买的状态
            if (kind == 0 &&
                inAppPurchaseDataBean.purchaseState == InAppPurchaseData.PurchaseState.PURCHASED
            ) {
                withContext(Dispatchers.IO) {
                    val consumeOwnedPurchaseReq = ConsumeOwnedPurchaseReq().also {
                        it.purchaseToken = inAppPurchaseDataBean.purchaseToken
                    }
                    awaitTask(Iap.getIapClient(PaySdk.context).consumeOwnedPurchase(consumeOwnedPurchaseReq))
                }
            }
        } catch (e: Exception) {
            // 消耗失败时忽略
        }
    }

    /**
     * Returns the cached success at once. Otherwise it fails immediately when the IAP classes are
     * missing, or asks isEnvReady, where returnCode 0 means success and any other code becomes an
     * IapApiException carrying that code.
     */
    fun checkSupport(callback: (Result<Boolean>) -> Unit) {
        if (isSupport) {
            callback(Result.success(true))
            return
        }
        if (!isIapSupport) {
            callback(Result.failure(ClassNotFoundException("ClassNotFoundException: Didn't find class \"com.huawei.hms.iap.Iap\" ")))
            return
        }
        Iap.getIapClient(PaySdk.context).isEnvReady()
            .addOnSuccessListener { result: IsEnvReadyResult ->
                val returnCode = result.returnCode
                val envResult = if (returnCode == 0) {
                    isSupport = true
                    Result.success(true)
                } else {
                    Result.failure(IapApiException(Status(returnCode, result.errMsg)))
                }
                Logger.d("HuaweiIap isEnvReady finish, isSupport=$isSupport")
                callback(envResult)
            }.addOnFailureListener { e: Exception ->
                Logger.d("HuaweiIap isEnvReady fail, $e")
                isSupport = false
                callback(Result.failure(e))
            }
    }

    /**
     * Acts only on an IapApiException whose status is 60050. It prefers the status's PendingIntent
     * and otherwise uses its resolutionIntent. Because both are started from the application
     * context, the plain intent needs FLAG_ACTIVITY_NEW_TASK. Failures are only printed.
     */
    fun resolveException(e: Throwable?) {
        if (e !is IapApiException) return
        val status = e.status
        // 未登录华为账号时，拉起返回对象中的 resolution 处理
        if (status.statusCode == 60050) {
            try {
                val resolution = status.resolution
                if (resolution != null) {
                    PaySdk.context.startIntentSender(
                        resolution.intentSender,
                        null,
                        0, 0, 0
                    )
                } else {
                    val resolutionIntent: Intent? = status.resolutionIntent
                    if (resolutionIntent != null) {
                        resolutionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        PaySdk.context.startActivity(resolutionIntent)
                    }
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }

    /**
     * Carries what the activity-result handling needs: priceType chooses the branch for codes -1,
     * 1 and 60051, and payData is sent along with verification. productId is taken as a
     * constructor parameter but not kept as a property.
     */
    abstract class PurchaseResultListener(productId: String, val priceType: Int, val payData: Map<String, Any?>) {
        abstract fun onResult(result: Result<Boolean>)
    }
}
