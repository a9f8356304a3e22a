/*
 * A clickable span for the login dialog's user-agreement text that launches WebClientActivity on
 * the dialog's userProtocol address, using the localized user-protocol string from the dialog's
 * context as its title.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.web.WebClientActivity

/** [LoginAlterDialog] 用户协议点击，打开网页。 */
internal class LoginAlterUserAgreementClick(
    private val dialog: LoginAlterDialog
) : ColoredClickableSpan() {
    override fun onClick(view: View) {
        WebClientActivity.launch(
            dialog.context, dialog.userProtocol,
            dialog.context.getString(R.string.str_user_protocol)
        )
    }
}
