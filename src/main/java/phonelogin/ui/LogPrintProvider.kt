/*
 * Exposes PhoneLoginHelper.isLogPrint as a function, read anew on each call.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return PhoneLoginHelper.isLogPrint
    }
}
