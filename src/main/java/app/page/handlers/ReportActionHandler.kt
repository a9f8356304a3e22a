/*
 * Handles three callbacks by kind: 0 copies the writing fragment's hint text into its input
 * editor, 1 toasts the chosen report type's label and value on the debug activity, and any other
 * kind runs the result fragment's back action.
 */
package app.page.handlers

import android.widget.Toast
import app.dialog.ReportTypeConfigDialog
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.ResultFragment

class ReportActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as AIWriteFragment
            val binding = fragment.binding
            binding.inputEditor.setText(binding.hintLabel.text.toString())
        }
        1 -> {
            // The argument is only read for kind 1.
            val option = p1 as ReportTypeConfigDialog.ReportTypeOption
            val debug = target as DebugActivity
            Toast.makeText(
                debug,
                "选择了报告类型: ${option.label} (${option.value})",
                Toast.LENGTH_SHORT
            ).show()
        }
        else -> (target as ResultFragment).handleBackAction()
    }
}
