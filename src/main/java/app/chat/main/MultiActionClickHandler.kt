/*
 * Runs the click action picked by [kind] on [target]. Kind 0 opens SettingActivity from a
 * MainChatView's activity. Kind 1 shows an AdvancedSettings dialog on a DebugActivity. Any other
 * kind throws IllegalArgumentException.
 */
package app.chat.main

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.AdvancedSettings
import app.page.handlers.AdvancedSettingsToastCallback
import com.draritia.genie.presentation.page.DebugActivity
import com.solrodor.kmzs.business.set.SettingActivity

// Shared lambda class; [kind] selects which behaviour runs on [target].
class MultiActionClickHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as View
            val context = (target as MainChatView).activity
            // startActivity returns Unit, so this branch needs no explicit Unit. The options
            // bundle is null.
            ContextCompat.startActivity(
                context,
                Intent(
                    context,
                    SettingActivity::class.java
                ),
                null
            )
        }
        1 -> {
            p1 as View
            val debugActivity = target as DebugActivity
            // The dialog gets an AdvancedSettingsToastCallback bound to the same activity, and
            // null as its third argument.
            val advancedSettings = AdvancedSettings(debugActivity, AdvancedSettingsToastCallback(debugActivity), null)
            advancedSettings.show()
            Unit
        }
        // Kinds 2 (NavDestinationImpl.a) and above (serial descriptors) are in MultiActionClickHandlerKinds.
        else -> throw IllegalArgumentException("kind $kind")
    }
}
