/*
 * Confirmation dialog that cannot be cancelled. Cancel dismisses it, and confirm goes to
 * RetainDialogClickHandler with code 1.
 */
package app.subscribe.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.retain.RetainDialogClickHandler
import com.common.pay.R
import com.common.pay.databinding.DialogLogoutLayoutBinding

class LogoutDialog(context: FragmentActivity) : Dialog(context, R.style.PayCustomDialog) {

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLogoutLayoutBinding
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DialogLogoutLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With both set, back presses and outside taps leave the dialog open, so only the two
        // buttons close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener(RetainDialogClickHandler(this, 1))
    }

    override fun show() {
        val activityContext = getContext()
        // Returns early when the host activity is finishing or destroyed, because its window can
        // no longer host the dialog.
        if (activityContext is Activity && (activityContext.isFinishing || activityContext.isDestroyed)) {
            return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // Ignore - activity context is invalid
        }
    }
}
