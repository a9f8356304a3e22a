/*
 * Acts as a click handler whose action is chosen by kind, casting the stored target to the type
 * that kind expects. Kind 0 opens a content configuration dialog from a DebugActivity, passing a
 * ResultClickCallback as its result handler. Kind 1 reports a home-page click for the
 * sensitive-word function and then opens RouterActivity for it from a HomeFragment's context. Any
 * other kind throws IllegalArgumentException, and a non-View input makes kinds 0 and 1 throw on
 * the cast.
 */
package app.page.handlers

import android.view.View
import app.analytics.Reporter2
import app.dialog.DesiredContentConfigDialog
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class ProductStateHolder(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val view = input as View
                val activity = target as DebugActivity
                DesiredContentConfigDialog.create(activity, ResultClickCallback(0, activity)).show()
                Unit
            }
            1 -> {
                // The cast fails on a null or non-View input, so nothing is reported or launched
                // in that case.
                input as View
                val aiFunction = AiFunction.SensitiveWord
                // The event is reported before the launch, so it is logged even if starting the
                // activity fails.
                Reporter2.reportEventWithParam("home_page_click", "function", aiFunction.toFunctionName())
                val homeFragment = target as HomeFragment
                val context = homeFragment.requireContext()
                RouterActivity.Launcher.start(context, aiFunction)
                Unit
            }
            // The Room statement binder kind (RoomSQLiteQuery.a) is in ProductStateHolderKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
