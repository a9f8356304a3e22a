package app.choice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrodor.kmzs.bean.ChoiceRecordBean

/**
 * The chat tab's shared state, kept by SessionFragment: the history drawer and the chat screen (which
 * reads it as its host view model) both hold this one instance.
 */
class ChatViewModel : ViewModel() {
    /** Each change reloads the history list. */
    val historyVersion = MutableLiveData<Int>()
    val selectedIndex = MutableLiveData<Int>()
    /** The past chat picked in the history, for the chat screen to open. */
    val liveData = MutableLiveData<ChoiceRecordBean?>()
    /** Each emission clears the history selection and queries again (the standalone shell's history). */
    val refreshFlow = kotlinx.coroutines.flow.MutableSharedFlow<Int>()
    /** The AI-answer transition's state; ResetStateLambda returns it to 0. */
    val aiTransitionState = kotlinx.coroutines.flow.MutableSharedFlow<Int>()

    fun resetState() {
        // The index is set before the version bump, so observers reacting to the reload already
        // see index 0.
        selectedIndex.value = 0
        // An unset value counts as 0, so the first reset gives 1 and every call changes the value.
        // setValue needs the main thread.
        historyVersion.value = (historyVersion.value ?: 0) + 1
    }
}
