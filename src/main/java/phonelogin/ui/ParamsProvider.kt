/*
 * Returns PhoneLoginHelper.params.config as it stands at each call.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object ParamsProvider : () -> PhoneLoginParams {
    override fun invoke(): PhoneLoginParams {
        return PhoneLoginHelper.params.config
    }
}
