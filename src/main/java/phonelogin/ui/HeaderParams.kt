/*
 * Top-level getters for the login request header values. Each property is computed again on every
 * read from PhoneLoginHelper.params, the default locale, resources or the provider objects. A
 * change to any of these is therefore seen by the next request.
 */
package phonelogin.ui

import android.os.Build
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.security.MessageDigest
import java.util.Locale
import phonelogin.support.PhoneLoginListener

// The values HeaderInterceptor sends with every login request, read when a request is made.
val model: String get() = DeviceModelGetter()
val vendor: String get() = BrandProvider.instance()
val sdk: String get() = Build.VERSION.SDK_INT.toString()
val dpi: String get() = DensityDpiProvider.instance()
val packageName: String get() = PhoneLoginHelper.params.pkg
fun vcode(): Int = PhoneLoginHelper.params.versionCode
val vname: String get() = PhoneLoginHelper.params.versionName
val libVersion: String get() = "1"
/**
 * Locale.toString gives forms such as en_US.
 */
val localCode: String get() = Locale.getDefault().toString()
val token: String get() = PhoneLoginHelper.params.tk
/**
 * Read from the app's string resources, so it follows the resources of the current configuration.
 */
fun language(): String = DensityUtil.getString(R.string.pl_current_language)
val osName: String get() = "android"
val mnoType: String get() = SimOperatorLambda.INSTANCE()
val imei: String get() = DeviceImeiProvider.instance()
/**
 * Hashes imei again on every read, giving 32 lowercase hex characters.
 */
val imeimd5: String get() = imei.md5abc()
val channel: String get() = ParamsValueProvider.instance()
val LANGUAGES: Array<Array<String>> get() = PhoneLoginListener.languages
fun screenWidth(): Int = WindowWidthProvider.instance()
fun screenHeight(): Int = WindowHeightProvider.instance()

/** Lower-case hex MD5 of the string. */
fun String.md5abc(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
