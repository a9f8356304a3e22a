package app.chat

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding2.ChatButtonsBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.click.FlowClickListener
import com.solrodor.kmzs.R
import kotlinx.coroutines.launch
import logging.Logger2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import com.talmevan.kitcommon.base.ActivityView

class ChatFragment : ActivityView<ViewModel>() {
    /**
     * The binding is built once, on first access, and reused by inflateBinding and onCreate.
     */
    private val binding: Lazy<Any?> = lazy {
        ChatButtonsBinding.bind(activity.layoutInflater.inflate(R.layout.activity_debug, null, false))
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = binding.value as ChatButtonsBinding

    override fun onCreate(owner: LifecycleOwner) {
        // super.onCreate runs first; the listeners below go on buttons of the same binding
        // instance.
        super.onCreate(owner)
        (binding.value as ChatButtonsBinding).createChatButton.setOnClickListener { owner().lifecycleScope.launch { SendPromptTask().run() } }
        (binding.value as ChatButtonsBinding).chatLastingButton.setOnClickListener {
            // The fixed request goes to the stream endpoint as a JSON body; each stream callback is logged.
            val params = app.header.HeaderUtils.buildParams(owner())
            params["sessionId"] = "SESSION_ID"
            params["content"] = "请帮我写出一个c++冒泡排序的算法"
            params["model"] = "deepseek-v3"
            val body = app.header.HeaderUtils.prepareRequest(params).toRequestBody("application/json".toMediaType())
            val url = System.getProperty("endpoint.api", "https://api.example") + "/api/v1/ai/chat/completions/stream/v1"
            EventSources.createFactory(OkHttpClient()).newEventSource(Request.Builder().url(url).post(body).build(), object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: okhttp3.Response) = Logger2.log("debug", "Open").let { }
                override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) = Logger2.log("debug", "data:$data").let { }
                override fun onClosed(eventSource: EventSource) = Logger2.log("debug", "Closed").let { }
                override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) = Logger2.log("debug", "Failure").let { }
            })
        }
        (binding.value as ChatButtonsBinding).flowChatButton.setOnClickListener(FlowClickListener(1, this))
        (binding.value as ChatButtonsBinding).updateDbButton.setOnClickListener { owner().lifecycleScope.launch { ChatDbTestRoutine().run() } }
    }
}
