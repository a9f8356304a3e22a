/*
 * Adds a fixed set of device, app, locale and network headers to each request passing through,
 * then hands the request on down the chain. intercept collects header names and values in an
 * ordered map and then copies every entry onto a request builder, turning null values into empty
 * strings. adIdentifier supplies the "adid" value. It returns a value cached in DensityUtil.udid
 * and otherwise, under a lock, falls back to stored preferences and then to ANDROID_ID.
 */
package phonelogin.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import okhttp3.Interceptor
import okhttp3.Response
import java.util.LinkedHashMap
import java.util.Locale

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // LinkedHashMap keeps insertion order, so headers are added in exactly the order they are
        // put here; values may be null until the copy loop.
        val because = LinkedHashMap<String, String?>()
        // The timestamp is read once so the "ts" header and the "vc" hash input carry the same
        // value.
        val because1 = System.currentTimeMillis().toString()
        because["w"] = screenWidth().toString()
        because["h"] = screenHeight().toString()
        because["model"] = model
        because["vendor"] = vendor
        because["sdk"] = sdk
        because["dpi"] = dpi
        because["pkg"] = packageName
        because["v"] = vcode().toString()
        because["vn"] = vname
        because["vs"] = libVersion
        because["lc"] = localCode
        because["tk"] = token
        because["lang"] = language()
        because["os"] = osName
        because["op"] = mnoType

        // The country comes from the first configured locale. If that throws, the app's
        // current-language string is matched against each LANGUAGES entry's elements 1 and 2
        // joined together. A match on "简体中文" gives China's country, and anything else gives
        // English's.
        val country = try {
            PhoneLoginHelper.application.resources.configuration.locales[0].country
        } catch (e: Exception) {
            val currentLanguage = DensityUtil.getString(R.string.pl_current_language)
            val language = LANGUAGES.firstOrNull {
                TextUtils.equals(
                    "${it[1]}${it[2]}",
                    currentLanguage
                )
            }?.get(0) ?: "English"
            (if (TextUtils.equals(language, "简体中文")) Locale.CHINA else Locale.ENGLISH).country
        }
        because["locale"] = country

        val it = NetworkStatus.instance.value
        val application = PhoneLoginHelper.application
        var networkType: String? = null
        //默认无网络
        var netType = "no_net"

        // netType stays "no_net" when there is no active network or it is unavailable; a Wi-Fi
        // state of connected or connecting takes priority over cellular.
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            val networkInfoWIFI = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val stateWIFI = networkInfoWIFI?.state
            netType = if (stateWIFI == NetworkInfo.State.CONNECTED || stateWIFI == NetworkInfo.State.CONNECTING) {

                "wifi"
            } else {
                val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Without READ_PHONE_STATE the cellular generation is not read and the value is
                // "unknow", as it is for any type not listed, e.g. NETWORK_TYPE_HSPAP gives "3g"
                // but an unlisted type gives "unknow".
                if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    when (telephonyManager.networkType) {
                        TelephonyManager.NETWORK_TYPE_NR -> "5g"
                        TelephonyManager.NETWORK_TYPE_LTE -> "4g"
                        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
                        else -> "unknow"
                    }
                } else {
                    "unknow"
                }
            }
        }
        networkType = netType
        because["ntt"] = networkType
        because["ts"] = because1
        // Hash input is token, packageName, language and the timestamp joined in that order; a
        // null part is rendered as the text "null" by the string template.
        because["vc"] =
            "${token}${packageName}${language()}${because1}".md5abc()
        because["telecom"] = mnoType
        because["adid"] = adIdentifier()
        because["brand"] = Build.BRAND
        because["imei"] = imei
        because["imeimd5"] = imeimd5
        because["ch"] = channel
        // Null values are replaced with an empty string, so every key in the map becomes a header.
        for (entry in because) {
            var value = entry.value
            if (value == null) value = ""
            val addHeader = builder.addHeader(entry.key, value)
            if (addHeader == null) builder.addHeader(entry.key, "")
        }
        return chain.proceed(builder.build())
    }

    private fun adIdentifier(): String {
        // Fast path without locking once an identifier is cached.
        if (DensityUtil.udid.isNotBlank()) {
            return DensityUtil.udid
        }
        synchronized(DensityUtil::class.java) {
            // Checked again inside the lock because another thread may have set udid while this
            // one waited.
            if (DensityUtil.udid.isBlank()) {
                // A null preference value is treated like a missing one.
                val savedUdid = LazyProvider.instance.value.prefs.getString(
                    "key_udid",
                    ""
                ) ?: ""
                if (savedUdid.isNotBlank()) {
                    DensityUtil.udid = savedUdid
                    return savedUdid
                }
                // The id is built with "2" from ANDROID_ID, which is replaced by an empty string
                // when null or equal to the fixed value; if reading it throws, it is built with
                // "9" and an empty id.
                return try {
                    val androidID = Settings.Secure.getString(
                        PhoneLoginHelper.application.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    // This fixed ANDROID_ID value is treated as missing
                    DensityUtil.buildUdid(
                        "2",
                        if ("9774d56d682e549c" == androidID || androidID == null) "" else androidID
                    )
                } catch (e: Exception) {
                    DensityUtil.buildUdid("9", "")
                }
            }
        }
        // Reached only when udid was already set by the time the lock was held.
        return DensityUtil.udid
    }
}
