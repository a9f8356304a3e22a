package app.subscribe.ui2

import androidx.activity.OnBackPressedCallback
import com.base.subscribe.module.login.ALiLoginActivity

/** Back on the Alipay login page closes it without a result. */
class ViewHolderDescribeCallback(private val activity: ALiLoginActivity) : OnBackPressedCallback(true) {
    /**
     * Enabled from creation, so it takes over the default back handling.
     */
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
