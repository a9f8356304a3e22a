/*
 * Reads PhoneLoginHelper.params.phoneChannel each time it is invoked, so later changes are seen.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

internal object ParamsValueProvider {
    val instance = {
        PhoneLoginHelper.params.phoneChannel
    }
}
