/*
 * Hosts the chat history drawer on the main screen. It inflates and checks the layout, attaches
 * the chat fragment, and connects the drawer list, search box and click handlers to the view
 * model. Refresh events and search submissions both pass through submitSearch to filterChats.
 * filterChats reloads each chat with its asks from the database, restores the selected ask and the
 * expanded state, optionally narrows the asks by keyword, and hands the result to the adapter. The
 * selection record and chatCache are shared with the handlers built from this view and are read on
 * every reload.
 */
package app.chat.main

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding2.DraggerBinding
import app.binding2.SearchHistoryBinding
import app.callback.ChatFragment
import app.callback.Retryable
import app.choice.ChatViewModel
import app.util.ClickUtils
import androidx.core.view.WindowInsetsCompat
import com.solrodor.kmzs.R
import com.solrodor.kmzs.bean.ChatGravity
import com.solrodor.kmzs.bean.ChoiceRecordBean
import com.solrodor.kmzs.repository.db.entity.AskBean
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk
import com.solrodor.kmzs.widget.DraggerLayout
import chat.ui.ChatListAdapter
import com.talmevan.kitcommon.base.ActivityView
import app.db.DatabaseAccess
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import app.message.FunctionObserverAdapter

class MainChatView() : ActivityView<ChatViewModel>() {
    /**
     * 视图绑定
     */
    lateinit var viewBinding: DraggerBinding
    /**
     * 聊天碎片
     */
    var searchFragment: ChatFragment? = null

    /**
     * 选择记录
     */
    val selection = ChoiceRecordBean()

    /**
     * 数据缓存
     */
    val chatCache = HashMap<Long, ChatEntity>()

    /**
     * 适配器
     */
    val adapter by lazy { ChatListAdapter(activity, PopupShowHandler(this), ExpandAskItemHandler(this)) }

    /**
     * 绑定布局，缺少必需的子视图时抛出异常
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // The layout is inflated with no parent, and each required child is looked up in turn; id
        // always holds the ID checked last, so the exception below names the view that was
        // missing.
        val view = inflater.inflate(R.layout.activity_main, null, false)
        var id = R.id.drawer_box
        val drawerBox = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (drawerBox != null) {
            id = R.id.drawer_layout
            val drawerLayout = ViewBindings.findChildViewById<View>(view, id)
            if (drawerLayout != null) {
                val searchHistory = SearchHistoryBinding.bind(drawerLayout)
                id = R.id.fragment_container
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    // The root is passed twice, as the binding root and as the drag container, and
                    // apply also stores the binding in viewBinding, which onCreate reads, so
                    // inflation must come first.
                    val root = view as DraggerLayout
                    return DraggerBinding(root, drawerBox, searchHistory, root).apply { viewBinding = this }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 加载碎片
        // A recreated activity keeps the fragment that the fragment manager restored.
        if (searchFragment == null) searchFragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ChatFragment ?: ChatFragment().apply { arguments = null }
        // The fragment is added only when it is not already added, so a restored fragment is not
        // added a second time; commitAllowingStateLoss lets the commit run even after state has
        // been saved.
        if (!searchFragment!!.isAdded) activity.supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, searchFragment!!)
            .commitAllowingStateLoss()
        // 绑定抽屉视图
        viewBinding.draggerBottom.attachView(0, viewBinding.drawerBox)
        // 内容区域，边距线适应
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.searchHistory.contentLayout,
        ) { v, insets ->
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            // The listener unregisters itself first, so the bottom system-bar inset is applied as
            // padding only once, from the first dispatch.
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        // 列表触摸监听
        viewBinding.searchHistory.historyList.setOnTouchListener(TouchListener(this))
        // 适配器
        viewBinding.searchHistory.historyList.adapter = this.adapter
        // Tapping an ask closes the drawer.
        this.adapter.onAskClick = { _, _, _ -> viewBinding.draggerBottom.close() }
        // 观察加载事件
        viewModel?.historyVersion?.observe(activity, FunctionObserverAdapter(ChoiceAndSensitiveWordHandler(0, this)))
        // 监听刷新事件，重置选择并重新查询
        activity.lifecycleScope.launch {
            // Each refresh clears the remembered selection before querying again, so no ask is
            // marked as selected in the reloaded list.
            viewModel?.refreshFlow?.collect {
                selection.reset()
                submitSearch()
            }
        }
        // 发送初始值
        viewModel?.historyVersion?.value = 0
        // 抽屉区域点击
        ClickUtils.setOnClick(viewBinding.drawerBox, ActionClickHandler(0))
        // 点击前往设置
        ClickUtils.setOnClick(
            viewBinding.searchHistory.tvGoSet,
            MultiActionClickHandler(0, this)
        )
        // 取消点击
        ClickUtils.setOnClick(
            viewBinding.searchHistory.tvCancel,
            ActionDialogHandler(0, this)
        )
        // 搜索框输入监听
        viewBinding.searchHistory.editQueryWord.addTextChangedListener(SearchInputWatcher(this))
        // 搜索框键盘动作
        viewBinding.searchHistory.editQueryWord.setOnEditorActionListener(EditorActionListener(this))
        // 设置回调，打开抽屉
        searchFragment?.controller = object : Retryable {
            override fun onRetry() {
                viewBinding.draggerBottom.open()
            }
        }
    }

    /**
     * 提交查询
     */
    suspend fun submitSearch() {
        // The trimmed text goes to filterChats; a blank query shows every chat and scrolls the
        // list back to the top.
        val query = viewBinding.searchHistory.editQueryWord.text.toString().trim()
        filterChats(query)
        if (query.isBlank()) {
            viewBinding.searchHistory.historyList.scrollToPosition(0)
        }
    }

    /**
     * 加载历史的聊天记录
     */
    private suspend fun loadHistoryChats(): List<ChatWithAsk> {

        /*
        加载所有聊天记录
         */
        val list = DatabaseAccess.getChatContentDao().getChatsWithAsks(
            ChatGravity.RIGHT.ordinal
        ) ?: arrayListOf()

        if (list.isNotEmpty()) {
            var select = false
            val timeNow = LocalDate.now()
            for (item in list) {

                // Chat times are epoch milliseconds turned into a calendar date in the device time
                // zone, so the day difference below ignores the time of day.
                val time = Instant.ofEpochMilli(item.chatEntity.time)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()

                // Only the first ask that matches both the remembered chat id and ask id is
                // marked, and select stops the search after that; a chat id of -1 skips the
                // search.
                if (selection.mChatId != -1L && !select) {
                    val bean = item.asks.find {
                        item.chatEntity.id == selection.mChatId
                                && it.id == selection.mAskId
                    }
                    if (bean != null) {
                        bean.isSelect = true
                        select = true
                    }
                }

                item.isExpand = chatCache[item.chatEntity.id] != null
                // Counts calendar days from today to the chat date: 0 for today, negative for past
                // days, so a chat from yesterday gives -1.
                item.diffTime = ChronoUnit.DAYS.between(timeNow, time)

            }
        }
        return list
    }

    /**
     * 筛选聊天记录 -- 关键字查询
     */
    suspend fun filterChats(query: String) {

        var list = loadHistoryChats()

        // Matching is a case-sensitive substring test on each ask's content, and chats with no
        // matching ask are dropped; for example, asks "abc1" and "xyz" with the query "abc" keep
        // only "abc1".
        if (query.isNotBlank()) {
            val newList = arrayListOf<ChatWithAsk>()
            for (item in list) {

                val filteredAsks = arrayListOf<AskBean>()
                for (it in item.asks) {
                    if (it.content.contains(query)) {
                        filteredAsks.add(it)
                    }
                }

                if (filteredAsks.isNotEmpty()) {
                    // A new wrapper keeps the loaded item unchanged while sharing its chat entity
                    // and ask objects, and it carries over the computed day difference and
                    // expanded state.
                    val it = ChatWithAsk()
                    it.chatEntity = item.chatEntity
                    it.asks = filteredAsks
                    it.diffTime = item.diffTime
                    it.isExpand = item.isExpand
                    newList.add(it)
                }

            }
            list = newList
        }

        adapter.setNewDiffData(list)
    }

}
