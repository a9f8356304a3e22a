/*
 * Builds a confirmation dialog inside a shared dialog shell by inflating the clear-content layout
 * into the shell's container. Each of the two buttons dismisses the dialog first and then runs its
 * callback. The init block fills binding before any caller can reach the text setters, so they
 * write straight into the inflated views. FLAG_SECURE keeps the window contents out of screenshots
 * and non-secure displays.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseDialog
import app.databinding.ClearContentBinding
import com.common.pay.R
import com.draritia.genie.R as GenieR

class ClearContentDialog(
    context: Context,
    val onConfirm: () -> Unit,
    val onCancel: (() -> Unit)?
) : BaseDialog(context, R.style.Theme_CustomDialog) {

    lateinit var binding: ClearContentBinding

    init {
        window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(R.layout.ai_dialog)
        val parent = findViewById<ViewGroup>(R.id.ai_container)
        val inflater = LayoutInflater.from(this.context)
        binding = ClearContentBinding.bind(inflater.inflate(GenieR.layout.dialog_clear_content,null ,false))
        // The !! throws if the shell layout has no ai_container view.
        parent!!.addView(binding.root)
        binding.btnCancel.setOnClickListener {
            dismiss()
            // When onCancel is null, Cancel only dismisses.
            onCancel?.invoke()
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
        setCancelable(true)
        // A back press can cancel the dialog, but taps outside it cannot.
        setCanceledOnTouchOutside(false)
    }

    fun setTitleText(title: String) {
        binding.tvTitle.text = title
    }

    fun setMessage(message: String) {
        binding.tvMessage.text = message
    }

    fun setConfirmText(text: String) {
        binding.btnConfirm.text = text
    }

    fun setCancelText(text: String) {
        binding.btnCancel.text = text
    }
}
