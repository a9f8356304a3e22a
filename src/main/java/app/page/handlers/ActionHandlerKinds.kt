package app.page.handlers

import app.dialog.AdvancedSettings
import app.dialog.ReportTypeActionHandler
import com.draritia.genie.presentation.page.AIWriteFragment

/** Kind 0 of app.page.handlers.ActionHandler, moved out: it reads ArticleConfigViewModel.uiConfigProvider (missing) and passes ReportTypeActionHandler (acct's, left out) where AdvancedSettings takes a (AdvancedSettingsValues) -> Unit; the advanced picker stands at AIWriteFragment. */
class ActionHandlerKinds(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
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
    }
}
