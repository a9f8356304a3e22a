/*
 * Runs a single-model chat screen. It binds the chat input layout, connects a session repository's
 * messages to the chat list, and switches the input button between keyboard, send and stop icons
 * as the text and streaming state change. onViewReady wires everything up. sendOrStopChat is the
 * shared entry for sending a message and for starting a fresh chat. scrollToLastMessage reloads
 * messages and chooses between the welcome and chat views. Stream events reach the view through
 * SessionCallback, via the lambdas given to sessionListener. Sharing runs shareScreenshot, then a
 * storage permission request below API 29, then saveImageAndShare.
 */
package app.callback

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding

import com.hjq.permissions.XXPermissions
import com.solrodor.kmzs.R
import com.solrodor.kmzs.SessionManager
import com.solrodor.kmzs.bean.ChatStreamBean
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.talmevan.kitcommon.base.FragmentView

import app.binding2.ChatInputBinding
import app.chat2.SingleChatSendLambda
import app.chat2.SessionListener
import app.chat2.SessionRepository
import app.event.ChatEvent
import app.layout.DimenUtils
import app.layout.DrawableUtils
import app.layout.StringHashUtils
import app.layout.ToastUtils
import app.choice.ChatViewModel as SessionParameter
import com.solrodor.kmzs.bean.ChoiceRecordBean
import android.view.MotionEvent
import app.popup.ModelChoicePopup
import app.popup.SharePopup
import app.text.unwrap
import app.util.ClickUtils
import app.utils.format
import app.utils.saveBitmap

import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * viewModel, activityViewModel and fragment used throughout come from FragmentView; this class
 * only supplies the binding and reacts to its lifecycle hooks.
 */
class SingleHomeFragment : FragmentView<ChatViewModel, SessionParameter>() {
    /**
     * Assigned inside inflateBinding, so any access before inflation throws because the property
     * is lateinit.
     */
    lateinit var viewBinding: ChatInputBinding

    /**
     * Holds the model picker last built by showModelPopup; it is checked so the picker never opens
     * twice, and it is dismissed when the view is destroyed.
     */
    var popupWindow: ModelChoicePopup? = null
    /**
     * When non-null, the menu button stops the last message through it and then clears it; while
     * null, the menu button asks the hosting ChatFragment's controller to retry instead.
     */
    private var chatController: ChatController? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Passed to every send so stream events update the input button; open and per-message events
     * are ignored, and streaming start shows the stop icon.
     */
    val sessionListener = SessionCallback(
        { open -> },
        { close ->
            val text = viewBinding.edInput.text?.unwrap()
            // On close or failure the icon reflects leftover input, so if "hi" is still typed when
            // the stream ends the send icon returns, otherwise the keyboard icon.
            if (text.isNullOrEmpty().not()) {
                viewBinding.ivInputOperate.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_send))
            } else {
                viewBinding.ivInputOperate.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_keyboard))
            }
        },
        { error ->
            val text = viewBinding.edInput.text?.unwrap()
            if (text.isNullOrEmpty().not()) {
                viewBinding.ivInputOperate.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_send))
            } else {
                viewBinding.ivInputOperate.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_keyboard))
            }
        },
        { msg -> },
        { viewBinding.ivInputOperate.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_stop)) }
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflates without attaching to the container, then keeps the binding for every later view
        // access in this class.
        return ChatInputBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }
    }

    override fun onViewDestroyed(owner: LifecycleOwner) {
        // Dismisses an open model picker first so no popup window stays attached to a view that is
        // being torn down.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        super.onViewDestroyed(owner)
    }

    override fun onViewReady(owner: LifecycleOwner) {
        super.onViewReady(owner)

        // 获取频道区域
        val channelArea = viewBinding.channelArea
        // Uses system-wide display metrics, so the width follows the physical screen rather than
        // this fragment's container; for example a 1080 px screen where dpToPx(100) gives 300 px
        // leaves a 780 px channel area.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        // 按屏幕宽度设置频道区域的宽度
        val params = channelArea.layoutParams as ViewGroup.LayoutParams
        params.width = screenWidth - DimenUtils.dpToPx(100)
        channelArea.layoutParams = params

        // Shows the current model's icon and name before the repository is wired in.
        refreshModelInfo()
        viewModel?.let { vm ->
            fragment.lifecycleScope.launch {
                // The repository and the chat layout are given references to each other, and the
                // adapter is built over the repository's own message list, so later loads show up
                // in this list.
                val repository = vm.session.sessionRepository
                repository.chatBoxLayout = viewBinding.chatContent
                viewBinding.chatContent.mRepository = repository
                viewBinding.chatContent.chatList.adapter = ChatAdapter(repository.messages, ShareTextListener()).apply {
                    // Answer actions (regenerate, share screenshot) are bound to this same
                    // repository.
                    callback = RegenerateOrShareListener(repository)
                }
                scrollToLastMessage(null)
            }
        } ?: let {
            // Without a view model there is no session to show, so only the welcome layout is made
            // visible.
            viewBinding.welcomeLayout.visibility = View.VISIBLE
        }

        // Each non-null record chosen in the activity-level model is opened through
        // onModelChanged; null emissions are skipped.
        activityViewModel?.liveData?.observe(fragment) {
            it?.let {
                onModelChanged(it)
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, inset ->
            val params = v.layoutParams as ConstraintLayout.LayoutParams
            // The left margin is fixed at 12 dp; the top margin takes the status bar inset only
            // while it is still 0, so after the first pass any non-zero top margin stays as it is.
            params.setMargins(
                DimenUtils.dpToPx(12),
                params.topMargin.takeIf { it != 0 } ?: inset.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                params.rightMargin,
                params.bottomMargin
            )
            v.layoutParams = params
            // The insets are returned unconsumed, so child views still receive them.
            inset
        }

        viewBinding.edInput.requestFocus()
        viewBinding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty input shows the keyboard icon; with text, the send icon appears only when no
            // stream is running, so the stop icon stays during streaming.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.unwrap()
                if (text.isNullOrEmpty()) {
                    viewBinding.ivInputOperate.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_keyboard))
                } else {
                    if (viewModel?.session?.sessionRepository?.streaming != true) {
                        viewBinding.ivInputOperate.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_send))
                    }
                }
            }

        })
        viewBinding.tvWelcome.text =
            DrawableUtils.getString(
                R.string.string_welcome_to_app,
                SessionManager.appName
            )

        viewModel?.let { vm ->
            vm.viewModelScope.launch {
                // Launched in the view model's scope, so providing the session chat is tied to the
                // view model rather than to this view.
                vm.provideSessionChat()
            }
        }
        ClickUtils.setClickListener(viewBinding.menu) {
            // The retry path is skipped while the model picker is showing.
            if (chatController == null) {
                if (popupWindow?.isShowing == true) {
                    return@setClickListener
                }
                (fragment as ChatFragment).controller.onRetry()
            } else {
                chatController?.stopInLastMessage()
                chatController = null
            }

        }
        ClickUtils.setClickListener(viewBinding.ivArrow) {
            showModelPopup()
        }
        ClickUtils.setClickListener(viewBinding.llSingleModel) {
            showModelPopup()
        }

        ClickUtils.setClickListener(viewBinding.createChat) {
            // The new-chat button goes through the reset branch of sendOrStopChat.
            sendOrStopChat(true)
        }

        // The input button goes through the send branch, which also stops any running stream.
        ClickUtils.setClickListener(viewBinding.ivInputOperate) { sendOrStopChat(false) }
    }

    /**
     * Any running stream is closed first, so a tap during streaming acts as stop; with reset
     * false, non-blank input is then sent, and with reset true a new chat is started.
     */
    fun sendOrStopChat(reset: Boolean) {
        viewModel?.let { chatViewModel ->
            val session = chatViewModel.session
            if (session.sessionRepository.streaming) {
                session.sessionRepository.close(null)
                viewBinding.ivInputOperate.setImageResource(R.drawable.ic_keyboard)
            }
            if (!reset) {
                val text = viewBinding.edInput.text?.unwrap()
                // Blank input ends here, so tapping the button with nothing typed only stops a
                // stream, if one is running.
                if (text.isNullOrBlank()) return
                // The field is cleared before send, so the watcher switches the icon back to
                // keyboard until the stream start shows stop.
                viewBinding.edInput.setText("")
                chatViewModel.send(text, fragment.requireContext(), sessionListener)
                viewBinding.welcomeLayout.visibility = View.GONE
                viewBinding.chatContent.visibility = View.VISIBLE
                return
            }
            // A new chat is refused with a toast when the current session has no content.
            if (session.isEmpty()) {
                ToastUtils.showToast(R.string.string_newest_chat)
                return
            }
            chatViewModel.switchChannel(
                chatViewModel.selectedModel,
                null,
                null,
                true,
                reset
            )
            // Reloads messages and visibility for the channel after the switch.
            fragment.lifecycleScope.launch { scrollToLastMessage(null) }
            if (reset) {
                // Also resets the activity-level state, in that model's own scope.
                activityViewModel?.let {
                    it.viewModelScope.launch {
                        it.resetState()
                    }
                }
            }
        }
    }


    fun hideKeyboard() {
        // Does nothing when the fragment is not attached to an activity; clearing focus keeps the
        // field from reopening the keyboard.
        fragment.activity?.let {
            WindowCompat.getInsetsController(it.window, it.window.decorView)
                .hide(WindowInsetsCompat.Type.ime())
            viewBinding.edInput.clearFocus()
        }
    }

    /**
     * An empty session shows the welcome layout and makes the chat INVISIBLE, so the chat keeps
     * its layout space; with no view model or session, welcome is always shown.
     */
    fun updateWelcomeVisibility() {
        viewModel?.session?.let {
            val visible = it.isEmpty()
            viewBinding.welcomeLayout.visibility = when (visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            viewBinding.chatContent.visibility = when (visible) {
                true -> View.INVISIBLE
                false -> View.VISIBLE
            }
        } ?: let {
            viewBinding.welcomeLayout.visibility = View.VISIBLE
            viewBinding.chatContent.visibility = View.INVISIBLE
        }
    }

    /**
     * Adapts SessionListener to plain lambdas; each event is forwarded to its lambda and the
     * repository argument is dropped.
     */
    inner class SessionCallback(
        val onOpened: (open: ChatEvent.ChatStreamOpenEvent) -> Unit,
        val onClosed: (close: ChatEvent.ChatStreamClosedEvent) -> Unit,
        val onError: (error: ChatEvent.ChatStreamFailureEvent) -> Unit,
        val onMsg: (msg: ChatStreamBean) -> Unit,
        val onStartStreaming: () -> Unit,
    ) : SessionListener {
        override fun onSessionOpened(
            sessionRepository: SessionRepository,
            open: ChatEvent.ChatStreamOpenEvent
        ) {
            onOpened.invoke(open)
        }

        override fun onSessionClosed(
            sessionRepository: SessionRepository,
            close: ChatEvent.ChatStreamClosedEvent
        ) {
            onClosed.invoke(close)
        }

        override fun onSessionError(
            sessionRepository: SessionRepository,
            error: ChatEvent.ChatStreamFailureEvent
        ) {
            onError.invoke(error)
        }

        override fun onStreamMessage(
            sessionRepository: SessionRepository,
            msg: ChatStreamBean
        ) {
            onMsg.invoke(msg)
        }

        override fun onStreamingStarted() {
            onStartStreaming.invoke()
        }
    }

    suspend fun scrollToLastMessage(element: ChatContentEntity?) {
        // Visibility is updated before and after loadMessages, so the view reflects the state
        // right away and then again once messages are loaded.
        refreshModelInfo()
        updateWelcomeVisibility()
        viewModel?.let {
            // Returns from the whole function when there is no session repository.
            val repository = it.session?.sessionRepository ?: return
            repository.loadMessages()
            updateWelcomeVisibility()
        }
    }

    /** Opens the past chat picked in the history drawer. */
    private fun onModelChanged(record: ChoiceRecordBean) {
        // The join waits for the record to finish loading before the reload and scroll, so the
        // list shows that record's messages.
        viewModel?.let { vm ->
            fragment.lifecycleScope.launch {
                vm.loadChoiceRecord(record).join()
                scrollToLastMessage(null)
            }
        }
    }

    /** A long press on a message opens its share / copy popup at the touch point (its thinking first, then its text). */
    inner class ShareTextListener : ItemEventListener {
        override fun onItemLongClick(itemView: View) {}

        override fun onItemTouch(event: MotionEvent, itemView: View, chatContent: ChatContentEntity) {
            // The trimmed thinking comes first, or an empty string when it is null or blank, then
            // a newline, then the trimmed content; thinking null with content " hi " gives "\nhi".
            val text = (chatContent.think?.trim()?.takeIf { it.isNotEmpty() } ?: "") + '\n' + chatContent.content.trim()
            // The popup is placed at the raw screen coordinates of the touch.
            SharePopup(itemView.context, itemView, text, PopupWindow::dismiss)
                .showAtLocation(itemView, Gravity.TOP or Gravity.LEFT, event.rawX.toInt(), event.rawY.toInt())
        }
    }

    /** The answer's reload button regenerates it; its share button shares a screenshot of it. */
    inner class RegenerateOrShareListener(private val repo: SessionRepository) : ActionListener {
        override fun onDismiss() {
            // Returns if the fragment is detached; otherwise the regeneration runs in the
            // repository's home model scope, and its job is stored on repo.job.
            val context = fragment.context ?: return
            repo.job = repo.homeModel.viewModelScope.launch {
                SingleChatSendLambda(repo, context, sessionListener).send()
            }
        }

        override fun onItemClick(view: View) {
            // Shares a screenshot of the clicked view; there is no popup to dismiss here.
            shareScreenshot(null, view)
        }
    }

    /**保存图片和分享**/
    fun saveImageAndShare(bitmap: Bitmap, popupWindow: PopupWindow?) {
        // 获取当前时间的时间戳并生成对应的文件名
        val fileName = "${StringHashUtils.hash(System.currentTimeMillis().toString())}.png"

        // 存储图片到公共相册
        bitmap.saveBitmap(viewBinding.root.context, fileName, "Mengke")

        // 获取应用外部存储的目录下的"Shared"目录
        val shareDir = viewBinding.root.context.getExternalFilesDir("Shared")?.apply {
            // Every plain file already in the Shared directory is deleted, so only the newest
            // shared image remains there; subdirectories are left alone.
            if (exists() && isDirectory) {
                // 遍历目录中的所有文件并删除
                listFiles()?.forEach { file ->
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        }
        // 创建一个文件对象，指向"Shared"目录中的图片文件
        val imageFile = File(shareDir, fileName)

        // 将图片保存到文件系统
        FileOutputStream(imageFile)
            .use { outs ->
                bitmap.compress(fileName.format(), 75, outs)
            }
        // 通过FileProvider获取文件的Uri
        val contentUri = FileProvider.getUriForFile(
            viewBinding.root.context,
            "${viewBinding.root.context.packageName}.provider",
            imageFile
        )
        // 创建一个分享Intent
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The content Uri from FileProvider plus the read-grant flag let the receiving app open a
        // file that is private to this app.
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.type = "image/png"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Wraps the send intent in a chooser with no title, so the user picks the target app each
        // time.
        var intent = Intent.createChooser(shareIntent, null)
        // 触发Intent，显示选择分享应用的对话框
        try {
            ContextCompat.startActivity(viewBinding.root.context, intent, null)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 关闭popupWindow
        popupWindow?.dismiss()
    }

    /** 刷新模型信息 **/
    fun refreshModelInfo() {
        viewModel?.selectedModel?.let { model ->
            viewBinding.ivChannel.setImageResource(model.iconRes)
            viewBinding.tvChannel.text = model.name
        }
    }


    /** 截图并分享 **/
    fun shareScreenshot(
        popupWindow: PopupWindow?,
        v: View
    ) {
        // 创建一个新的Bitmap，用于存放v的截图
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        // 创建一个Canvas，用于绘制v的内容
        val canvas = Canvas(bitmap)
        // 绘制白色背景
        canvas.drawColor(Color.WHITE)
        // 将v的内容绘制到截图上
        v.draw(canvas)
        // The view is first drawn onto an ARGB bitmap over a white fill, so transparent areas come
        // out white; the view must have non-zero width and height for createBitmap.
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29, external storage read and write permissions are requested, and saving
            // happens inside the request callback.
            XXPermissions.with(fragment)
                .permission(
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                .request { permissions, all ->
                    // 调用saveImageAndShare函数保存图片并分享
                    saveImageAndShare(bitmap, popupWindow)
                }
        } else {
            // From API 29 onward, no permission request is made and saving runs directly.
            saveImageAndShare(bitmap, popupWindow)
        }
    }

    fun showModelPopup() {
        // Guards against stacking a second picker over an open one.
        if (popupWindow?.isShowing == true) {
            return // 如果popupWindow已经显示，直接返回
        }
        try {
            // 隐藏键盘
            hideKeyboard()

            // 获取channelArea在屏幕上的位置
            val location = IntArray(2)
            // location receives the screen x and y; the y offset is the area's top plus its
            // height, so an area at y 200 with height 120 places the picker at 320, just below it.
            viewBinding.channelArea.getLocationOnScreen(location)
            // 创建popup窗口
            popupWindow = viewModel?.let { vm ->
                ModelChoicePopup(
                    fragment.requireContext(),
                    vm.models,
                    vm.selectedModel,
                    ModelSelectListener(this)
                )
            }
            // 设置popup的位置
            popupWindow?.showAtLocation(
                viewBinding.channelArea,
                Gravity.TOP,
                0,
                location[1] + viewBinding.channelArea.height
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Closes any open stream when the fragment is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        viewModel?.session?.sessionRepository?.close(null)
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reports the dialogue page as shown, with value 2, on every resume.
        SessionManager.reportCallback?.reportEvent("page_dialogue_show", 2)
    }
}
