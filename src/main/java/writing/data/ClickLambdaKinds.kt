/*
 * One function object carries three click actions chosen by kind: 1 runs the target's action, 2
 * opens the option picker from the writing page, and any other kind toasts the type of the clicked
 * debug entry.
 */
package writing.data

import android.widget.Toast
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.DebugActivity
import ui.component.DebugEntries
import ui.component.OptionPickerDialog
import ui.component.SelectionLambda
import ui.widget.ActionHandler

/** Kinds 1-3 of ClickLambda, moved out: ui.widget.ActionHandler, ui.component.{OptionPickerDialog, SelectionLambda, DebugEntries} and AIWriteFragment.previousValue/optionState are missing (the writing page's model picker stands at AIWriteFragment). */
class ClickLambdaKinds(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Any?> {

    /**
     * target and arg must match the kind, or the casts throw ClassCastException; arg is read only
     * by the debug branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                (target as ActionHandler).performAction()
                return Unit
            }

            2 -> {
                val fragment = target as AIWriteFragment
                // The current saved value is kept on the fragment before the picker opens, and the
                // picker starts from selectedValue, which can differ from it.
                fragment.previousValue = fragment.viewModel.optionState.current().option.savedValue
                val context = fragment.requireContext()
                OptionPickerDialog.newInstance(
                    context,
                    SelectionLambda(1, fragment),
                    fragment.viewModel.optionState.current().option.selectedValue
                ).show()
                return Unit
            }

            else -> {
                val entry = arg as DebugEntries.Entry
                val s = "type: " + entry.type
                Toast.makeText(target as DebugActivity, s, Toast.LENGTH_SHORT).show()
                return Unit
            }

        }
    }
}
