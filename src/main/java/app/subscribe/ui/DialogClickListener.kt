/*
 * Click listener that branches on an action code. Code 0 finishes the VIP info activity. Code 2
 * builds a prompt from the AI prompt dialog's four fields. Any other code throws.
 */
package app.subscribe.ui

import android.view.View
import android.widget.Toast
import app.dialog.AiPromptDialog
import com.draritia.genie.R
import com.common.pay.ui.PayVipUserInfoActivity

class DialogClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (target as PayVipUserInfoActivity).finish()
            }
            2 -> {
                val dialog = target as AiPromptDialog
                val binding = dialog.binding
                // Each field is read as trimmed text and becomes empty when its text is null.
                val heightInput = binding.etIdentity.getText()?.toString()?.trim() ?: ""
                val ageInput = binding.etNeed.getText()?.toString()?.trim() ?: ""
                val weightInput = binding.etRequirement.getText()?.toString()?.trim() ?: ""
                val extraInput = binding.etDetails.getText()?.toString()?.trim() ?: ""

                // Only non-empty fields are kept, in field order.
                val parts = mutableListOf<String>()
                if (heightInput.isNotEmpty()) parts.add(heightInput)
                if (ageInput.isNotEmpty()) parts.add(ageInput)
                if (weightInput.isNotEmpty()) parts.add(weightInput)
                if (extraInput.isNotEmpty()) parts.add(extraInput)

                // No separator is used, so fields "a" and "b" give "ab", and all-blank fields give
                // an empty prompt.
                val prompt = parts.joinToString(separator = "")
                if (prompt.isNotEmpty()) {
                    // The dialog closes only after its confirm callback has received the prompt.
                    dialog.onConfirm(prompt)
                    dialog.dismiss()
                } else {
                    // With an empty prompt the dialog stays open and a toast asks for input.
                    Toast.makeText(
                        dialog.context,
                        dialog.context.getString(R.string.toast_input_article_requirement),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Action 1 (PlPhoneInputFrag's Huawei login) and the rest (ConfirmDialog's confirm) are in DialogClickListenerKinds.
            else -> throw IllegalArgumentException("action $action")
        }
    }
}
