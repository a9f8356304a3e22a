package phonelogin.ui

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * View binding of PrivacyDialog (pl_dialog_verify_login_layout), built by VerifyLoginDialogBindingLambda;
 * the dialog names the agree/cancel buttons and the info text btnConfirm/btnCancel/tvDeal.
 */
class VerifyLoginDialogBinding(
    val root: FrameLayout,
    val agree: AppCompatTextView,
    val cancel: AppCompatTextView,
    val tvInfo: AppCompatTextView,
    val tvTitle: AppCompatTextView
) {
    /**
     * These are aliases only: they return the same views as agree, cancel and tvInfo.
     */
    val btnConfirm get() = agree
    val btnCancel get() = cancel
    val tvDeal get() = tvInfo
}
