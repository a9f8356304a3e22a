/*
 * Supplies a value by kind. Kind 1 hands a Callable to RoomDatabase.b and returns its result.
 * Every other kind inflates the toolbar layout into an AppToolBar and binds its children into an
 * AppToolBarBinding. The binding path looks up six required views in a fixed order and throws if
 * any is absent.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.room.RoomDatabase
import androidx.viewbinding.ViewBindings
import com.product.base.ui.AppToolBar
import com.product.base.ui.FontTextView
import java.util.concurrent.Callable
import toolbar.AppToolBarBinding

// Moved out of BindingSupplier.kt (kind 1 and the toolbar binding), whose kind 0 builds the pay confirm
// dialog: needs RoomDatabase.b, toolbar.AppToolBarBinding and com.product.base.R's toolbar layout.
class BindingSupplierOther(
    val kind: Int,
    val source: Any
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            1 -> {
                val call = source as Callable<*>

                return RoomDatabase.b(call)
            }
            else -> {
                val toolbar = source as AppToolBar
                val layoutInflater = LayoutInflater.from(toolbar.mContext)
                val layoutId: Int = com.product.base.R.layout.app_toolbar_layout

                // Passing the toolbar as root attaches the inflated views to it, so the lookups
                // below search the toolbar itself.
                layoutInflater.inflate(layoutId, toolbar)
                // Holds the id of the view being looked up, reported if it is missing
                var missingId = com.product.base.R.id.space_statusbar
                // Each lookup nests in the previous one's let, so the first missing view ends the
                // chain with missingId still naming it; when all six are found, the binding
                // returns from inside.
                ViewBindings.findChildViewById<View>(toolbar, missingId)?.let { statusBar ->
                    missingId = com.product.base.R.id.title_bar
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

                // This is reached only after a lookup returned null. For example, a missing
                // title_bar_back leaves missingId at that id, and the message names its resource.
                val resources = toolbar.resources
                val resourceName = resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
