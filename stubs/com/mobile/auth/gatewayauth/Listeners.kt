/*
 * Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth), which is not served: the listener
 * interfaces the app implements, with the members it calls.
 */
package com.mobile.auth.gatewayauth

import android.content.Context

interface TokenResultListener {
    fun onTokenSuccess(s: String)
    fun onTokenFailed(s: String)
}

interface PreLoginResultListener {
    fun onTokenSuccess(vendor: String)
    fun onTokenFailed(vendor: String, errorMsg: String)
}

interface AuthUIControlClickListener {
    fun onClick(code: String, context: Context, jsonObj: String?)
}
