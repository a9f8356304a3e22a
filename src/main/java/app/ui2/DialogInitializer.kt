/*
 * Builds view bindings on demand. Kind 0 inflates the feedback dialog layout and wraps it in a
 * ProductDesLazyInit for FeedbackDialog, and any other kind throws IllegalArgumentException.
 * FeedbackDialog calls this through a lazy property, so inflation happens once, on first use of
 * its binding.
 */
package app.ui2

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.databinding.ProductDesLazyInit
import com.draritia.genie.R

class DialogInitializer(
    private val kind: Int,
    private val owner: Any
) : () -> Any {

    /**
     * Kind 0 returns the feedback binding.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val dialog = owner as FeedbackDialog
            // Inflated without a parent; FeedbackDialog attaches the root later through
            // setContentView.
            val rootView = dialog.layoutInflater.inflate(R.layout.dialog_feedback, null, false)
            // Each required child is checked in turn, and a missing one throws
            // NullPointerException with its resource name. info and title are only checked, not
            // kept.
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.info)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.info))
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_close)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_close))
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title))
            val tvPhoneNum = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_phone_num)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_phone_num))
            val tvRemarkInfo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_remark_info)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_remark_info))
            val tvSendEmail = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_send_email)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_send_email))
            // The cast requires the layout's root to be a FrameLayout. The binding keeps the root
            // along with the close icon and the phone, remark and email views.
            ProductDesLazyInit(
                rootView as FrameLayout,
                ivClose,
                tvPhoneNum,
                tvRemarkInfo,
                tvSendEmail
            )
        }
        // Other kinds (the media picker's) are in DialogInitializerKinds.
        else -> throw IllegalArgumentException("kind $kind")
    }
}
