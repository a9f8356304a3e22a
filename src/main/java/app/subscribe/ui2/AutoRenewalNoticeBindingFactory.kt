/*
 * Inflates the auto-renewal notice layout through the dialog's inflater and wraps its views in an
 * AutoRenewalNoticeBinding. Each invoke inflates a fresh view tree. Child views are looked up in a
 * fixed order: confirm, content, msg, then title. The first view not found stops the lookup with a
 * NullPointerException that names its id.
 */
package app.subscribe.ui2

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class AutoRenewalNoticeBindingFactory(
    private val dialog: AutoRenewalNoticeDialog
) : () -> AutoRenewalNoticeBinding {

    override fun invoke(): AutoRenewalNoticeBinding {
        // A null parent with attachToRoot false returns the layout's own root, not attached to any
        // parent.
        val view = dialog.layoutInflater.inflate(
            R.layout.dialog_auto_renewal_notice,
            null as ViewGroup?,
            false
        )

        val confirmId = R.id.confirm
        // Id of the view currently being looked up, reported if it is missing
        var missingId = confirmId
        val confirmView = ViewBindings.findChildViewById<AppCompatTextView>(view, confirmId)

        if (confirmView != null) {
            val contentId = R.id.content
            missingId = contentId
            val contentView = ViewBindings.findChildViewById<LinearLayout>(view, contentId)

            if (contentView != null) {
                val msgId = R.id.msg
                missingId = msgId
                val msgView = ViewBindings.findChildViewById<AppCompatTextView>(view, msgId)

                if (msgView != null) {
                    val titleId = R.id.title
                    missingId = titleId
                    val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, titleId)

                    if (titleView != null) {
                        return AutoRenewalNoticeBinding(
                            confirm = confirmView,
                            content = contentView,
                            msg = msgView,
                            root = view as ConstraintLayout,
                            title = titleView
                        )
                    }
                }
            }
        }

        // Reached only when a lookup returned null; missingId then holds that view's id, so the
        // message names the first absent view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
