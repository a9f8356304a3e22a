/*
 * Packs four unrelated callbacks into one Function1 selected by an integer type. Type 0 checks
 * custom style text, 1 opens the student level dialog from a DebugActivity, 2 logs and launches
 * AiFunction.AiExtractor.VideoLink from a HomeFragment, and 3 forwards a click to an
 * AiFunctionTopBar's right listener. Each branch casts value and context without checks. The
 * creator must therefore pair type with matching objects, or a ClassCastException follows.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.json.toFunctionName
import app.page.handlers.AiArticleEventHandler
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import com.draritia.genie.presentation.widget.AiFunctionTopBar

// Runs one of several callbacks, chosen by type, against the captured context object
class TopBarActionHandler(
    private val type: Int,
    private val context: Any
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val customStyle = value as String
                // The attempt is reported before the check, so over-long text is logged too.
                Reporter2.reportEventWithParam("click", "btn", "custom_style_$customStyle")
                // For example, 21 characters show the toast and return false, while 20 return
                // true.
                if (customStyle.length > 20) {
                    Toast.makeText(
                        context as Context,
                        context.getString(R.string.custom_content_text_length_limit),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
                return true
            }
            1 -> {
                val view = value as View
                val factory = StudentLevelConfigDialog.factory
                val activity = context as DebugActivity
                // No defaultValue is passed, so the factory never calls selectByValue.
                factory.create(
                    context = activity,
                    onConfirm = AiArticleEventHandler(1, activity)::invoke
                ).show()
                return Unit
            }
            2 -> {
                val view = value as View
                val function = AiFunction.AiExtractor.VideoLink
                Reporter2.reportEventWithParam("home_page_click", "function", function.toFunctionName())
                val fragment = context as HomeFragment
                // requireContext throws if the fragment is not attached when this runs.
                RouterActivity.Launcher.start(fragment.requireContext(), function)
                return Unit
            }
            3 -> {
                val topBarView = value as View
                (context as AiFunctionTopBar).rightListener?.invoke(topBarView)
                return Unit
            }
            // Type 4 (Transformations$switchMap$2) and the others above it (RoomRawQuery.b) are in TopBarActionHandlerKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
