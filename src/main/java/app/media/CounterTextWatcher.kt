package app.media

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Shows "length/max" in the counter as the text changes and passes the text and its length to [onChange]. */
class CounterTextWatcher(
    private val counterView: TextView,
    private val maxLength: Int,
    private val onChange: ((Editable?, Int) -> Unit)?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        counterView.text = "$length/$maxLength"
        onChange?.invoke(s, length)
    }
}
