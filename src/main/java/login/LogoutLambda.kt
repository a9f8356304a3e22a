package login

import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun logoutLambda(): Boolean {
    val result = PaySdk.logout()
    PhoneLoginHelper.accelerateOneKeyLogin()
    return result == true
}

/** The logout as the block its callers hand to withContext (kind 2, no continuation): runs [logoutLambda]. */
class LogoutLambda(private val kind: Int, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = logoutLambda()
}
