/*
 * Wraps one call to the login service as a suspending, invokable object. pkg and tk are read from
 * PhoneLoginHelper.params when it is invoked, not when it is built, and the nullable result is
 * passed back unchanged.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import login.callback.PhoneLoginApi

internal class OneKeyLoginCoroutine(api: PhoneLoginApi, requestBean: OneKeyLoginRequestBean) {
    private var service = api
    private var request = requestBean

    suspend operator fun invoke(): OneKeyLoginResultBean? {
        // 结果
        return service.login(
            PhoneLoginHelper.params.pkg,
            PhoneLoginHelper.params.tk,
            "android",
            7,
            request
        )
    }
}
