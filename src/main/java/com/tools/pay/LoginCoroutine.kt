/*
 * Suspend function object that passes the code and stored login listener to PayAuth.login, then
 * clears the listener.
 */
package com.tools.pay

import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
class LoginCoroutine(private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val callback = WeChatPlatform.loginListener as? LoginListener

        PayAuth.login(0, code, null, callback)

        WeChatPlatform.loginListener = null
    }
}
