/*
 * Singleton holding SDK-wide user and device state, plus the suspend network calls that refresh
 * that state. init reads the OAID from PaySdk's config and starts attribution when none is set. It
 * then launches on the shared main scope: on first open it calls Request.logout, then loads user
 * info and reports the result to the listener. Each fetch method wraps an OkHttp enqueue in
 * suspendCancellableCoroutine, with a callback object that resumes the continuation, then copies
 * the result into userState and PayPrefs. Device ID and app version are looked up in order: host
 * config, then cached value, then a computed fallback.
 */
package com.tools.pay

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import attribution.AttributionStarter
import baselib.DeviceTokenProvider
import callback.AttributionCallback
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Suppress("unused")
object PayCore {
    /**
     * Returns the object itself, so PayCore.instance and PayCore are the same singleton.
     */
    val instance: PayCore get() = this

    @JvmField
    var oaid: String? = null

    @JvmField
    val scope: CoroutineScope = MainScope()

    @JvmField
    val userState = MutableStateFlow<User?>(null)

    fun init(listener: InitListener?) {
        val sdk = PaySdk
        oaid = sdk.payConfig.oaid

        // A whitespace-only OAID such as " " is not empty, so it does not start attribution.
        if (oaid.isNullOrEmpty()) {
            // No OAID configured by the host app, start the attribution helper.
            AttributionStarter.start(sdk.context, AttributionCallback())
        }

        scope.launch {
            if (PayPrefs.isFirstOpen) {
                Logger.d("is first open, ensure logout")
                withContext(Dispatchers.IO) { Request.logout() }
                // The flag is cleared only after the logout call returns, so an exception there
                // leaves it true for the next init.
                PayPrefs.isFirstOpen = false
            }

            Logger.d("init user")
            val user = fetchUserInfo()

            withContext(Dispatchers.Main) {
                // The listener gets called even when the user is null, with the stored
                // registration flag.
                listener?.onInitComplete(PayPrefs.hasRegister, user)
            }
        }
    }

    @JvmStatic
    fun setOaid(oaid: String?) {
        this.oaid = oaid
    }

    suspend fun checkAuthState(): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = Request.logout()
        }
        // PaySdk.queryUser runs only when Request.logout returned true, and that same boolean is
        // returned.
        if (result) {
            PaySdk.queryUser()
        }
        return result
    }

    suspend fun cancelAccount(): Boolean {
        val url = Request.baseUrl() + "/api/v1/user/cancel"
        val response = suspendCancellableCoroutine<BaseResponse<Any>?> { cont ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client().newCall(request).enqueue(CancelCallback(cont))
        }
        // A null or unsuccessful response returns false and leaves hasRegister unchanged.
        if (response != null && response.isSuccess()) {
            PayPrefs.hasRegister = false
            return true
        }
        return false
    }

    suspend fun fetchUserInfo(): User? {
        val url = Request.baseUrl() + "/api/v1/user/info"
        val user = suspendCancellableCoroutine<User?> { cont ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client().newCall(request).enqueue(UserCallback(cont))
        }
        // On a null user, userId and isLogin keep their previous values; only isVip is reset.
        if (user != null) {
            userState.value = user
            PayPrefs.userId = user.id
            PayPrefs.isVip = user.isVip
            val paymentPlatformUserId = user.paymentThirdPlatformUserId
            val hasPhone = !paymentPlatformUserId.isNullOrBlank()
            PayPrefs.isLogin = hasPhone
        } else {
            userState.value = null
            PayPrefs.isVip = false
        }
        return user
    }

    suspend fun fetchSkus(page: String?, isChina: Boolean): List<Sku>? {
        // The page is appended unencoded; page "2" gives ".../skuAll?page=2", and null adds no
        // query.
        val url = Request.baseUrl() + "/api/v1/sku/skuAll" + (if (page != null) "?page=$page" else "")
        val skus = suspendCancellableCoroutine<List<Sku>?> { cont ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client().newCall(request).enqueue(SkuListCallback(cont))
        }
        if (skus.isNullOrEmpty()) {
            return skus
        }
        // Iterates over a copied list, so changes to the registry during configureSkus do not
        // affect this loop.
        ChannelRegistry.platforms.values.toList().forEach { platform ->
            platform.configureSkus(isChina, skus)
        }
        return skus
    }

    fun getDeviceId(): String {
        val sdk = PaySdk
        val providedId = sdk.payConfig.deviceToken
        if (!providedId.isNullOrBlank()) {
            return providedId
        }

        val cached = PayPrefs.deviceToken
        if (!cached.isNullOrBlank()) {
            return cached
        }

        val generated = runCatching {
            // Locking on the provider class keeps concurrent callers from running getToken at the
            // same time.
            synchronized(DeviceTokenProvider::class.java) {
                DeviceTokenProvider.getToken(sdk.context, false)
            }
        }.getOrElse {
            Log.e("PaySdk", "baseLibrary getTK error $it")
            VersionCache.hash(AttributionStarter.getDeviceId(sdk.context) + sdk.context.packageName)
        }

        // The value is stored before the null check, so a null result is written as is while the
        // caller gets "".
        PayPrefs.deviceToken = generated
        return generated ?: ""
    }

    fun getAppVersion(): String {
        val sdk = PaySdk
        val providedVersion = sdk.payConfig.appVersionName
        if (!providedVersion.isNullOrBlank()) {
            return providedVersion
        }

        val context = sdk.context
        // A failed lookup caches "", so later calls do not retry it.
        if (VersionCache.cached == null && context != null) {
            VersionCache.cached = try {
                val pkg = context.packageName
                val pInfo = context.packageManager.getPackageInfo(pkg, 0)
                pInfo.versionName ?: ""
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
        }
        // Throws when the context is null and nothing was ever cached.
        return VersionCache.cached!!
    }

    /**
     * A ComponentActivity gets its lifecycle scope, which ends on destroy; anything else gets a
     * new MainScope that nothing here cancels.
     */
    fun scopeFor(activity: Activity?): CoroutineScope =
        if (activity is ComponentActivity) activity.lifecycleScope else MainScope()
}
