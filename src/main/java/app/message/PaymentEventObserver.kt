package app.message

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PayPush
import kotlinx.coroutines.launch

/**
 * On each resume it counts the unread pay messages and hands the
 * count to callback (the settings tab's unread badge).
 */
class PaymentEventObserver(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    var callback: ((Any?) -> Any?)? = null

    override fun onResume(owner: LifecycleOwner) {
        activity.lifecycleScope.launch {
            val messages = runCatching { PayPush.queryMessages(1) }.getOrNull()?.data ?: return@launch
            callback?.invoke(messages.count { !it.isRead })
        }
    }
}
