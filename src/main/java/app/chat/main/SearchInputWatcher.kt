/*
 * Shows the search cancel button only while the query holds non-whitespace text. A null or blank
 * Editable hides it, and the other two callbacks do nothing.
 */
package app.chat.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchInputWatcher(private val host: MainChatView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString().orEmpty()
        host.viewBinding.searchHistory.tvCancel.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }
}
