package app.pay.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.room.RoomDatabase
import androidx.viewbinding.ViewBindings
import binding.StatsCardBinding
import com.common.pay.R
import com.product.base.ui.AppToolBar
import com.product.base.ui.FontTextView
import java.util.concurrent.Callable
import toolbar.AppToolBarBinding

/**
 * kind selects what is built from source. source must be of the type that kind expects, or the
 * cast throws ClassCastException.
 */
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

                // Inflated without a parent, so the root is not attached to anything. It must be a
                // CardView for the cast in the binding.
                val root = layoutInflater.inflate(layout, null, false)
                // Holds the id of the view being looked up, reported if it is missing
                var missingId = R.id.confirm_cancel_btn
                // Each lookup runs only if the previous view was found. missingId is updated
                // before each lookup, so it always names the first id that returned null.
                ViewBindings.findChildViewById<TextView>(root, missingId)?.let { cancelButton ->
                    missingId = R.id.confirm_message
                    ViewBindings.findChildViewById<TextView>(root, missingId)?.let { message ->
                        missingId = R.id.confirm_ok_btn
                        ViewBindings.findChildViewById<TextView>(root, missingId)?.let { okButton ->
                            return StatsCardBinding(root as CardView, cancelButton, message, okButton)
                        }
                    }
                }

                // Reached only when some lookup returned null. The exception names that view's
                // resource.
                val resources = root.resources
                val resourceName = resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            1 -> {
                val call = source as Callable<*>

                return RoomDatabase.b(call)
            }
            else -> {
                val toolbar = source as AppToolBar
                val layoutInflater = LayoutInflater.from(toolbar.mContext)
                val layoutId: Int = com.product.base.R.layout.app_toolbar_layout

                // Inflated with the toolbar as parent, so the children are attached to it and are
                // looked up from the toolbar itself.
                layoutInflater.inflate(layoutId, toolbar)
                // Holds the id of the view being looked up, reported if it is missing
                var missingId = com.product.base.R.id.space_statusbar
                ViewBindings.findChildViewById<View>(toolbar, missingId)?.let { statusBar ->
                    missingId = com.product.base.R.id.title_bar
                    // The title bar must be present, but it is not passed into the binding.
                    ViewBindings.findChildViewById<FrameLayout>(toolbar, missingId)?.let {
                        missingId = com.product.base.R.id.title_bar_back
                        ViewBindings.findChildViewById<ImageView>(toolbar, missingId)?.let { backButton ->
                            missingId = com.product.base.R.id.title_bar_btn
                            ViewBindings.findChildViewById<ImageView>(toolbar, missingId)?.let { extraButton ->
                                missingId = com.product.base.R.id.title_bar_title
                                ViewBindings.findChildViewById<FontTextView>(toolbar, missingId)?.let { titleText ->
                                    missingId = com.product.base.R.id.title_right_btn_container
                                    ViewBindings.findChildViewById<FrameLayout>(toolbar, missingId)?.let { rightContainer ->
                                        return AppToolBarBinding(
                                            toolbar, statusBar, backButton, extraButton, titleText, rightContainer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                val resources = toolbar.resources
                val resourceName = resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }

}
