/*
 * Keeps the need field's character counter in step with its text, acting only after each edit.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher

class NeedCounterWatcher(
    private val dialog: AiPromptDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as length 0, and the counter limit is fixed at 100.
        AiPromptDialog.setCounter(dialog.binding.tvNeedCounter, s?.length ?: 0, 100)
    }
}
