/*
 * Builds the view binding for the verify-login dialog. It inflates the dialog layout with the
 * dialog's own inflater, then looks up the four required text views by ID. It wraps those views
 * and the root in a VerifyLoginDialogBinding. Each lookup is checked before the next one, so a
 * layout that lacks a view fails at once with a NullPointerException naming that view's resource.
 */
package phonelogin.ui

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R

public class VerifyLoginDialogBindingLambda(

    public val dialogFrag: PrivacyDialog,
) : Function0<VerifyLoginDialogBinding> {
    override fun invoke(): VerifyLoginDialogBinding {
        // Inflated with a null parent and attachToRoot false, so the returned view is detached and
        // is the layout's own root.
        val root = dialogFrag.getLayoutInflater().inflate(R.layout.pl_dialog_verify_login_layout,
                null, false);
        val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.agree)
        if (agree == null) {
            // getResourceName turns the numeric ID into its package:type/entry form, so the
            // message names the missing view.
            val missingId = root.getResources().getResourceName(R.id.agree)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.cancel)
        if (cancel == null) {
            val missingId = root.getResources().getResourceName(R.id.cancel)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvInfo)
        if (tvInfo == null) {
            val missingId = root.getResources().getResourceName(R.id.tvInfo)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvTitle)
        if (tvTitle == null) {
            val missingId = root.getResources().getResourceName(R.id.tvTitle)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return VerifyLoginDialogBinding(root as FrameLayout, agree, cancel, tvInfo, tvTitle)
    }
}
