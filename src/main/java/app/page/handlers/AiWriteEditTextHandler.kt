/*
 * Editor-change callback that toggles the first-line label and then moves the cursor.
 */
package app.page.handlers

import android.text.Editable
import android.view.View
import com.draritia.genie.presentation.page.AIWriteFragment

class AiWriteEditTextHandler(
    val fragment: AIWriteFragment
) : (Editable?, Int) -> Unit {
    override fun invoke(p1: Editable?, p2: Int) {
        // A null editable gives null, which is not false, so the label shows.
        fragment.binding.labelFirst.visibility = if (p1?.isEmpty() != false) View.VISIBLE else View.GONE
        fragment.binding.inputEditor.setSelection(p2)
    }
}
