/*
 * Packs three unrelated callbacks into one Function1, with the integer type choosing the branch.
 * Type 0 checks custom style text, type 1 opens the tone configuration dialog from a
 * DebugActivity, and type 2 logs and launches AiFunction.AiOptimize.PseudoOriginal from a
 * HomeFragment. Each branch casts both input and context without checks. The creator must
 * therefore pair each type with objects of the matching classes, or a ClassCastException follows.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.json.toFunctionName
import app.page.handlers.ResultRetryCallback
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * Runs one of several callbacks, chosen by [type], against the captured [context] object.
 */
class DialogActionHandler(
    private val type: Int,
    private val context: Any,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val style = input as String
                // The attempt is reported before the length check, so rejected text is logged too.
                Reporter2.reportEventWithParam("click", "btn", "custom_style_$style")
                // The limit counts characters: 21 characters show the toast and return false,
                // while exactly 20 return true.
                if (style.length > 20) {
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
                val view = input as View
                val factory = ToneConfigDialog.FACTORY
                val activity = context as DebugActivity
                // The confirm callback is a ResultRetryCallback of type 0 bound to the same
                // activity.
                factory.create(
                    context = activity,
                    onConfirm = ResultRetryCallback(0, activity)
                ).show()
                return Unit
            }
            2 -> {
                val view = input as View
                val function = AiFunction.AiOptimize.PseudoOriginal
                Reporter2.reportEventWithParam("home_page_click", "function", function.toFunctionName())
                val fragment = context as HomeFragment
                // requireContext throws if the fragment is not attached at the time of the click.
                RouterActivity.Launcher.start(fragment.requireContext(), function)
                return Unit
            }
            // Type 3 (Transformations.c) and the others above it (RoomDatabase.c) are in DialogActionHandlerKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
