/*
 * Clickable span that forwards a tap on the login protocol text to ALiLoginActivity.clickProtocol.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity

internal class AliLoginProtocolClickListener(
    val activity: ALiLoginActivity,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        activity.clickProtocol()
    }
}
