/*
 * Shows the chat history in a bottom drawer and keeps it in step with the database and the search
 * box. Every refresh runs submitQuery, then filterHistory, then loadHistory. loadHistory reads the
 * chats and marks the selected ask, the expanded state and the day offset. filterHistory then
 * filters by the search text and hands the list to the adapter. Refreshes start when the view is
 * ready, when historyVersion changes, on search or clear, and on retry from the child
 * ChatFragment. choiceRecord goes to the adapter; it and expandedChats are read by loadHistory and
 * updated by DeleteChatLambda, so selection and expansion survive reloads.
 */
package app.choice

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import android.content.Intent
import app.binding2.DraggerPanelBinding
import app.callback.ChatFragment
import app.callback.Retryable
import chat.ui.ChatListAdapter
import app.db.DatabaseAccess
import app.util.click
import com.solrodor.kmzs.R
import com.solrodor.kmzs.bean.ChatGravity
import com.solrodor.kmzs.bean.ChoiceRecordBean
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk
import com.talmevan.kitcommon.base.FragmentView
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class ChatHistoryFragment : FragmentView<ChatViewModel, ViewModel>() {
    lateinit var viewBinding: DraggerPanelBinding
    val choiceRecord = ChoiceRecordBean()
    /**
     * Created on first use, so choiceRecord is already set. onDelete starts DeleteChatLambda in
     * the fragment's lifecycle scope, passing the chat id and the row position.
     */
    val adapter by lazy {
        ChatListAdapter(choiceRecord, onDelete = { chat, position ->
            fragment.lifecycleScope.launch(block = DeleteChatLambda(chat.chatEntity.id, this, position))
        })
    }

    /**
     * Keyed by chat id. A chat counts as expanded while its id is present here, which is how
     * loadHistory restores isExpand after each reload.
     */
    val expandedChats = hashMapOf<Long, ChatEntity>()

    private var historyFragment: ChatFragment? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewBinding {
        viewBinding = DraggerPanelBinding.inflate(inflater, viewGroup, false)
        return viewBinding
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewReady(owner: LifecycleOwner) {
        super.onViewReady(owner)
        // Reuse the existing child fragment so the retry controller below attaches to the same
        // instance, and a fragment that is already added, or restored after recreation, is not
        // added again.
        val instance = historyFragment ?: (fragment.childFragmentManager.findFragmentById(R.id.fragment_container) as? ChatFragment ?: ChatFragment().apply {
            arguments = null
        }).also { historyFragment = it }
        // Added only when not yet attached, because adding the same instance twice would throw.
        if (!instance.isAdded) fragment.childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, instance)
            .commitAllowingStateLoss()
        with(viewBinding) {
            draggerBottom.attachView(0, drawerBox)
            // Returning false lets the list still scroll on the touch; the touch only hides the
            // keyboard while the search field has focus.
            viewBinding.drawerLayout.historyList.setOnTouchListener { v, _ ->
                if (viewBinding.drawerLayout.editQueryWord.hasFocus()) {
                    v.context.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(viewBinding.drawerLayout.editQueryWord.windowToken, 0)
                }
                false
            }
            viewBinding.drawerLayout.historyList.adapter = adapter
            (viewModel as ChatViewModel?)?.historyVersion?.observe(fragment) {
                // Each new historyVersion value reloads the list from the database.
                fragment.lifecycleScope.launch {
                    submitQuery()
                }
            }
            fragment.lifecycleScope.launch {
                submitQuery()
            }
            (viewModel as ChatViewModel?)?.historyVersion?.value = 0
            // swallow taps on the drawer box
            drawerBox.click { }
            viewBinding.drawerLayout.tvGoSet.click {
                fragment.startActivity(Intent().setClassName(fragment.requireContext(), "com.solrodor.kmzs.business.set.SettingActivity"))
            }
            // With a blank search, this button opens the drawer. Otherwise it clears the text,
            // reloads the full list and scrolls to the top once the reload has finished.
            drawerLayout.tvCancel.click {
                if (drawerLayout.editQueryWord.text.toString().isBlank()) {
                    draggerBottom.open()
                } else {
                    drawerLayout.editQueryWord.setText("")
                    fragment.lifecycleScope.launch {
                        submitQuery()
                        drawerLayout.historyList.scrollToPosition(0)
                    }
                }
            }
            // The button label follows the field, showing one label when the field is blank and
            // another when it has text.
            drawerLayout.editQueryWord.addTextChangedListener(afterTextChanged = {
                drawerLayout.tvCancel.text =
                    if (it.isNullOrBlank()) {
                        "取消"
                    } else {
                        "清空"
                    }
            })
            // Only Done and Search trigger a reload. Returning false lets the keyboard's default
            // action run too.
            drawerLayout.editQueryWord.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.lifecycleScope.launch {
                        submitQuery()
                    }
                }
                false
            }
            // A retry from the child fragment reopens the drawer and reloads the history.
            historyFragment?.controller = object : Retryable {
                override fun onRetry() {
                    viewBinding.draggerBottom.open()
                    fragment.lifecycleScope.launch { submitQuery() }
                }
            }
            adapter.onAskClick = ChoiceSelectHandler(this@ChatHistoryFragment)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewBinding.draggerBottom.requestLayout()
    }

    /**
     * A null DAO result is treated as an empty list. The selection and expansion flags are written
     * onto the loaded objects themselves.
     */
    private suspend fun loadHistory(): List<ChatWithAsk> {
        val histories: List<ChatWithAsk> =
            DatabaseAccess.getChatContentDao().getChatsWithAsks(ChatGravity.RIGHT.ordinal)
                ?: ArrayList()
        if (histories.isNotEmpty()) {
            val today = LocalDate.now()
            // only the first matching ask across all chats gets selected
            var hasSelectedSubItem = false
            for (chatWithAs in histories) {
                val day = Instant.ofEpochMilli(chatWithAs.chatEntity.time)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                // An mChatId of -1 skips selection. Once one ask is marked, later chats are not
                // searched.
                if (choiceRecord.mChatId != -1L && !hasSelectedSubItem) {
                    for (subItem in chatWithAs.asks) {
                        if (chatWithAs.chatEntity.id == choiceRecord.mChatId
                            && subItem.id == choiceRecord.mAskId
                        ) {
                            subItem.isSelect = true
                            hasSelectedSubItem = true
                            break
                        }
                    }
                }
                chatWithAs.isExpand = expandedChats[chatWithAs.chatEntity.id] != null
                // This is negative for past days. For example, a chat from two days ago gives -2,
                // and one from today gives 0.
                chatWithAs.diffTime = ChronoUnit.DAYS.between(today, day)
            }
        }
        return histories
    }

    /**
     * Trimmed first, so a search of only spaces counts as blank and returns to the top of the full
     * list.
     */
    suspend fun submitQuery() {
        val search = viewBinding.drawerLayout.editQueryWord.text.toString().trim()
        filterHistory(search)
        if (search.isBlank()) {
            viewBinding.drawerLayout.historyList.scrollToPosition(0)
        }
    }

    /**
     * The match is a case-sensitive substring test on each ask. For example, searching "tea" over
     * asks "green tea" and "coffee" keeps a copy of that chat holding only "green tea". Chats with
     * no matching ask are dropped.
     */
    suspend fun filterHistory(search: String) {
        var target = loadHistory()
        if (!search.isBlank()) {
            target = target.asSequence().mapNotNull { history ->
                with(history.asks.filter { it.content.contains(search) }) {
                    if (isNotEmpty()) {
                        // Builds a new object so the loaded chat keeps its full ask list. The copy
                        // carries over the flags that loadHistory already set.
                        ChatWithAsk().apply {
                            chatEntity = history.chatEntity
                            asks = this@with
                            diffTime = history.diffTime
                            isExpand = history.isExpand
                        }
                    } else {
                        null
                    }
                }
            }.toMutableList()
        }
        with(adapter) {
            setNewDiffData(target)
        }
    }
}
