/*
 * Connects the single-chat fragment's message list to the session's repository. The outer run
 * refreshes the welcome view, then launches the setup in the host fragment's lifecycle scope. That
 * setup links the chat box layout and the repository to each other and builds an adapter over the
 * repository's messages with callbacks attached. The adapter is stored on the presenter before the
 * list uses it. The nested listeners turn a touch on a message into a share popup, a dismiss into
 * a new send job, and an item click into a screenshot share.
 */
package app.callback

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import app.popup.SharePopup
import app.chat2.SessionRepository as ChatRepository
import app.chat2.SingleChatSendLambda
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.session.SingleChatBoxLayout
import kotlinx.coroutines.launch

class ChatListInitializer(
    private val session: AiWriteState,
    private val presenter: SingleHomeFragment
) {
    /**
     * This returns as soon as the launch is scheduled, and the setup then runs in the host
     * fragment's lifecycleScope, which cancels it if that lifecycle is destroyed first.
     */
    suspend fun run() {
        presenter.updateWelcomeVisibility()
        presenter.getHostFragment().lifecycleScope.launch {
            ChatListSetupTask(session, presenter).run()
        }
    }

    class ChatListSetupTask(
        private val session: AiWriteState,
        private val presenter: SingleHomeFragment
    ) {
        suspend fun run() {
            val repo = session.chatSession.repository
            val chatBoxLayout: SingleChatBoxLayout = presenter.getBinding().titleText
            // Link the chat box and the repository both ways
            chatBoxLayout.repository = repo
            repo?.chatBoxLayout = chatBoxLayout

            val messages = repo.messages
            val onItemEventListener = ChatContentPopupListener(presenter)
            // The adapter gets the repository's message collection itself, and its avatar and time
            // flags are set before it is attached.
            val chatSession2Adapter = ChatAdapter(messages, onItemEventListener)
            chatSession2Adapter.showAvatar = false
            chatSession2Adapter.showTime = true
            chatSession2Adapter.actionListener = ChatRepositoryCallback(presenter, repo)

            // The adapter is stored on the presenter first, so the list and the presenter share
            // one adapter instance.
            presenter.chatController = chatSession2Adapter
            chatBoxLayout.chatList.adapter = presenter.chatController
        }

        class ChatContentPopupListener(
            private val presenter: SingleHomeFragment
        ) : ItemEventListener {
            override fun onItemTouch(event: MotionEvent, view: View, chatContent: ChatContentEntity) {
                val context = presenter.getBinding().rootLayout.context
                // The popup text is the trimmed reasoning, or "" if it is blank, then a newline,
                // then the trimmed content; for example, think " a " and content "b " give "a\nb",
                // while no think gives "\nb".
                val popupText = (if (chatContent.think?.trim()?.isNotEmpty() == true) chatContent.think?.trim() else "") +
                    '\n' +
                    chatContent.content.trim()
                val photoPopup = SharePopup(
                    context,
                    view,
                    popupText,
                    PopupShowListener(presenter, view)
                )
                // The raw coordinates are screen positions, so with TOP or LEFT gravity the popup
                // opens where the finger touched.
                photoPopup.showAtLocation(view, Gravity.TOP or Gravity.LEFT, event.rawX.toInt(), event.rawY.toInt())
            }

            /**
             * Long clicks are deliberately ignored here.
             */
            override fun onItemLongClick(view: View) {}
        }

        class ChatRepositoryCallback(
            private val presenter: SingleHomeFragment,
            private val repo: ChatRepository
        ) : ActionListener {
            override fun onDismiss() {
                val context = presenter.getHostFragment().context
                if (context != null) {
                    // The send job is stored on the repository so it can be reached there later.
                    // It runs in the home model's viewModelScope rather than the fragment's, and
                    // it is not started at all when the host fragment has no context.
                    repo.job = repo.homeModel.viewModelScope.launch {
                        SingleChatSendLambda(
                            repo,
                            context,
                            presenter.sessionListener
                        ).run()
                    }
                }
            }

            override fun onItemClick(view: View) {
                // A null popup is passed because no popup is involved here, unlike the popup path
                // through PopupShowListener.
                presenter.shareScreenshot(null, view)
            }
        }
    }
}
