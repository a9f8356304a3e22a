/*
 * Shared click listener in which the mode chooses both the action and the type that target must
 * have. A mismatched target fails with ClassCastException on the first click.
 */
package app.page.handlers

import android.app.Activity
import android.view.View
import app.media.TextInputUtils
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.talmevan.kitcommon.widget.AppToolbar

// Mode 0 pastes into the text process editor, any other mode handles the toolbar back button.
class FragmentClickListener(
    private val mode: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as AITextProcessFragment
                // Pastes clipboard text into the page's editor through TextInputUtils.
                TextInputUtils.pasteFromClipboard(
                    fragment.requireContext(),
                    fragment.mBinding.editText
                )
            }
            else -> {
                val toolbar = target as AppToolbar
                // A custom back listener set on the toolbar takes precedence. Otherwise the
                // toolbar's context performs a system back if it is an Activity, and the click
                // does nothing if it is not.
                if (toolbar.onBackClickListener != null) {
                    toolbar.onBackClickListener?.invoke()
                } else if (toolbar.context is Activity) {
                    (toolbar.context as Activity).onBackPressed()
                }
            }
        }
    }
}
