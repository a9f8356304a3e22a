/*
 * Handles two popup-related clicks by id: id 1 opens the media picker's folder list and id 4
 * clears the AI-optimize editor, while any other id throws.
 */
package app.click

import android.view.View
import android.widget.Toast
import app.media.TextInputUtils
import com.draritia.genie.R
import com.draritia.genie.picker.MediaPickerActivity
import com.draritia.genie.presentation.page.AiOptimizeFragment

class PopupClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            1 -> {
                val activity = target as MediaPickerActivity
                // A click while the popup is already showing does nothing.
                if (!activity.folderPopup.isShowing()) {
                    // Show at most five rows
                    var count = activity.folderAdapter.getCount()
                    if (count >= 5) {
                        count = 5
                    }
                    // Height is rows times itemHeight, for example 8 folders with itemHeight 120
                    // give 5 × 120 = 600, 3 folders give 360 and no folders give 0.
                    activity.folderPopup.setHeight(count * activity.itemHeight)
                    activity.folderPopup.show()
                }
            }
            4 -> {
                val fragment = target as AiOptimizeFragment
                val content = fragment.mBinding.editText.text
                // An empty editor only gets a toast; otherwise the clear dialog is shown, and it
                // receives the EditText itself.
                if (content != null && content.length == 0) {
                    Toast.makeText(fragment.context, R.string.toast_no_content_to_clear, Toast.LENGTH_SHORT).show()
                } else {
                    val context = fragment.requireContext()
                    val input = fragment.mBinding.editText
                    TextInputUtils.showClearDialog(context, input)
                }
            }
            // Ids 0, 2, 3 and the rest (SubInfoActivity, the chat debug prompt, OptionPickerSheet's cancel, HwLoginFrag) are in PopupClickListenerKinds.
            else -> throw IllegalArgumentException("id $id")
        }
    }
}
