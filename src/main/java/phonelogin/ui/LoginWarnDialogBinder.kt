/*
 * Builds the login warning dialog's view binding. It inflates the layout through the dialog's
 * inflater, looks up three required text views by id and wraps them with the root in a
 * DialogLoginWarnBinding. The lookups run in order, and the first missing view stops the build
 * with an exception.
 */
package phonelogin.ui

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R

internal class LoginWarnDialogBinder(dialog: LoginWarnDialog) : () -> DialogLoginWarnBinding {
    private val dialog: LoginWarnDialog = dialog

    override fun invoke(): DialogLoginWarnBinding {
        // The layout is inflated without a parent, so the root is not attached here.
        val view: View = this.dialog.layoutInflater.inflate(R.layout.dialog_login_warn_layout, null, false)

        // id is reused for each lookup so that the error message names the id that was missing.
        var id: Int

        id = R.id.agree
        val agree: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
        // A missing view throws NullPointerException, and its message carries that id's resource
        // name.
        if (agree == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            ))
        }

        id = R.id.cancel
        val cancel: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
        if (cancel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            ))
        }

        id = R.id.tvLoginDialogInfo
        val tvLoginDialogInfo: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
        if (tvLoginDialogInfo == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            ))
        }

        // The root must be a FrameLayout; any other root type fails this cast with
        // ClassCastException.
        return DialogLoginWarnBinding(view as FrameLayout, agree, cancel, tvLoginDialogInfo)
    }
}
