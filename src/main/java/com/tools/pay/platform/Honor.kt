package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

/**
 * Honor's store has no platform in this build (nothing registers channel 7), so PayUtils never
 * reports it supported: these answer as a store with nothing to offer.
 */
object HonorConfig {
    var appId: String? = null
    var cpId: String? = null
    var callback: Any? = null
    var sandBox = false
}

/**
 * These values are stored only. Nothing is initialised or contacted.
 */
fun PaySdk.initHonor(appId: String?, cpId: String?, callback: Any?) {
    HonorConfig.appId = appId
    HonorConfig.cpId = cpId
    HonorConfig.callback = callback
}

fun PaySdk.setHonorSandBoxTest(sandBox: Boolean) {
    HonorConfig.sandBox = sandBox
}

fun PaySdk.loginHonor(activity: Activity, listener: LoginListener?) {
    // Always reports PAY_RESULT_PARAM_ERROR with the not-supported message.
    listener?.onError(PaySdk.PAY_RESULT_PARAM_ERROR, "", context.getString(com.tools.pay.R.string.pay_sdk_not_support_login))
}

suspend fun PaySdk.queryHonorOwnedPurchases(skuType: Int): List<String> = emptyList()

/**
 * Server prices are used as they stand.
 */
fun honorShowPrice(sku: Sku): Long = sku.price

fun honorSubPrice(sku: Sku): Long = sku.subscribePrice

/**
 * No store trial price exists here, so this is always 0.
 */
fun honorTrialPrice(sku: Sku): Long = 0L
