/*
 * Dismisses a PrivacyDialog on click for every mode except 0 and 1, which throw; for those other
 * modes targetActivity must be a PrivacyDialog.
 */
package app.click2

import android.view.View
import phonelogin.ui.PrivacyDialog

class SheetClickListener(
    val targetActivity: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (mode) {
            // Modes 0 and 1 (ALiLoginActivity's protocol toggle, ForeverVipBuySuccessDialog's button) are in SheetClickListenerKinds.
            0, 1 -> throw IllegalArgumentException("mode $mode")
            else -> {
                (targetActivity as PrivacyDialog).dismiss()
            }
        }

    }
}
