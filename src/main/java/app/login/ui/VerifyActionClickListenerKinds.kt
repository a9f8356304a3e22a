package app.login.ui

import android.view.View
import app.base.PageController

/** Kind 1 of VerifyActionClickListener (finishes the page controller's activity), moved out of the listener. */
class VerifyActionClickListenerKinds(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as PageController).pageActivity().finish()
    }
}
