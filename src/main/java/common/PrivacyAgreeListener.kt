package common

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

/**
 * Agreement given in the privacy dialog of the no-SMS page's Huawei button: the box is ticked and the
 * Huawei login goes on.
 */
class PrivacyAgreeListener(private val fragment: PlNoSmsFrag) : () -> Unit {
    override fun invoke() {
        fragment.binding?.multipleIvAgree?.isSelected = true
        fragment.privacyChecked = true
        PhoneLoginHelper.smsPrivacyState = true
        // The tick and both flags are set before onHuaweiLogin, so the login sees them. A null
        // binding skips only the tick.
        PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
    }
}
