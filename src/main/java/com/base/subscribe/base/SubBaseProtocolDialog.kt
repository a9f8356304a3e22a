/*
 * Abstract two-button dialog fragment with an untitled, centred window, no background dimming and
 * transparent bars. Clicking the sub_confirm or sub_cancel view dismisses the dialog and then
 * invokes onConfirm or onCancel respectively, while onDismiss reports every dismissal to
 * dismissListener.
 */
package com.base.subscribe.base

import phonelogin.ui.WindowStyler

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment

import util.bindClick

import com.base.subscribe.R

/**
 * 对话框
 */
abstract class SubBaseProtocolDialog : DialogFragment() {

    /**
     * Read at click time, so they may be assigned any time before a button is pressed; when null
     * the button only dismisses.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    var mConfirm: View? = null
    var mCancel: View? = null

    var dismissListener: (() -> Unit)? = null

    companion object {
        /**
         * Shared by every instance and not reassigned here, so the content behind the dialog stays
         * undarkened.
         */
        private var DIALOG_DIM_AMOUNT = 0f
    }

    fun isShowing(): Boolean = dialog?.isShowing ?: false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(requireContext(), R.style.DialogFragment).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            initWindow(this)
        }
    }

    private fun initWindow(dialog: Dialog) {
        dialog.window?.run {
            setDimAmount(DIALOG_DIM_AMOUNT)
            setGravity(Gravity.CENTER)
            WindowStyler.applyTransparentBars(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mConfirm = view.findViewById<View>(R.id.sub_confirm)?.apply {
            bindClick {
                // Dismissing also leads to onDismiss, so a caller that sets dismissListener
                // receives it as well as the button callback for one click.
                dismiss()
                onConfirm?.invoke()
            }
        }
        mCancel = view.findViewById<View>(R.id.sub_cancel)?.apply {
            bindClick {
                dismiss()
                onCancel?.invoke()
            }
        }
    }

}
