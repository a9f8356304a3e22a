package app.chat.main

import android.app.AlertDialog
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavGraphImpl
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.media.HintTextBuilder
import app.page.handlers.ActionDispatcher
import com.draritia.genie.R
import com.draritia.genie.presentation.page.DebugActivity
import java.util.Locale
import kotlinx.coroutines.launch

// Shared lambda class; [kind] selects which behaviour runs on [target].
class ActionDialogHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as View
            val host = target as MainChatView
            // The whole reset runs in one launched block: hide cancel, hide the IME, clear and
            // unfocus the input, then show all chats with an empty filter.
            host.activity.lifecycleScope.launch {
                host.viewBinding.searchHistory.tvCancel.visibility = View.GONE
                val controller = WindowCompat.getInsetsController(host.activity.window, host.activity.window.decorView)
                controller.hide(WindowInsetsCompat.Type.ime())
                host.viewBinding.searchHistory.input.setText("")
                host.viewBinding.searchHistory.input.clearFocus()
                // Filtering happens after setText(""), so the list matches the now-empty input
                // rather than the old query.
                host.filterChats("")
            }
            Unit
        }
        1 -> {
            p1 as View
            val activity = target as DebugActivity
            // LinkMovementMethod is needed for the clickable hint span built below to receive
            // taps.
            val textView = TextView(activity).apply {
                textSize = 16f
                setPadding(40, 40, 40, 40)
                movementMethod = LinkMovementMethod.getInstance()
            }

            val textBuilder = HintTextBuilder(activity)

            // 添加普通文本
            textBuilder.append("这是一个测试文本示例 ")

            // 添加带图片的文字
            textBuilder.appendHint(
                text = "AI提示",
                textColor = Color.parseColor("#4465F0"),
                backgroundColor = Color.parseColor("#F1F5FF"),
                iconRes = R.drawable.ic_ai_hint_star,
                height = 12f,
                width = 16f,
                onClick = ActionDispatcher(0, activity)
            )

            // 添加更多普通文本
            textBuilder.append(" 测试完成")

            // 设置到TextView
            textView.text = textBuilder.build()

            // The positive button has a null listener, so it only closes the dialog.
            AlertDialog.Builder(activity)
                .setTitle("TextSpanBuilder 图片测试")
                .setView(textView)
                .setPositiveButton("确定", null)
                .show()
            Unit
        }
        // Kinds 2 and 3 delegate with the target cast to the type each callee expects.
        2 -> NavGraphImpl.b(target, p1 as NavDestination)
        else -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(target as Locale, p1 as SupportSQLiteDatabase)
    }
}
