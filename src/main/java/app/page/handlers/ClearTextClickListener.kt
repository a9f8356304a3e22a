/*
 * Handles the clear action for the text process editor: an empty editor gets a "nothing to clear"
 * toast, and otherwise TextInputUtils shows a clear dialog for it.
 */
package app.page.handlers

import android.view.View
import android.widget.Toast
import app.media.TextInputUtils
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AITextProcessFragment

class ClearTextClickListener(
    private val fragment: AITextProcessFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null text is not treated as empty here, because only true passes this check, so the
        // dialog opens.
        if (fragment.mBinding.editText.text?.isEmpty() == true) {
            Toast.makeText(fragment.context, R.string.toast_no_content_to_clear, Toast.LENGTH_SHORT).show()
        } else {
            TextInputUtils.showClearDialog(
                fragment.requireContext(),
                fragment.mBinding.editText
            )
        }
    }
}
