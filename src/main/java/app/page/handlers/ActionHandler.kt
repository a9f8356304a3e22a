package app.page.handlers

import android.widget.Toast
import app.dialog.AdvancedSettings
import app.dialog.EssayTypeConfigDialog
import app.dialog.ReportTypeActionHandler
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.DebugActivity

/**
 * Callback chosen by kind; kind 0 ignores its argument, other kinds require an EssayTypeOption
 * argument.
 */
class ActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as AIWriteFragment
            // Seeds the dialog with the current advanced audience, genre and person values so it
            // opens showing the saved choices.
            val advanced = fragment.viewModel.uiConfigProvider.get().advanced
            AdvancedSettings.AdvancedSettingsDialogBuilder.create(
                fragment.requireContext(),
                ReportTypeActionHandler(1, fragment),
                advanced.audience,
                advanced.genre,
                advanced.person
            ).show()
        }
        else -> {
            // Throws if the argument is null or another type.
            val option = p1 as EssayTypeConfigDialog.EssayTypeOption
            val debug = target as DebugActivity
            Toast.makeText(
                debug,
                "Essay Type: ${option.value}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
