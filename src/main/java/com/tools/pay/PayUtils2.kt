/*
 * Small helpers for the pay SDK: dp-to-pixel conversion, OkHttp form and JSON request bodies, and
 * a check for whether an app is installed.
 */
package com.tools.pay

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.RoundingMode
import java.text.DecimalFormat

const val ZERO = 0
/**
 * Keeps at most two decimals and truncates instead of rounding, e.g. 1.239 becomes 1.23.
 */
private val FORMATTER = DecimalFormat("#.##").apply { roundingMode = RoundingMode.DOWN }

fun dpToPx(dp: Int): Float {
    // Uses the system display metrics, not those of a given context.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun <K, V> Map<K, V>.toFormBody(): RequestBody {
    val b = FormBody.Builder()
    entries.forEach {
        // addEncoded takes keys and values as already encoded; null values become the text "null".
        b.addEncoded(it.key.toString(), it.value.toString())
    }
    return b.build()
}

fun <K, V> Map<K, V>.toJsonBody(): RequestBody {
    return Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())
}

/** Whether an app with this package is installed. */
fun isInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
