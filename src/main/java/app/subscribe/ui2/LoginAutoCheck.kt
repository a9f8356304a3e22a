/*
 * Ticks the protocol-agreement checkbox on the login activity, then starts login, in that order.
 */
package app.subscribe.ui2

import com.base.subscribe.module.login.ALiLoginActivity

class LoginAutoCheck constructor(
    val activity: ALiLoginActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.run {
            viewBinding.cbProtocol.setChecked(true)
            login()
        }
    }
}
