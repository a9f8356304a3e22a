/*
 * Routes callbacks by a fixed integer action code, casting the untyped data and host object as
 * each branch needs. Code 0 reports a typed custom style and rejects it when it is too long. Code
 * 2 opens a content-type config dialog from a debug screen. Code 3 reports a home-page click and
 * launches the short-video topic function. Any other code throws IllegalArgumentException.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.callback.ButtonClickAction
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * 按 [action] 分派的回调处理器，[context] 为各回调所需的宿主对象
 */
class NovelTypeActionHandler(private val action: Int, private val context: Any?) : OptionEventContext {

    /**
     * The casts are unchecked, so the action code and the data and context passed with it must
     * match, or a ClassCastException is thrown. Codes 2 and 3 return Unit.
     */
    override fun invoke(data: Any?): Any? {
        val ctx = context

        return when (action) {
            0 -> {
                // Code 0 returns a Boolean: true accepts the style and false rejects it. The event
                // is reported before the length check, so rejected styles are reported too. For
                // example, a 21-character style shows the limit toast and yields false.
                val style = data as String
                Reporter2.reportEventWithParam("click", "btn", "custom_style_$style")

                // 自定义风格最多 20 个字符
                if (style.length > 20) {
                    val toastContext = ctx as Context
                    Toast.makeText(
                        toastContext,
                        toastContext.getString(R.string.custom_content_text_length_limit),
                        Toast.LENGTH_SHORT
                    ).show()
                    false
                } else {
                    true
                }
            }
            2 -> {
                // This cast only checks the argument type; the View itself is not used.
                data as View
                val activity = ctx as DebugActivity
                ContentTypeConfigDialog.create(activity, ButtonClickAction(2, activity)::invoke).show()
                Unit
            }
            3 -> {
                data as ViewEvent
                val aiFunction = AiFunction.AiArticle.ShortVideoTopic
                Reporter2.reportEventWithParam("home_page_click", "function", aiFunction.toFunctionName())
                // requireContext throws if the fragment is not attached, so this branch must run
                // while the fragment is attached.
                val fragmentContext = (ctx as HomeFragment).requireContext()
                RouterActivity.Launcher.start(fragmentContext, aiFunction)
                Unit
            }
            // Action 1 (AIWriteFragment's model) and the last action (RoomDatabase.a) are in NovelTypeActionHandlerKinds.
            else -> throw IllegalArgumentException("action $action")
        }
    }
}
