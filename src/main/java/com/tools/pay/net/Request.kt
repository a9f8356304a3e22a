/*
 * Sends the SDK's calls to the pay server and turns each JSON reply into a BaseResponse. The
 * suspending calls go through send, which runs a blocking OkHttp call on the IO dispatcher and
 * returns null on any failure. register blocks its caller, and fetchAlipayAuthInfo hands an
 * asynchronous call to AlipayAuthCallback. All of them share one lazily built client and take
 * their host from baseUrl.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.AlipayAuthCallback
import com.tools.pay.GsonHolder
import com.tools.pay.PaySdk
import com.tools.pay.RegisterRetryInterceptor
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.toJsonBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The pay server: its base URL, the client that names the device and app on every request, and the
 * calls the SDK makes (the Alipay auth info through AlipayAuthCallback).
 */
object Request {
    /**
     * Built on first use. The header interceptor reads PaySdk.deviceToken and the package name for
     * each request. It is added before RegisterRetryInterceptor, so that interceptor sees both
     * headers.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("token", PaySdk.deviceToken)
                    .header("pkg", PaySdk.context.packageName)
                    .build())
            }
            .addInterceptor(RegisterRetryInterceptor())
            .build()
    }

    /**
     * The system property endpoint.pay, when set, overrides the configured environment's host; it
     * is read on every call.
     */
    fun baseUrl(): String = System.getProperty("endpoint.pay", PaySdk.payConfig.env.host)

    fun getBaseUrl(): String = baseUrl()

    fun client(): OkHttpClient = httpClient

    fun getClient(): OkHttpClient = httpClient

    /** The body of a 2xx response, else "". */
    fun getBody(response: Response): String =
        if (response.isSuccessful) response.body?.string() ?: "" else ""

    fun toJson(any: Any?): String = GsonHolder.gson.toJson(any)

    /**
     * The Type must be the full BaseResponse<T> from a TypeToken, since T is erased at runtime. A
     * null body makes a GET and any map, even an empty one, makes a POST. A non-2xx status, an
     * empty body, a network error or a parse error all yield null.
     */
    private suspend fun <T> send(path: String, body: Map<String, Any?>?, type: Type, register: Boolean = false): BaseResponse<T>? =
        withContext(Dispatchers.IO) {
            try {
                val builder = okhttp3.Request.Builder().url(baseUrl() + path)
                if (register) builder.header("Register", "1")
                if (body == null) builder.get() else builder.post(body.toJsonBody())
                client().newCall(builder.build()).execute().use { resp ->
                    val text = getBody(resp)
                    if (text.isEmpty()) null else GsonHolder.gson.fromJson<BaseResponse<T>>(text, type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    suspend fun createSkuPayOrder(skuId: String?, customData: Map<String, Any>?): CommonPayReq? =
        send<CommonPayReq>("/api/v1/sku/payment/create", mapOf("skuId" to skuId, "customData" to customData),
            object : TypeToken<BaseResponse<CommonPayReq>>() {}.type)?.result

    /**
     * A non-null payChannel goes into the query, e.g. 5 gives
     * /api/v1/sku/subscribe/info?payChannel=5.
     */
    suspend fun querySubscribeInfo(payChannel: Int?): SubscribeInfo? =
        send<SubscribeInfo>("/api/v1/sku/subscribe/info" + (payChannel?.let { "?payChannel=$it" } ?: ""), null,
            object : TypeToken<BaseResponse<SubscribeInfo>>() {}.type)?.result

    suspend fun fetchSubscribeInfo(payChannel: Int?): SubscribeInfo? = querySubscribeInfo(payChannel)

    /**
     * Posts an empty map rather than null so the call stays a POST; the result is true only for
     * envelope code 200.
     */
    suspend fun logout(): Boolean =
        send<Any>("/api/v1/user/logout", emptyMap(), object : TypeToken<BaseResponse<Any>>() {}.type)?.isSuccess() == true

    /** Registers this device with the pay server; runs inside the client's interceptor, so it blocks. */
    fun register(): Boolean = try {
        // Sent on the calling thread. An empty body parses to null and a malformed one throws, and
        // both end as false.
        val req = okhttp3.Request.Builder().url(baseUrl() + "/api/v1/user/register").header("Register", "1")
            .post(mapOf("pkg" to PaySdk.context.packageName, "token" to PaySdk.deviceToken).toJsonBody()).build()
        client().newCall(req).execute().use { resp ->
            GsonHolder.gson.fromJson(getBody(resp), BaseResponse::class.java)?.isSuccess() == true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    suspend fun fetchAlipayAuthInfo(): AlipayAuthInfo? =
        suspendCancellableCoroutine { cont ->
            val req = okhttp3.Request.Builder().url(baseUrl() + "/api/v1/user/alipay/auth/info").get().build()
            // enqueue runs the call on OkHttp's dispatcher threads, so no IO context is needed;
            // the result reaches this coroutine only through the continuation passed to
            // AlipayAuthCallback.
            client().newCall(req).enqueue(AlipayAuthCallback(cont))
        }

    /**
     * True only when the server's result is exactly true; a failure or a null result gives false.
     */
    suspend fun verifyHuawei(purchaseData: String, signature: String, payData: Map<String, Any?>?): Boolean =
        send<Boolean>("/api/v1/sku/huawei/verify",
            mapOf("purchaseData" to purchaseData, "signature" to signature, "payData" to payData),
            object : TypeToken<BaseResponse<Boolean>>() {}.type)?.result == true

    /**
     * Unlike verifyHuawei, this returns the raw result, so null means the call failed or carried
     * no result.
     */
    suspend fun addVipDay(name: String?, pwd: String?): Boolean? =
        send<Boolean>("/api/v1/vip/add/day", mapOf("name" to name, "pwd" to pwd),
            object : TypeToken<BaseResponse<Boolean>>() {}.type)?.result
}
