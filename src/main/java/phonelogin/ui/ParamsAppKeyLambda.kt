/*
 * Supplies the current tk value from the login helper's params on each call.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object ParamsAppKeyLambda : () -> String? {
    override fun invoke(): String? = PhoneLoginHelper.params.tk
}
