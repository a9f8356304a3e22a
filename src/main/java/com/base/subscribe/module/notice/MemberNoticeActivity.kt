/*
 * Shows a member notice screen under transparent system bars. onCreate inflates the layout,
 * requires the back button, toolbar and status-bar placeholder to exist, builds the binding and
 * sets it as content. initStatus then keeps the placeholder as tall as the system status bar, and
 * the back button closes the activity.
 */
package com.base.subscribe.module.notice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import app.subscribe.ui2.MemberNoticeBinding2
import phonelogin.ui.WindowStyler

/**
 * 会员声明页面
 */
class MemberNoticeActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before initStatus reads it; reading this lateinit property before that
     * throws.
     */
    lateinit var viewBinding: MemberNoticeBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyler.applyTransparentBars(window)

        val inflate = layoutInflater.inflate(R.layout.activity_member_notice, null, false)
        val id = R.id.back
        val back = ViewBindings.findChildViewById<AppCompatImageView>(inflate, id)
        val id1 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(inflate, id1)
        val id2 = R.id.view_status
        val viewStatus = ViewBindings.findChildViewById<View>(inflate, id2)
        // Each required view is checked up front, so a layout missing one of these IDs fails at
        // once with the resource name in the message.
        if ((back == null)) {
            throw (NullPointerException(("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))))
        }
        if ((toolbar == null)) {
            throw (NullPointerException(("Missing required view with ID: ".plus(inflate.resources.getResourceName(id1)))))
        }
        if ((viewStatus == null)) {
            throw (NullPointerException(("Missing required view with ID: ".plus(inflate.resources.getResourceName(id2)))))
        }

        // The cast needs the layout root to be a ConstraintLayout, or a ClassCastException is
        // thrown here.
        viewBinding = MemberNoticeBinding2((inflate as ConstraintLayout), back, viewStatus)
        setContentView((viewBinding.root))
        // Must run after viewBinding is assigned, since initStatus reads the placeholder from it.
        initStatus()

        viewBinding.back.setOnClickListener {
            finish()
        }
    }

    private fun initStatus() {
        val viewStatus = this.viewBinding.viewStatus
        // 状态栏占位高度跟随系统状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(viewStatus) { _, insets ->
            val lp = viewStatus.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a top inset of 63 px makes the placeholder 63 px tall; reassigning
            // layoutParams triggers the new layout.
            lp.height = insets.getSystemWindowInsetTop()
            viewStatus.layoutParams = lp
            // Returning the insets unchanged passes them on to other views.
            insets
        }
    }

    companion object
}
