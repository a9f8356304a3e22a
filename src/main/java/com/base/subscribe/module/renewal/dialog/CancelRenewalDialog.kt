/*
 * Shows a confirmation dialog with two text actions, styled from attributes resolved against the
 * theme resource held in RenewalManagerActivity.cancelRenewalDialogTheme. onCreate inflates the
 * layout, reads those attributes into the fields, then calls applyStyles to push them onto the
 * views and wire clicks. The cancel action runs the optional callback and dismisses, while the
 * bottom text only dismisses. show skips display when the host activity is finishing or destroyed.
 */
package com.base.subscribe.module.renewal.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity

/**
 * ctx is kept so show() can test whether it is an Activity; with a null cancelListener the cancel
 * action only dismisses.
 */
class CancelRenewalDialog(
    private val ctx: Context,
    private val cancelListener: (() -> Unit)?
) : Dialog(ctx, R.style.AppDialog) {

    /**
     * These defaults hold only until onCreate overwrites them from the theme attributes.
     */
    private var topBackgroundDrawable: Drawable? = null
    private var contentColor: Int = Color.BLACK
    private var buttonBackgroundDrawable: Drawable? = null
    private var buttonTextColor: Int = Color.BLACK
    private var bottomTextColor: Int = Color.BLACK

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        // Back press and outside touches are disabled, so the two actions are the only way to
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // If theme is null the block is skipped and the defaults stay; recycle runs after all
        // reads.
        context?.theme?.obtainStyledAttributes(
            RenewalManagerActivity.cancelRenewalDialogTheme,
            R.styleable.CancelRenewalDialog
        )?.apply {
            topBackgroundDrawable =
                getDrawable(R.styleable.CancelRenewalDialog_topBackground) ?: ColorDrawable(
                    Color.BLUE
                )
            contentColor = getColor(R.styleable.CancelRenewalDialog_contentColor, Color.BLACK)

            buttonBackgroundDrawable =
                getDrawable(R.styleable.CancelRenewalDialog_buttonBackground) ?: ColorDrawable(
                    Color.BLUE
                )
            buttonTextColor = getColor(R.styleable.CancelRenewalDialog_buttonTextColor, Color.WHITE)
            bottomTextColor = getColor(R.styleable.CancelRenewalDialog_bottomTextColor, Color.BLACK)
            recycle()
        }

        // Must follow setContentView, since findViewById looks up views in the inflated layout.
        applyStyles()
    }

    fun applyStyles() {
        findViewById<AppCompatImageView>(R.id.top_background).setImageDrawable(topBackgroundDrawable)

        findViewById<AppCompatTextView>(R.id.tv_content).setTextColor(contentColor)

        findViewById<AppCompatTextView>(R.id.cancel).apply {
            background = buttonBackgroundDrawable
            setTextColor(buttonTextColor)
            setOnClickListener {
                cancelListener?.invoke()
                dismiss()
            }
        }

        findViewById<AppCompatTextView>(R.id.renewal_cancel).apply {
            setTextColor(bottomTextColor)
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun show() {
        // Skip showing when the host activity is already going away
        if (ctx is Activity) {
            if ((ctx as Activity).isFinishing || (ctx as Activity).isDestroyed) {
                return
            }
        }
        // Catches the case where the window token is no longer valid when the dialog is added.
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // ignore
        }
    }
}
