package net.selnedor

import com.talmevan.kitcommon.manager.KitCommManager
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the chat server which app asks: every request through BaseApiClient carries the package name. */
class ClearDialogListener : Interceptor {
    /**
     * header() replaces any pkg header already on the request, so it is sent once.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("pkg", KitCommManager.appContext.packageName).build())
}
