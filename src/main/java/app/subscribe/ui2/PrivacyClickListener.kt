/*
 * Colored span click handler that forwards every click to the login activity's clickPrivacy.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity

internal class PrivacyClickListener(
    private val activity: ALiLoginActivity,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(view: View) {
        activity.clickPrivacy()
    }
}
