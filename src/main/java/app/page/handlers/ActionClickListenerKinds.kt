package app.page.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.billing.PayUtils2
import app.callback.ChatCallbackDispatcher
import app.pay.ui.PayConfirmDialog
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AboutActivity
import kotlinx.coroutines.launch

/** Kind 0 of ActionClickListener (AboutActivity's test VIP taps), moved out: it clears the VIP through ChatCallbackDispatcher kind 1, which needs app.callback.ConfirmCallback (missing); the taps stand at AboutActivity. */
class ActionClickListenerKinds(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as AboutActivity
                // More than five taps toggles the test VIP mode
                activity.clickCount++
                if (activity.clickCount > 5) {
                    activity.clickCount = 0
                    if (!PayUtils2.isVipUser()) {
                        activity.lifecycleScope.launch {
                            GrantTestVipCoroutine(activity).run()
                        }
                    } else {
                        PayConfirmDialog(activity).apply {
                            setCanceledOnTouchOutside(false)
                            getBinding().labelText.setText(activity.getString(R.string.clear_vip))
                            getBinding().valueText.setText(R.string.str_cancel)
                            getBinding().footerText.setText(R.string.str_done)
                            onConfirmHandler =
                                { ChatCallbackDispatcher(1, activity)(it) as Boolean }
                            show()
                        }
                    }
                }
            }

        }
    }
}
