/*
 * Reads an OAID through FlymeOpenIdManager as an OpenIdSupplier. getOaid first needs the current
 * Application, fetched by reflection on ActivityThread, and manager support; without either it
 * returns null. It then returns the cached oaidInfo value while it is unexpired. Otherwise it
 * queries a content provider, writes the parsed value and expiry into oaidInfo, and refreshes
 * support when the result code is not 1000. md5 turns a string into an uppercase hex MD5 digest.
 */
package phonelogin.support

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import app.openid.OpenIdSupplier
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import q0.ActivityThreadReflector
import q0.FlymeOpenIdManager

/**
 * 获取 OAID 标识
 */
class OpenIdHelper : OpenIdSupplier {
    override fun getOaid(context: Context?): String? {
        var oaid: String? = null
        var app: Context? = null
        try {
            // The reflected Method is stored on ActivityThreadReflector, so the lookup runs once
            // and later calls reuse it.
            if (ActivityThreadReflector.currentApplicationMethod == null) {
                ActivityThreadReflector.currentApplicationMethod =
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                ActivityThreadReflector.currentApplicationMethod!!.setAccessible(true)
            }
            // currentApplication is static, so it is invoked with a null receiver; a failure is
            // logged and leaves app null.
            app = ActivityThreadReflector.currentApplicationMethod!!.invoke(null) as Context?
        } catch (e: Exception) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> $e")
        }
        if (app == null || !FlymeOpenIdManager.getInstance().isSupported(app, false)) {
            return null
        }
        //获取oaid
        val manager = FlymeOpenIdManager.getInstance()
        // context must be non-null once the support check has passed.
        val applicationContext = context!!.applicationContext
        val oaidInfo = manager.oaidInfo
        if (oaidInfo != null) {
            // A cached value is used only while expiredTime is in the future; otherwise a fresh
            // query runs only if a forced support check passes.
            if (oaidInfo.expiredTime > System.currentTimeMillis()) {
                // 缓存未过期，直接使用
                oaid = oaidInfo.value
            } else if (manager.isSupported(applicationContext, true)) {
                val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                var cursor: Cursor? = null
                try {
                    // The provider receives oaidInfo.queryArg as its only selection argument, with
                    // no projection, selection text or sort order.
                    cursor = applicationContext.contentResolver.query(
                        uri, null, null, arrayOf(oaidInfo.queryArg), null
                    )
                    if (cursor != null) {
                        val result = FlymeOpenIdManager.parseCursor(cursor)
                        oaid = result.value
                        oaidInfo.value = oaid
                        oaidInfo.expiredTime = result.expiredTime
                        // Any code other than 1000 makes the manager refresh its support state,
                        // but the value parsed from the cursor is still returned.
                        if (result.code != 1000) {
                            manager.refreshSupport(applicationContext)
                            if (!manager.isSupported(applicationContext, false)) {
                                val supported = manager.isSupported(applicationContext, true)
                                "not support, forceQuery isSupported: ".plus(supported.toString())
                            }
                        }
                    } else {
                        if (manager.isSupported(applicationContext, false)) {
                            val supported = manager.isSupported(applicationContext, true)
                            "forceQuery isSupported : ".plus(supported.toString())
                        }
                    }
                } catch (e: Exception) {
                    e.message
                } finally {
                    // Closes the cursor on every path, including after an exception.
                    cursor?.close()
                }
            }
        }
        return oaid
    }

    companion object {
        var checked: Boolean = false
        var cachedTime: Long? = null
        var retainStartTime: Long? = null

        @JvmStatic
        fun md5(data: String): String {
            // Each digest byte becomes two hex digits, so a successful result is 32 characters
            // long; if MD5 is unavailable, the input comes back unchanged.
            return try {
                // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
                val md = MessageDigest.getInstance("MD5")

                // 计算后获得字节数组
                val bytes = md.digest(data.toByteArray())

                // 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
                val stringBuffer = StringBuffer()
                for (aByte in bytes) {
                    // 转换为16进制整数
                    var num = Integer.toHexString(aByte.toInt() and 0xff)
                    // 数小于两位，前面补0凑齐两位
                    if (num.length < 2) {
                        num = 0.toString() + num
                    }
                    stringBuffer.append(num)
                }
                stringBuffer.toString().uppercase(Locale.ROOT)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                data
            }
        }
    }
}
