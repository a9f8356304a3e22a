/*
 * Text watcher that enables the fragment's second text control only while the watched input holds
 * text. The other two callbacks do nothing.
 */
package app.page.handlers

import android.text.Editable
import android.text.TextWatcher
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment

internal class InputEnabledWatcher(
    private val fragment: CopyWritingExtractorFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // For example, clearing the input gives length 0 and disables the control.
        val enabled = editable.toString().length > 0
        fragment.binding.textSecond.setEnabled(enabled)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }
}
