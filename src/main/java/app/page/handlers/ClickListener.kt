/*
 * Click listener whose behaviour is picked by an integer type. Type 0 casts target to
 * AiOptimizeFragment and pastes clipboard text into its edit field, and any other type throws
 * IllegalArgumentException.
 */
package app.page.handlers

import android.view.View
import app.media.TextInputUtils
import com.draritia.genie.presentation.page.AiOptimizeFragment

class ClickListener(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> { // 粘贴
                target as AiOptimizeFragment
                TextInputUtils.pasteFromClipboard(target.requireContext(), target.mBinding.editText)
            }

            // The search type (SearchView.j) is in ClickListenerKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
