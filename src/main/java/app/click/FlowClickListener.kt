package app.click

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.ChatFragment
import app.chat.StreamChatRequest
import kotlinx.coroutines.launch

/**
 * Kind 1: the debug screen's stream button, which runs the fixed stream request and logs its events.
 */
class FlowClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // kind is not read. target must be a ChatFragment, and the launch is cancelled when its
        // owner's lifecycle ends.
        val fragment = target as ChatFragment
        fragment.owner().lifecycleScope.launch { StreamChatRequest(fragment).run() }
    }
}
