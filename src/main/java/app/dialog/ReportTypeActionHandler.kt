/*
 * Routes callbacks by a fixed integer action code, casting the untyped data and host object as
 * each branch needs. Code 0 reports a typed custom style and rejects it, with a toast, when it is
 * longer than 20 characters. Code 2 opens a language picker from a debug screen, with a
 * WidgetCallback. Code 3 reports a home-page click and launches the short-video copywriting
 * function. Any other code throws IllegalArgumentException.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import app.widget.WidgetCallback
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * 按 [action] 分派的回调处理器，[context] 为各回调所需的宿主对象
 */
class ReportTypeActionHandler(private val action: Int, private val context: Any?) : OptionEventContext {

    /**
     * The casts are unchecked, so the action code and the data and context passed with it must
     * match, or a ClassCastException is thrown.
     */
    override fun invoke(data: Any?): Any? {
        val ctx = context

        return when (action) {
            0 -> {
                // Code 0 returns a Boolean: true accepts the style and false rejects it. The event
                // is sent before the check. For example, a 25-character style is reported, shows
                // the limit toast and yields false.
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
                // This cast only checks that a View was passed; its value is not used.
                data as View
                val activity = ctx as DebugActivity
                // WidgetCallback with code 1, bound to the activity, is handed to the picker as
                // its callback. The third picker argument is passed as null.
                val callback = WidgetCallback(1, activity)
                LanguagePicker(activity, callback, null).show()
                Unit
            }
            3 -> {
                data as ViewEvent
                val aiFunction = AiFunction.AiArticle.ShortVideoCopyWriting
                Reporter2.reportEventWithParam("home_page_click", "function", aiFunction.toFunctionName())
                // requireContext throws if the fragment is not attached, so this branch must run
                // while the fragment is attached.
                val fragmentContext = (ctx as HomeFragment).requireContext()
                RouterActivity.Launcher.start(fragmentContext, aiFunction)
                Unit
            }
            // Actions 1 (AIWriteFragment's writing config), 4-6 (R8 names of Room, serialization and kotlin.text) and the last (WebViewActivity) are in ReportTypeActionHandlerKinds.
            else -> throw IllegalArgumentException("action $action")
        }
    }
}
