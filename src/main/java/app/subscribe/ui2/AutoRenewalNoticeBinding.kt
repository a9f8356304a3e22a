/*
 * Holds the auto-renewal notice dialog's confirm, content, message and title views, plus its
 * ConstraintLayout root.
 */
package app.subscribe.ui2

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The auto-renewal notice dialog's views (dialog_auto_renewal_notice), as AutoRenewalNoticeBindingFactory finds them. */
class AutoRenewalNoticeBinding(
    val confirm: AppCompatTextView,
    val content: LinearLayout,
    val msg: AppCompatTextView,
    private val root: ConstraintLayout,
    val title: AppCompatTextView
) : ViewBinding {
    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = root
}
