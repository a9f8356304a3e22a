/*
 * Refreshes the details counter of an AiPromptDialog after each edit.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher

/**
 * 详细描述监听器，刷新字数
 */
internal class DetailsCounterWatcher(
    private val dialog: AiPromptDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * A null Editable counts as 0. The limit 1000 matches the dialog's initial details counter.
     */
    override fun afterTextChanged(s: Editable?) {
        AiPromptDialog.setCounter(
            dialog.binding.tvDetailsCounter,
            s?.length ?: 0,
            1000
        )
    }
}
