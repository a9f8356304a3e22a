/*
 * A clickable span for the login dialog's privacy text that opens WebClientActivity with the
 * dialog's userPrivacy address, titled with the localized privacy-policy string resolved from the
 * dialog's context.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.web.WebClientActivity

/** [LoginAlterDialog] 隐私政策点击，打开网页。 */
internal class LoginAlterPrivacyClick(
    private val dialog: LoginAlterDialog
) : ColoredClickableSpan() {
    override fun onClick(view: View) {
        WebClientActivity.launch(
            dialog.context, dialog.userPrivacy,
            dialog.context.getString(R.string.str_privacy_policy)
        )
    }
}
