package login

import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk

suspend fun logoutLambda(): Boolean {
    val result = PaySdk.logout()
    PhoneLoginHelper.accelerateOneKeyLogin()
    return result == true
}
