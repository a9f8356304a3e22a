/*
 * Handles clicks for several screens, picking the action by mode and casting targetActivity to the
 * type that mode expects.
 */
package app.click2

import android.view.View
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity
import phonelogin.ui.PrivacyDialog

class DialogClickListener(
    val targetActivity: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (mode) {
            // Modes 0 and 1 (ALiLoginActivity's login, MemberNoticeDialog's close) are in DialogClickListenerKinds.
            0, 1 -> throw IllegalArgumentException("mode $mode")

            // Runs the agree callback, if one is set, before dismissing the dialog.
            2 -> {
                (targetActivity as PrivacyDialog).onAgree?.invoke()
                (targetActivity as PrivacyDialog).dismiss()
            }
            else -> {
                (targetActivity as SubFeatureFragment).context?.let {
                    // Every mode other than 0 to 2 lands here; nothing opens when the fragment has
                    // no context, as when it is detached.
                    RenewalManagerActivity.launch(it)

                }
            }

        }

    }
}
