package app.callback

import androidx.navigation.internal.NavControllerImpl
import com.solrodor.kmzs.bean.ChoiceRecordBean

/** Kind 0 and the rest of ChatCallbackDispatcher: kind 0 reads ChatViewModel.chatState (missing), the rest calls NavControllerImpl.a (R8 name). */
class ChatCallbackDispatcherKinds(private val kind: Int, private val target: Any) : (Any?) -> Any?
{

    override operator fun invoke(arg: Any?): Any?
    {
        // Only kind 0 takes this branch, and every other kind casts to strings below.
        if (kind == 0)
        {
            // A choice record was picked: clear the active selection if it belongs to another chat, then load the record
            val chatRecord = arg as ChoiceRecordBean
            // For kind 0, target must be a SingleHomeFragment.
            val owner = target as SingleHomeFragment
            val viewModel = owner.viewModel
            // Without a view model the selection check is skipped, but the record still loads.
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
            // Returns before the record is loaded, since loading waits on the posted runnable.
            return Unit
        }
        // Any kind other than 0, 1 or 2 falls through here and needs both target and arg to be
        // strings.
        return NavControllerImpl.a(target as String, arg as String)
    }
}
