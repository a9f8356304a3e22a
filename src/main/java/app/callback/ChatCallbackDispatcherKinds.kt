package app.callback

import androidx.navigation.internal.NavControllerImpl
import com.draritia.genie.presentation.page.AboutActivity
import com.base.subscribe.PaySdkManager
import com.solrodor.kmzs.bean.ChoiceRecordBean

/** Kinds 0, 1 and the rest of ChatCallbackDispatcher: kind 0 reads ChatViewModel.chatState (missing), kind 1 needs app.callback.ConfirmCallback (missing; AboutActivity clears the test VIP itself), the rest calls NavControllerImpl.a (R8 name). */
class ChatCallbackDispatcherKinds(private val kind: Int, private val target: Any) : (Any?) -> Any?
{

    override operator fun invoke(arg: Any?): Any?
    {
        if (kind == 0)
        {
            // A choice record was picked: clear the active selection if it belongs to another chat, then load the record
            val chatRecord = arg as ChoiceRecordBean
            val owner = target as SingleHomeFragment
            val viewModel = owner.viewModel
            if (viewModel != null)
            {
                val chatState = viewModel.chatState
                // The selection is cleared only while playback is active and the record belongs to
                // a different chat; a record for the current chat keeps it.
                if (chatState.playback.isActive && chatRecord.mChatId != chatState.chat.id)
                {
                    chatState.playback.select(null)
                }
            }
            // Loading is posted 300 ms later on the main handler instead of running inline.
            owner.mainHandler.postDelayed(ChoiceRecordRunnable(owner, chatRecord), 300L)
            return Unit
        }
        if (kind == 1)
        {
            // Clear the test VIP state from the about page
            val dialog = arg as android.app.Dialog
            PaySdkManager.clearTestVip(ConfirmCallback(1, target as AboutActivity))
            // Returns false rather than Unit for this callback.
            return false
        }
        // Any kind other than 0, 1 or 2 falls through here and needs both target and arg to be
        // strings.
        return NavControllerImpl.a(target as String, arg as String)
    }
}
