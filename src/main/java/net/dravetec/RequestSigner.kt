/*
 * Computes SHA-1 request signatures and keeps device, screen and app values that are read once and
 * then cached. signRequest chooses the signed payload from the HTTP method and body type. It
 * hashes the token, package name, a fresh nonce, the caller's timestamp, the version name, that
 * payload and the secret, and writes the nonce and signature into the caller's map. appCode reads
 * OkHttpHelper.params when the object is first touched, so that has to be set up beforehand.
 */
package net.dravetec

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import app.network.OkHttpHelper
import com.jy.nethelper.utils.SecretUtils
import okhttp3.FormBody
import okhttp3.Request
import okio.Buffer
import phonelogin.support.OpenIdHelper
import phonelogin.ui.supportedLanguages
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import java.util.UUID

object RequestSigner {
    /**
     * Real display height in pixels, taken from the window metrics bounds on API 30+ or from
     * Display.getRealSize below that; it is 0 when OkHttpHelper.application is null.
     */
    val screenHeight by lazy {
        OkHttpHelper.application?.let {
            val wm = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wm.currentWindowMetrics.bounds.height()
            } else {
                val display = wm.defaultDisplay
                val point = android.graphics.Point()
                display.getRealSize(point)
                point.y
            }
        } ?: 0
    }

    /**
     * Same as screenHeight, but for the width.
     */
    val screenWidth by lazy {
        OkHttpHelper.application?.let {
            val wm = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wm.currentWindowMetrics.bounds.width()
            } else {
                val display = wm.defaultDisplay
                val point = android.graphics.Point()
                display.getRealSize(point)
                point.x
            }
        } ?: 0
    }

    val deviceModel by lazy {
        Build.MODEL
    }

    val deviceBrand by lazy {
        Build.BRAND
    }

    val osRelease by lazy {
        Build.VERSION.RELEASE
    }

    val screenDensity by lazy {
        Resources.getSystem().displayMetrics.densityDpi.toString()
    }

    val packageName by lazy {
        OkHttpHelper.params.packageName
    }

    val configB by lazy {
        OkHttpHelper.params.configB
    }

    val versionName by lazy {
        OkHttpHelper.params.versionName
    }

    /**
     * Unlike its neighbours, this is computed eagerly when the object is initialised.
     */
    val sdkVersion = Build.VERSION.SDK_INT.toString()

    val configD by lazy {
        OkHttpHelper.params.configD
    }

    val tokenValue by lazy {
        OkHttpHelper.params.tokenValue
    }

    val osName = "android"

    /**
     * Only the simOperator read is guarded, falling back to "0"; the getSystemService lookup sits
     * outside the try.
     */
    val simOperator by lazy {
        var imsi =
            OkHttpHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            imsi.simOperator
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Below Android 10 the IMEI is read through reflection on getImei. On Q and later, or on any
     * exception (missing method, denied permission, non-String result), the value is the empty
     * string.
     */
    val imei by lazy {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val mTelephonyManager =
                    OkHttpHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                var methodGetImei: Method = mTelephonyManager.javaClass.getMethod("getImei")
                var imei: Any = methodGetImei.invoke(mTelephonyManager)
                return@lazy imei as String
            } else {
                return@lazy ""
            }
        } catch (e: Exception) {
            return@lazy ""
        }
    }

    /**
     * Always computed, so an empty imei still yields the md5 of the empty string.
     */
    val hashedImei by lazy {
        OpenIdHelper.md5(imei)
    }

    /**
     * Unlike the lazy properties, this is read from OkHttpHelper.params as soon as
     * RequestSigner is first used.
     */
    val appCode = OkHttpHelper.params.appCode

    val secretKey by lazy {
        SecretUtils.getSecret()
    }

    val oldSecret by lazy {
        SecretUtils.getOldS()
    }

    /**
     * Mutates params by adding "n" and "signature" only when a payload is chosen. For other
     * methods, a null POST body or an unhandled content type, it only logs. ts is part of the
     * hash, so the request must carry that same ts.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun signRequest(
        params: LinkedHashMap<String, String>,
        originRequest: Request,
        ts: String,
        logTAG: String
    ) {
        var data: String? = ""
        var needSign = false
        var sortedParams: TreeMap<String, String>

        // TreeMap sorts the query parameters by name; a repeated name keeps its last non-empty
        // value.
        if ("GET" == originRequest.method) {
            Logger2.log(logTAG, "GET")
            sortedParams = TreeMap()
            val size = originRequest.url.querySize
            for (i in 0 until size) {
                val value = originRequest.url.queryParameterValue(i)
                if (!value.isNullOrEmpty()) { // 移除空value
                    sortedParams[originRequest.url.queryParameterName(i)] = value
                }
            }
            // pkg, tk and vn are kept out of data; the hash takes packageName(), tokenValue and
            // versionName as separate fields instead.
            sortedParams.remove("pkg")
            sortedParams.remove("tk")
            sortedParams.remove("vn")
            data = buildQueryString(sortedParams)
            needSign = true
        } else if ("POST" == originRequest.method) {
            val requestBody = originRequest.body
            if (requestBody != null) {
                if (requestBody is FormBody) {
                    Logger2.log(logTAG, "POST formbody")
                    sortedParams = TreeMap()
                    val size = originRequest.url.querySize
                    for (i in 0 until size) {
                        val value = originRequest.url.queryParameterValue(i)
                        if (!value.isNullOrEmpty()) { // 移除空value
                            sortedParams[originRequest.url.queryParameterName(i)] = value
                        }
                    }
                    // Form fields are merged after the query parameters, so a form field with the
                    // same name overwrites the query value.
                    val formBody = requestBody as FormBody
                    val sizeBody = formBody.size
                    for (i in 0 until sizeBody) {
                        val value = formBody.value(i)
                        if (!value.isNullOrEmpty()) { // 移除空value
                            // 添加到原始请求参数列表
                            sortedParams[formBody.name(i)] = value
                        }
                    }
                    sortedParams.remove("pkg")
                    sortedParams.remove("tk")
                    sortedParams.remove("vn")
                    data = buildQueryString(sortedParams)
                    needSign = true
                } else {
                    // For JSON, data is the lowercase md5 of the body text with newlines and tabs
                    // stripped, decoded in the declared charset or UTF-8. Query parameters are not
                    // covered.
                    if ("application" == requestBody.contentType()?.type && "json" == requestBody.contentType()?.subtype) {
                        Logger2.log(logTAG, "POST json")
                        val temp = Buffer()
                        requestBody.writeTo(temp)
                        data =
                            OpenIdHelper.md5(
                                temp.readString(
                                    requestBody.contentType()?.charset(StandardCharsets.UTF_8)
                                        ?: StandardCharsets.UTF_8
                                ).replace("\n", "").replace("	", "")
                            )
                                .lowercase()
                        needSign = true
                    } else if ("multipart" == requestBody.contentType()?.type && "form-data" == requestBody.contentType()?.subtype
                    ) {
                        Logger2.log(logTAG, "POST formbody multipart/form-data")
                        needSign = true
                        data = ""
                    }
                }
            }
        }
        var nonce = ""
        var signature = ""
        if (needSign) {
            // A UUID without its dashes gives a 32-character hex nonce.
            val n = UUID.randomUUID().toString()
            nonce = n.replace("-", "")

            val signatureRaw = MessageDigest.getInstance("SHA1").apply {
                // Fields are concatenated without separators in exactly this order; reordering
                // them changes every signature.
                update((tokenValue + packageName() + nonce + ts + versionName + data + secretKey).toByteArray())
            }.digest()
            // Each byte becomes two lowercase hex digits, e.g. -1 gives "ff" and 10 gives "0a", so
            // the 20-byte digest becomes 40 characters.
            signature =
                signatureRaw.joinToString("") { it.toInt().and(0xFF).toString(16).padStart(2, '0') }

            params["n"] = nonce
            params["signature"] = signature
        }
        // Logging runs whether or not a signature was made; nonce and signature stay empty when
        // none was.
        Logger2.log(logTAG, "tk = $tokenValue")
        Logger2.log(logTAG, "pkg = ${packageName()}")
        Logger2.log(logTAG, "n = $nonce")
        Logger2.log(logTAG, "ts = $ts")
        Logger2.log(logTAG, "vn = $versionName")
        Logger2.log(logTAG, "data = $data")
        // the secret itself is never written to the log
        Logger2.log(logTAG, "secret = ***")
        Logger2.log(logTAG, "signature = $signature")
    }

    /**
     * For {b=2, a=1} the result is "a=1&b=2&", because trim removes only whitespace and the
     * trailing "&" stays. An empty map gives "".
     */
    fun buildQueryString(params: TreeMap<String, String>): String {
        val queryStringBuilder = StringBuilder()
        for (entry in params.entries) {
            // 添加 key=value 对
            queryStringBuilder.append(entry.key).append("=").append(entry.value)
            queryStringBuilder.append("&")
        }
        return queryStringBuilder.trim().toString()
    }

    /**
     * The locale key is "cn" when remoteConfig is set and "" otherwise. The first 29 rows of
     * supportedLanguages are scanned for item[1]+item[2] equal to that key, so each row needs at
     * least three entries. A match returns item[1], or item[1]-item[2] when item[2] is non-empty.
     * With no match the result is "English".
     */
    fun currentLanguage(): String {
        val currentLocale: String =
            if (OkHttpHelper.remoteConfig != null) "cn" else ""
        var currentLanguage = ""
        for (i in 0 until 29) {
            val item: Array<String> = supportedLanguages.get(i)
            if (TextUtils.equals(item[1] + item[2], currentLocale)) {
                currentLanguage = if (TextUtils.isEmpty(item[2])) {
                    item[1]
                } else {
                    item[1] + "-" + item[2]
                }
                break
            } else {
                currentLanguage = "English"
            }
        }
        return currentLanguage
    }

    /**
     * Returns the lazily cached packageName, which is used in both the hash and the log.
     */
    fun packageName(): String {
        return packageName
    }

}
