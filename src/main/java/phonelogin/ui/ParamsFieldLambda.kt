/*
 * Supplies the login helper's extra params map, read again on each invocation.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object ParamsFieldLambda : () -> Map<String, String>? {
    override fun invoke(): Map<String, String>? = PhoneLoginHelper.params.extraParams
}
