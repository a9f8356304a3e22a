/*
 * Holds shared network settings and builds OkHttp client builders whose timeouts and interceptors
 * come from the caller. It also has a helper that cuts the host out of a URL string.
 */
package app.network

import android.app.Application
import app.info.AppInfo
import app.info.LogParams
import net.dravetec.Logger2
import okhttp3.logging.HttpLoggingInterceptor
import net.dravetec.LogSource
import net.dravetec.SignInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * OkHttp工具
 */
object OkHttpHelper {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    var initialized = false

    var debugEnabled = false

    lateinit var params: AppInfo
    var remoteConfig: Any? = null

    fun buildClient(
        encryptionHostSet: HashSet<String>,
        timeout: Long?,
        logParams: LogParams,
        pingIntervalSeconds: HashSet<String>?
    ): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // A null timeout throws NullPointerException here, and the one value in seconds sets the
        // connect, read and write limits.
        val seconds = timeout!!
        builder.connectTimeout(seconds, TimeUnit.SECONDS)
        builder.readTimeout(seconds, TimeUnit.SECONDS)
        builder.writeTimeout(seconds, TimeUnit.SECONDS)
        // The signing interceptor is added first, so the logging interceptor added below sees each
        // request after signing.
        builder.addInterceptor(
            SignInterceptor(
                encryptionHostSet,
                logParams,
                pingIntervalSeconds
            )
        )
        if (logParams.useDefaultLog) {
            Logger2.log(logParams.tag, "addNetworkInterceptor")
            builder.addInterceptor(HttpLoggingInterceptor(LogSource(logParams)))
        }
        // Returned unbuilt so callers can add more settings before build().
        return builder
    }

    fun extractHost(url: String): String {
        // With no "//", indexOf gives -1, so reading starts at index 1.
        val startIndex = url.indexOf("//") + 2
        val endIndex = url.indexOf("/", startIndex)
        val portIndex = url.indexOf(":", startIndex)
        return when {
            // a colon only marks the port when it comes before the path
            portIndex != -1 && (endIndex == -1 || portIndex < endIndex) -> url.substring(startIndex, portIndex)
            endIndex != -1 -> url.substring(startIndex, endIndex)
            else -> url.substring(startIndex)
        }
    }

    // The signing secret comes from SecretUtils.
}
