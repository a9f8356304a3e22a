/*
 * Builds a dialog in code: a padded message above a right-aligned row of buttons, shown in the
 * order they were added. setMessage and addButton return the dialog, so calls can be chained
 * before show().
 */
package com.tools.pay

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** A message with buttons in a row; each button runs its listener, then closes the dialog. */
class ConfirmDialog(context: Context) : BaseDialog(context) {
    /**
     * setPadding takes raw pixels, so the gap varies with screen density.
     */
    private val messageView = TextView(context).apply { setPadding(48, 48, 48, 24) }
    private val buttons = LinearLayout(context).apply { gravity = Gravity.END }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(messageView)
            addView(buttons)
        })
    }

    fun setMessage(message: CharSequence?): ConfirmDialog {
        messageView.text = message
        return this
    }

    fun addButton(text: CharSequence, listener: ((View) -> Unit)?): ConfirmDialog {
        buttons.addView(Button(context).apply {
            this.text = text
            // The listener runs before dismiss, and a null listener just closes the dialog.
            setOnClickListener { v ->
                listener?.invoke(v)
                dismiss()
            }
        })
        return this
    }
}
