/*
 * Reads the "extra_phone" argument of a verify-input fragment and falls back to an empty string.
 */
package phonelogin.ui

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class ExtraPhoneLambda(private val frag: PlVerifyInputFrag) : () -> String {
    override fun invoke(): String = frag.arguments?.getString("extra_phone", "") ?: ""
}
