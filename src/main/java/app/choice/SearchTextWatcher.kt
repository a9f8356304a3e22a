/*
 * Shows or hides the search cancel button from the field's text, and only afterTextChanged acts.
 */
package app.choice

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(
    private val owner: ChatHistoryFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Null text counts as empty and whitespace-only text such as "  " counts as blank, so both
        // keep the button hidden.
        val text = s?.toString().orEmpty()
        owner.viewBinding.drawerLayout.tvCancel.visibility =
            if (text.isNotBlank()) View.VISIBLE else View.GONE
    }
}
