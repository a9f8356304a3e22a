/*
 * Login callback variant that delivers the fetched User on success.
 */
package com.tools.pay

import com.tools.pay.entity.User

interface LoginListener : LoginCallback {
    fun onSuccess(user: User)
    override fun onStart()
    override fun onError(code: Int, messageInfo: String, message: String)
}
