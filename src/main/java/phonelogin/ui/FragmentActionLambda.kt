/*
 * A zero-argument callback whose effect is chosen by the action code. Code 0 marks the agreement
 * view on the phone-input fragment as selected and reports an "sms_login" event. Any other code
 * finishes the activity that hosts the product fragment.
 */
package phonelogin.ui

import androidx.fragment.app.Fragment
import com.base.subscribe.module.product.SingleProductFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

public class FragmentActionLambda(
    private val fragment: Fragment,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (this.action) {
            // Each branch casts the fragment to its own type, so the code must match the fragment
            // passed in or the cast throws.
            0 -> {
                (fragment as PlPhoneInputFrag).binding?.multipleIvAgree?.isSelected = true
                PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
            }
            else -> (fragment as SingleProductFragment).requireActivity().finish()
        }
    }
}
