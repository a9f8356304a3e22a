/*
 * Caches whether the device's IP falls in a blacklisted area by querying a strategy endpoint on
 * PayCore.scope. isIpBlack stays null until a query completes, and also when the result carries no
 * value.
 */
package com.tools.pay.utils

import com.tools.pay.IpBlackCallback
import com.tools.pay.PayCore
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.Request
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object PayTool {
   //[依赖] PayCore.scope
   var isIpBlack:Boolean?=null
       private set

    /**
     * 通过获取Ip判断是否ip_black
     */
    fun checkIpBlack() {
        // Queries only while nothing is cached, whereas prepare always re-queries.
        if (isIpBlack == null) PayCore.scope.launch {  isIpBlack =  queryIpBlack() }
    }
    //预取ip_black结果值
    fun prepare() {
        PayCore.scope.launch {  isIpBlack =  queryIpBlack() }


    }

    suspend fun queryIpBlack():Boolean? {
        // Suspends until IpBlackCallback resumes the continuation; the base URL comes from the
        // endpoint.api system property.
        return suspendCancellableCoroutine<StrategyResult?> {
            val request = okhttp3.Request.Builder()
                .url(System.getProperty("endpoint.api", "https://api.example") + "/api/v1/client/strategy/ip/belong/black/area").get()
                .build()
            Request.client().newCall(request).enqueue(IpBlackCallback(it))
        }?.isBlack
    }


}
