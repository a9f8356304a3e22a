package com.tools.pay.platform

import android.app.Activity
import android.content.Context
import com.tools.pay.LoginListener
import com.tools.pay.entity.Sku

/** A payment platform, registered by PaySdk.init under its pay channel. */
interface IPlatform {
    /**
     * The channel this platform answers for, matched against Sku.payChannel.
     */
    val payChannel: Int

    /**
     * Optional. It does nothing unless a platform overrides it.
     */
    fun init(context: Context) {}

    fun login(request: LoginRequest, listener: LoginListener?)

    fun pay(request: PayRequest, callback: PayCallback)

    /** Fills in what the platform's store knows of the server's products (prices, trial). */
    suspend fun configureSkus(isChina: Boolean, skus: List<Sku>) {}
}

class LoginRequest(val activity: Activity? = null, val paySign: String? = null, val data: Any? = null)

class PayRequest(val activity: Activity?, val sku: Sku, val customData: Map<String, Any>? = null)

interface PayCallback {
    fun onSuccess()

    /**
     * errObj defaults to null for callers that have no detail.
     */
    fun onFail(errCode: Int, errObj: String? = null)

    /** The platform took the payment but has not confirmed it yet. */
    fun onConfirming() {}
}
