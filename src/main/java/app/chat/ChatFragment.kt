/*
 * Shows a debug screen of four buttons, each starting a different chat test: a session request,
 * two click listeners, and a database seeding routine.
 */
package app.chat

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding2.ChatButtonsBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.click.ChatClickListener
import app.click.FlowClickListener
import kotlinx.coroutines.launch
import com.talmevan.kitcommon.base.ActivityView

class ChatFragment : ActivityView<ViewModel>() {
    /**
     * Lazy with ActionFunction kind 0 inflates the binding on first access only, so inflateBinding
     * and onCreate share one instance.
     */
    private val binding: Lazy<Any?> = lazy(ActionFunction(0, this))

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = binding.value as ChatButtonsBinding

    override fun onCreate(owner: LifecycleOwner) {
        // super.onCreate runs first; the coroutine handlers below launch in
        // owner().lifecycleScope, tying their work to that lifecycle.
        super.onCreate(owner)
        (binding.value as ChatButtonsBinding).createChatButton.setOnClickListener { owner().lifecycleScope.launch { SendPromptTask().run() } }
        (binding.value as ChatButtonsBinding).chatLastingButton.setOnClickListener(ChatClickListener(1, this))
        (binding.value as ChatButtonsBinding).flowChatButton.setOnClickListener(FlowClickListener(1, this))
        (binding.value as ChatButtonsBinding).updateDbButton.setOnClickListener { owner().lifecycleScope.launch { ChatDbTestRoutine().run() } }
    }
}
