/*
 * Implements Alipay login and payment for the SDK's platform interface. Login checks the activity
 * and fetches auth info from the server. It then hands that info to OpenAuthTask for pure OAuth,
 * or to AuthTask otherwise, and passes a successful auth code to PayAuth.login. Payment creates a
 * server order, then either runs PayTask for a one-off charge or opens the Alipay sign page and,
 * once the user comes back, polls the subscription status. The pay callback waits in the shared
 * pendingCallback between handing off to Alipay and reporting, and the reporting paths clear it.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.OpenAuthTask
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.alipay.sdk.app.PayTask
import com.tools.pay.entity.AliAuthResult
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As an object, its two mutable fields are shared by every caller, so a second payment started
 * before the first reports replaces the first one's callback.
 */
internal object PayManager : IPlatform {
    /**
     * The same value 1 is also passed literally to isAppInstalled, PayAuth.login and
     * fetchSubscribeInfo in this object.
     */
    override val payChannel: Int get() = 1
    /**
     * Null means no payment is waiting; results are delivered through safe calls, so a result
     * arriving after clearing is dropped.
     */
    internal var pendingCallback: PayCallback? = null
    /**
     * Only set for the sign flow on a plain Activity; openSignPage unregisters any previous one
     * first, so at most one is registered.
     */
    private var lifecycleCallback: ActivityResumeWatcher? = null

    override fun login(request: LoginRequest, listener: LoginListener?) {
        val activity = request.activity
        // Rejects a missing, finishing or destroyed activity with -99 before onStart is ever
        // called.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
            return
        }
        listener?.onStart()
        PayCore.instance.scopeFor(activity).launch {
            authParam(listener, activity)
        }
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        // The activity is not checked here; payOrder checks it only after the server order is
        // created.
        PayCore.instance.scopeFor(request.activity).launch {
            payOrder(request, callback)
        }
    }

    private suspend fun authParam(listener: LoginListener?, activity: Activity) {
        val result = Request.fetchAlipayAuthInfo()
        // A null response, a null authInfo and an empty string all end up empty and fail with -99.
        val authParam = result?.authInfo.orEmpty()
        if (authParam.isEmpty()) {
            listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
            return
        }
        // Pure OAuth params go through OpenAuthTask, the rest through AuthTask
        if (authParam.contains("auth_type=PURE_OAUTH_SDK")) {
            startAuth(activity, authParam, listener)
        } else {
            // AuthTask.authV2 is a blocking call, so it runs on the IO dispatcher, and authTask
            // switches back to Main to deliver the result.
            withContext(Dispatchers.IO) {
                authTask(activity, authParam, listener)
            }
        }
    }

    private suspend fun authTask(activity: Activity, authParam: String, listener: LoginListener?) {
        val authResultMap = AuthTask(activity).authV2(authParam, true)
        val authResult = AliAuthResult(authResultMap, true)
        Logger.d("alipay AuthTask authV2 result $authResult")
        withContext(Dispatchers.Main) {
            deliverAuthResult(authResult, listener)
        }
    }

    // Runs the Alipay SDK's OpenAuthTask with the auth url
    private fun startAuth(activity: Activity, authParam: String, listener: LoginListener?) {
        val openAuthTask = OpenAuthTask(activity)
        // The server's auth params are appended unchanged as the query of the web auth url.
        val authV2Info = mapOf("url" to "https://authweb.alipay.com/auth?$authParam")
        val callback = OpenAuthTask.Callback { resultCode, memo, bundle ->
            handleAuthResult(activity, listener, resultCode, memo, bundle)
        }
        openAuthTask.execute(activity.packageName, OpenAuthTask.BizType.AccountAuth, authV2Info, callback, true)
    }

    private fun handleAuthResult(activity: Activity, listener: LoginListener?, resultCode: Int, memo: String?, result: Bundle?) {
        Logger.d("alipay OpenAuthTask result code=$resultCode msg=$memo bundle=$result")
        // Success needs code 9000 and a bundle; a missing auth_code still proceeds, as an empty
        // string. Any other code goes to onError as-is, and nothing is reported when listener is
        // null.
        if (resultCode == 9000 && result != null) {
            val authCode = result.getString("auth_code") ?: ""
            PayCore.instance.scopeFor(activity).launch(Dispatchers.Main) {
                PayAuth.login(1, authCode, null, listener)
            }
        } else if (listener != null) {
            listener.onError(resultCode, "", PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail))
        }
    }

    private suspend fun payOrder(request: PayRequest, callback: PayCallback) {
        val orderResp = Request.createSkuPayOrder(request.sku.id, request.customData)
        val params = orderResp?.aliPayParams
        // A missing response or empty pay params fail with -3; a null activity fails with -99.
        if (orderResp == null || params.isNullOrEmpty()) {
            callback.onFail(-3)
            return
        }
        val activity = request.activity
        if (activity == null) {
            callback.onFail(-99)
            return
        }
        // A sign-only order needs the Alipay app installed (-10 otherwise) and opens the agreement
        // page instead of PayTask.
        if (orderResp.isOnlySign) {
            if (!PaySdk.isAppInstalled(1)) {
                callback.onFail(-10)
                return
            }
            // Set before openSignPage so that its launch-failure branch and the later
            // checkSubscribe can report through it.
            pendingCallback = callback
            openSignPage(activity, params)
        } else {
            pendingCallback = callback
            PayCore.instance.scopeFor(activity).launch {
                payTask(activity, params)
            }
        }
    }

    private suspend fun payTask(activity: Activity, params: String) {
        val payResultMap = PayTask(activity).payV2(params, true)
        val payResult = AliPayResult(payResultMap)
        Logger.d("alipay PayTask payV2 result $payResult ")
        withContext(Dispatchers.Main) {
            // Prefers payCode when present, else resultStatus. For example, an empty payCode with
            // resultStatus 6001 fails with 6001 - 10000 = -3999. A non-numeric payCode parses to
            // null and also lands in the fail branch.
            when (if (payResult.payCode.isNullOrEmpty()) payResult.resultStatus else payResult.payCode?.toIntOrNull()) {
                9000 -> pendingCallback?.onSuccess()
                8000 -> pendingCallback?.onConfirming()
                else -> pendingCallback?.onFail(payResult.resultStatus - 10000)
            }
            pendingCallback = null
        }
    }

    fun openSignPage(activity: Activity, url: String) {
        // Drops any watcher left from an earlier sign attempt before starting a new one.
        lifecycleCallback?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallback = null
        // A ComponentActivity is waited on with a lifecycle observer in its lifecycleScope; other
        // activities get an ActivityResumeWatcher registered on the Application.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch { openAliCyclePaySignPage(activity) }
        } else {
            lifecycleCallback = ActivityResumeWatcher(activity)
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallback)
        }
        var signUrl = url
        // A url that is not already a startapp deep link is URI-encoded and wrapped as the
        // sign_params of one.
        if (!signUrl.startsWith("alipays://platformapi/startapp")) {
            signUrl = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=${Uri.encode(signUrl)}"
        }
        Logger.d("open alipay sign page\n$signUrl")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(signUrl))
            // Started from the application context, which has no task of its own, so NEW_TASK is
            // required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            pendingCallback?.onFail(-1)
            pendingCallback = null
        }
    }

    private fun deliverAuthResult(authResult: AliAuthResult, listener: LoginListener?) {
        // Both the status and the result code must match; otherwise the status is reported, or -1
        // if it is not numeric.
        if (authResult.resultStatus == "9000" && authResult.resultCode == "200") {
            // Launched in PayCore.scope rather than the activity's scope.
            PayCore.scope.launch { PayAuth.login(1, authResult.authCode, null, listener) }
        } else {
            listener?.onError(authResult.resultStatus?.toIntOrNull() ?: -1, "", PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail))
        }
    }

    /** Waits for the activity to come back from the sign page (paused, then resumed), then checks the sign. */
    private suspend fun openAliCyclePaySignPage(activity: ComponentActivity) {
        suspendCancellableCoroutine { cont ->
            var paused = false
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    // A newly added observer is replayed up to the current state, including
                    // ON_RESUME, so requiring a pause first keeps that replay, or any resume
                    // before leaving for Alipay, from ending the wait.
                    if (event == Lifecycle.Event.ON_PAUSE) paused = true
                    if (event == Lifecycle.Event.ON_RESUME && paused) {
                        activity.lifecycle.removeObserver(this)
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
            activity.lifecycle.addObserver(observer)
            // If the scope is cancelled, the observer is removed and checkSubscribe never runs.
            cont.invokeOnCancellation { activity.lifecycle.removeObserver(observer) }
        }
        checkSubscribe()
    }

    /** The watched activity is back: stop watching, so one return checks the sign once. */
    fun updateActivity(activity: Activity) {
        unregisterLifecycleCallback(activity)
    }

    /**
     * Unregisters through the given activity's Application and clears the field, so calling it
     * again does nothing.
     */
    fun unregisterLifecycleCallback(activity: Activity) {
        lifecycleCallback?.let {
            (activity.applicationContext as Application)
                .unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallback = null
    }

    suspend fun checkSubscribe() {
        Logger.d("next resume happen, start check subscribe info")
        // Up to 4 attempts, each after a 1-second delay, so the user waits at least about 4
        // seconds before a -4 failure. The loop stops early once renewalStatus is 1.
        val maxRetryCount = 4
        var retryCount = 0
        var signResult = false
        while (retryCount < maxRetryCount) {
            delay(1000)
            Logger.d("loop check subscribe info, retry count $retryCount")
            val subscribeInfo = Request.fetchSubscribeInfo(1)
            if (subscribeInfo != null && subscribeInfo.renewalStatus == 1) {
                signResult = true
                Logger.d("loop check subscribe info, sign success")
                break
            }
            ++retryCount
        }
        Logger.d("loop finish, signResult is $signResult")
        if (signResult) {
            // The success event is reported before onSuccess, and either outcome clears
            // pendingCallback afterwards.
            Reporter.onEvent("pay_sign_suc")
            pendingCallback?.onSuccess()
        } else {
            pendingCallback?.onFail(-4)
        }
        pendingCallback = null
    }
}
