package app.chat

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding2.ChatButtonsBinding
import app.click.ChatClickListener
import app.click.FlowClickListener
import app.click.PopupClickListener
import app.click.RecordClickListener
import com.talmevan.kitcommon.base.ActivityView

class ChatFragment : ActivityView() {
    /**
     * The binding is built once, on first access, by ActionFunction kind 0, and reused by
     * inflateBinding and onCreate.
     */
    private val binding: Lazy<Any?> = lazy(ActionFunction(0, this))

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = binding.value as ChatButtonsBinding

    override fun onCreate(owner: LifecycleOwner) {
        // super.onCreate runs first; the listeners below go on buttons of the same binding
        // instance.
        super.onCreate(owner)
        (binding.value as ChatButtonsBinding).createChatButton.setOnClickListener(PopupClickListener(2, this))
        (binding.value as ChatButtonsBinding).chatLastingButton.setOnClickListener(ChatClickListener(1, this))
        (binding.value as ChatButtonsBinding).flowChatButton.setOnClickListener(FlowClickListener(1, this))
        (binding.value as ChatButtonsBinding).updateDbButton.setOnClickListener(RecordClickListener(1, this))
    }
}
