/*
 * Runs one of two click behaviours on [target], picked by [kind]. Kind 0 resets the chat search
 * box of a MainChatView. Kind 1 opens a test dialog on a DebugActivity that shows text built with
 * HintTextBuilder. Both kinds cast p1 to View and cast target to the type they expect, so a
 * mismatched target throws ClassCastException. Any other kind throws IllegalArgumentException.
 */
package app.chat.main

import android.app.AlertDialog
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.media.HintTextBuilder
import app.page.handlers.ActionDispatcher
import com.draritia.genie.R
import com.draritia.genie.presentation.page.DebugActivity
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
            // The reset runs in the activity's lifecycle scope, which uses the main thread, so the
            // view calls below happen there. The work is cancelled along with the activity.
            host.activity.lifecycleScope.launch {
                host.viewBinding.searchHistory.tvCancel.visibility = View.GONE
                val controller = WindowCompat.getInsetsController(host.activity.window, host.activity.window.decorView)
                controller.hide(WindowInsetsCompat.Type.ime())
                host.viewBinding.searchHistory.editQueryWord.setText("")
                host.viewBinding.searchHistory.editQueryWord.clearFocus()
                // Filtering runs last, with an empty query, after the field is emptied, so the
                // chat list matches the blank box.
                host.filterChats("")
            }
            Unit
        }
        1 -> {
            p1 as View
            val activity = target as DebugActivity
            val textView = TextView(activity).apply {
                textSize = 16f
                setPadding(40, 40, 40, 40)
                // LinkMovementMethod passes taps on to clickable spans in the text; without it,
                // clicking the appended link would do nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }

            // The builder's spans are added in order: plain text, then the styled link with an
            // icon, then more plain text. The builder's result becomes the TextView content.
            val textBuilder = HintTextBuilder(activity)

            // 添加普通文本
            textBuilder.appendText("这是一个测试文本示例 ", null)

            // 添加带图片的文字
            textBuilder.appendLink(
                text = "AI提示",
                txtColor = Color.parseColor("#4465F0"),
                background = Color.parseColor("#F1F5FF"),
                icon = R.drawable.ic_ai_hint_star,
                textSize = 12f,
                radius = 16f,
                callBack = ActionDispatcher(0, activity)::invoke
            )

            // 添加更多普通文本
            textBuilder.appendText(" 测试完成", null)

            // 设置到TextView
            textView.text = textBuilder.builder

            // The positive button has a null listener, so it only closes the dialog.
            AlertDialog.Builder(activity)
                .setTitle("TextSpanBuilder 图片测试")
                .setView(textView)
                .setPositiveButton("确定", null)
                .show()
            Unit
        }
        // Kinds 2 (NavGraphImpl.b) and 3 (AutoClosingSupportSQLiteDatabase.d) are in ActionDialogHandlerKinds.
        else -> throw IllegalArgumentException("kind $kind")
    }
}
