package app.callback

import androidx.lifecycle.lifecycleScope
import app.page.handlers.VipStatusCheckCoroutine
import com.draritia.genie.presentation.page.AboutActivity
import kotlinx.coroutines.launch

/** Once the test VIP is cleared, kind 1 re-reads the About page's user through VipStatusCheckCoroutine. */
class ConfirmCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        // kind is not read, so target must be an AboutActivity whatever the kind.
        val activity = target as AboutActivity
        activity.lifecycleScope.launch { VipStatusCheckCoroutine(activity).run() }
    }
}
