package net.dravetec

import app.info.LogParams
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the requests to the app's API hosts (either host set): adds pkg, tk, vn and ts, the nonce n and
 * the signature RequestSigner builds, and the device headers; other hosts pass unchanged.
 */
class SignInterceptor(
    private val encryptionHostSet: HashSet<String>,
    private val logParams: LogParams,
    private val signHostSet: HashSet<String>?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        // A request is signed only when its host is in either set. A null signHostSet leaves only
        // encryptionHostSet.
        if (host !in encryptionHostSet && signHostSet?.contains(host) != true) return chain.proceed(request)
        // One timestamp (ms since epoch) is both sent as ts and passed to the signer, so the two
        // match.
        val ts = System.currentTimeMillis().toString()
        val params = LinkedHashMap<String, String>()
        params["pkg"] = RequestSigner.packageName()
        params["tk"] = RequestSigner.tokenValue
        params["vn"] = RequestSigner.versionName
        params["ts"] = ts
        RequestSigner.signRequest(params, request, ts, logParams.tag)
        val url = request.url.newBuilder()
        // setQueryParameter replaces any existing value of the same name instead of adding a
        // second one.
        params.forEach { (k, v) -> url.setQueryParameter(k, v) }
        return chain.proceed(
            request.newBuilder().url(url.build())
                .header("model", RequestSigner.deviceModel)
                .header("brand", RequestSigner.deviceBrand)
                .header("os", RequestSigner.osName)
                .header("osv", RequestSigner.osRelease)
                .header("sdk", RequestSigner.sdkVersion)
                .header("dpi", RequestSigner.screenDensity)
                .header("w", RequestSigner.screenWidth.toString())
                .header("h", RequestSigner.screenHeight.toString())
                .build()
        )
    }
}
