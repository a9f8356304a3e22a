package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import app.analytics.Reporter2
import app.event.ViewEvent
import app.tracking.trackingName
import app.widget.WidgetCallback
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import com.product.base.ui.WebViewActivity
import kotlin.text.`MatcherMatchResult$groups$1`
import serial.internal.O0_2

/**
 * 按 [action] 分派的回调处理器，[context] 为各回调所需的宿主对象
 */
class ReportTypeActionHandler(private val action: Int, private val context: Any?) : OptionEventContext {

    override fun invoke(data: Any?): Any? {
        val ctx = context

        return when (action) {
            0 -> {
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
            1 -> {
                // Method, genre and topic are forwarded together in a single update call.
                data as WritingConfigDialog.AiConfig

                val fragment = ctx as AIWriteFragment
                fragment.viewModel.updateWritingConfig(
                    data.writingMethod,
                    data.writingGenre,
                    data.writingTopic
                )
                Unit
            }
            2 -> {
                data as View
                val activity = ctx as DebugActivity
                // The callback is built from the same activity, so the config dialog reports back
                // to the host that opened it.
                val callback = WidgetCallback(1, activity)
                InputConfigDialog(activity, callback, null).showDialog()
                Unit
            }
            3 -> {
                data as ViewEvent
                val aiFunction = AiFunction.AiArticle.ShortVideoCopyWriting
                Reporter2.reportEventWithParam("home_page_click", "function", trackingName(aiFunction))
                val fragmentContext = (ctx as HomeFragment).requireContext()
                RouterActivity.Launcher.start(fragmentContext, aiFunction)
                Unit
            }
            4 -> RoomDatabase.f(ctx as RoomDatabase, data as DatabaseConfiguration)
            5 -> {
                val builder = data as j4.a_2
                // The "type" field is added before "value", so the descriptor lists the elements
                // in that order.
                j4.a_2.a(builder, "type", O0_2.b)
                val serializer = ctx as h4.f_2
                j4.a_2.a(
                    builder,
                    "value",
                    j4.k_2.b(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        j4.l_2.a_2.a,
                        arrayOf<j4.f_2>(),
                        j4.j_2()
                    )
                )
                // This is set after both elements are added, and the value comes from the
                // serializer passed as host.
                builder.b = serializer.b
                Unit
            }
            6 -> {
                val intValue = data as Int
                `MatcherMatchResult$groups$1`.b(ctx as `MatcherMatchResult$groups$1`, intValue)
            }
            else -> {
                // Any action number outside 0 to 6 lands here and needs a Boolean payload with a
                // WebViewActivity host.
                val booleanValue = data as Boolean
                val activity = ctx as WebViewActivity
                if (booleanValue) {
                    // Only true changes state: it clears isPending. False reads the flag and
                    // leaves it as it is.
                    activity.isPending = false
                } else {
                    activity.isPending
                }
                Unit
            }
        }
    }
}
