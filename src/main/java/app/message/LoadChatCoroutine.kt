/*
 * Marks a message read through PayPush and posts the outcome to the view model's state LiveData.
 */
package app.message

import app.session.ResultState
import com.tools.pay.PayPush

suspend fun loadChatCoroutine(messageId: String, viewModel: MessageViewModel) {
    val uiStates = viewModel.stateLiveData

    try {
        // A true result posts a true state, false posts the empty state, and any thrown exception
        // posts state -1 with it.
        if (PayPush.markRead(messageId)) {
            uiStates.postValue(ResultState(true))
        } else {
            uiStates.postValue(ResultState.ResultStateFactory.empty())
        }
    } catch (e: Exception) {
        uiStates.postValue(ResultState(state = -1, exception = e))
    }
}
