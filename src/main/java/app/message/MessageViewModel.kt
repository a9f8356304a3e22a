package app.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.ResultState
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch

/** The message detail page's data: the message fetched by id, and the answer to marking it read. */
class MessageViewModel : ViewModel() {
    val messageLiveData = MutableLiveData<ResultState<PushMessage>>()
    val stateLiveData = MutableLiveData<ResultState<Boolean>>()

    /** Fetches the message [id] names from the pay server (the page opened from a notification). */
    fun scrollMessageById(id: String?) {
        viewModelScope.launch {
            val message = id?.let { runCatching { PayPush.queryMessage(it) }.getOrNull() }
            messageLiveData.value = if (message != null) ResultState(message) else ResultState.ResultStateFactory.empty()
        }
    }

    /** Marks the message read on the pay server; the answer arrives in [stateLiveData]. */
    fun payMessageDetail(id: String?) {
        id ?: return
        viewModelScope.launch { loadChatCoroutine(id, this@MessageViewModel) }
    }
}
