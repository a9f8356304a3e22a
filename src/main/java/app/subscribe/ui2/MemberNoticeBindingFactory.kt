/*
 * Builds the member notice dialog's view binding. It inflates dialog_member_notice without a
 * parent, then looks up each required child view in a fixed order. If all five are found, it
 * returns the binding with the root cast to ConstraintLayout. Otherwise it throws, naming the
 * first view that was missing.
 */
package app.subscribe.ui2

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog

/**
 * Dialog ViewBinding 工厂
 */
class MemberNoticeBindingFactory(
    private val dialog: MemberNoticeDialog
) : () -> MemberNoticeBinding {
    override fun invoke(): MemberNoticeBinding {
        // With a null parent, the root's XML layout attributes are not turned into layout params
        // at this point.
        val rootView = dialog.layoutInflater.inflate(
            R.layout.dialog_member_notice,
            null,
            false
        )
        // id is updated before each lookup, so the exception below reports whichever view was
        // found missing first.
        var id = R.id.container
        val container = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
        if (container != null) {
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (ivClose != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (title != null) {
                    id = R.id.tvGoPay
                    val tvGoPay = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                    if (tvGoPay != null) {
                        id = R.id.tvMemberNoticeInfo
                        val tvMemberNoticeInfo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                        if (tvMemberNoticeInfo != null) {
                            // The root is cast to ConstraintLayout; a layout with a different root
                            // type would throw ClassCastException here.
                            return MemberNoticeBinding(ivClose, title, tvGoPay, tvMemberNoticeInfo, rootView as ConstraintLayout, container)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing tvGoPay leaves id at
        // R.id.tvGoPay.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
