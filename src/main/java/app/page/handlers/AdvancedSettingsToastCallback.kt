/*
 * Shows the chosen audience, genre and person values from an AdvancedSettingsValues object in a
 * short toast on the debug activity each time the callback is invoked.
 */
package app.page.handlers

import android.widget.Toast
import app.dialog.AdvancedSettings
import com.draritia.genie.presentation.page.DebugActivity

class AdvancedSettingsToastCallback(
    private val activity: DebugActivity
) : (AdvancedSettings.AdvancedSettingsValues) -> Unit {
    override fun invoke(values: AdvancedSettings.AdvancedSettingsValues) {
        val message = "高级设置：受众=${values.audience}, 体裁=${values.genre}, 人称=${values.person}"
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
