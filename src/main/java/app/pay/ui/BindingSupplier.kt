/*
 * Builds a view binding on demand and serves as a lazy initializer. Kind 0 inflates the
 * confirm-dialog layout with the dialog's inflater, finds three text views by id, and wraps them
 * with the card root in a StatsCardBinding. Any other kind throws.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import binding.StatsCardBinding
import com.common.pay.R

class BindingSupplier(
    val kind: Int,
    val source: Any
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val activity = source as PayConfirmDialog
                val layoutInflater = activity.layoutInflater
                val layout: Int = R.layout.pay_layout_confirm_dialog

                // The layout is inflated with no parent, so the root is detached until the dialog
                // sets it as content.
                val root = layoutInflater.inflate(layout, null, false)
                // Holds the id of the view being looked up, reported if it is missing
                var missingId = R.id.confirm_cancel_btn
                // Each lookup runs only if the previous one found its view. The first miss leaves
                // missingId set to that id and falls through to the throw below.
                ViewBindings.findChildViewById<TextView>(root, missingId)?.let { cancelButton ->
                    missingId = R.id.confirm_message
                    ViewBindings.findChildViewById<TextView>(root, missingId)?.let { message ->
                        missingId = R.id.confirm_ok_btn
                        ViewBindings.findChildViewById<TextView>(root, missingId)?.let { okButton ->
                            return StatsCardBinding(root as CardView, cancelButton, message, okButton)
                        }
                    }
                }

                val resources = root.resources
                // The id becomes its full resource name, so the message names the missing view.
                val resourceName = resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // Kind 1 and the toolbar binding are in BindingSupplierOther.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

}
