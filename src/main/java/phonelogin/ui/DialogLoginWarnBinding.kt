package phonelogin.ui

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * View binding of LoginWarnDialog (dialog_login_warn_layout), built by LoginWarnDialogBinder;
 * the dialog names the agree/cancel buttons and the info text confirmButton/cancelButton/privacyText.
 */
class DialogLoginWarnBinding(
    val root: FrameLayout,
    val agree: AppCompatTextView,
    val cancel: AppCompatTextView,
    val tvLoginDialogInfo: AppCompatTextView
) {
    /**
     * Aliases only: each returns the same view object as the constructor field.
     */
    val confirmButton get() = agree
    val cancelButton get() = cancel
    val privacyText get() = tvLoginDialogInfo
}
