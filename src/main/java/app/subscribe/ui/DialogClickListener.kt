package app.subscribe.ui

import android.view.View
import android.widget.Toast
import app.dialog.AiPromptDialog
import app.dialog.ConfirmDialog
import app.util.ResUtils
import com.draritia.genie.R
import com.common.pay.ui.PayVipUserInfoActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class DialogClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (target as PayVipUserInfoActivity).finish()
            }
            1 -> PlPhoneInputFrag.onSmsLoginClick(target as PlPhoneInputFrag, view)
            2 -> {
                val dialog = target as AiPromptDialog
                val binding = dialog.binding
                val heightInput = binding.etHeight.getText()?.toString()?.trim() ?: ""
                val ageInput = binding.etAge.getText()?.toString()?.trim() ?: ""
                val weightInput = binding.etWeight.getText()?.toString()?.trim() ?: ""
                val extraInput = binding.etExtra.getText()?.toString()?.trim() ?: ""

                val parts = mutableListOf<String>()
                if (heightInput.isNotEmpty()) parts.add(heightInput)
                if (ageInput.isNotEmpty()) parts.add(ageInput)
                if (weightInput.isNotEmpty()) parts.add(weightInput)
                if (extraInput.isNotEmpty()) parts.add(extraInput)

                val prompt = parts.joinToString(separator = "")
                if (prompt.isNotEmpty()) {
                    dialog.onConfirm(prompt)
                    dialog.dismiss()
                } else {
                    Toast.makeText(
                        dialog.context,
                        ResUtils.getString(R.string.toast_input_article_requirement),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                val dialog = target as ConfirmDialog
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
        }
    }
}
