/*
 * Login callback variant that delivers a code string on success.
 */
package com.tools.pay

interface AuthCodeListener : LoginCallback {
    fun onSuccess(code: String)
    override fun onStart()
    override fun onError(code: Int, messageInfo: String, message: String)
}
