/*
 * Edit text that stays passive until tapped. It starts with no cursor and is not focusable in
 * touch mode; a tap without a drag makes it focusable, requests focus, restores a key listener,
 * shows the cursor and asks for the soft keyboard. A press that moves beyond the touch slop
 * instead removes the key listener, hides the cursor and keyboard, and clears focus. Click
 * listeners set from outside are stored and called from handleClick after that focus work.
 */
package com.draritia.genie.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.abs

class CursorAutoEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs, androidx.appcompat.R.attr.editTextStyle) {

    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Set once a press moves past touchSlop; reset on each ACTION_DOWN.
     */
    private var dragged = false
    private var downX = 0f
    private var downY = 0f
    /**
     * The caller's listener, held here because the overridden setOnClickListener never passes it
     * to the superclass.
     */
    private var clickListener: OnClickListener? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop // 判断滑动阈值

    companion object {
        /**
         * The keyboard and cursor are enabled only when focus is granted, but the caller's
         * listener runs either way.
         */
        private fun handleClick(view: CursorAutoEditView, v: View) {
            view.isFocusableInTouchMode = true
            if (view.requestFocus()) {
                view.setKeyListenerAndCursor(true)
            }
            view.clickListener?.onClick(v)
        }
    }

    init {
        isCursorVisible = false
        isFocusableInTouchMode = false
        // Calling super bypasses the override, so this internal handler is the listener the
        // superclass holds.
        super.setOnClickListener { v -> handleClick(this, v) }
    }

    private fun setKeyListenerAndCursor(enable: Boolean) {
        val imm = inputMethodManager
        if (enable) {
            isCursorVisible = true
            // A listener is installed only when none is present, so an existing one is kept.
            if (keyListener == null) {
                keyListener = TextKeyListener.getInstance()
            }
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // With no key listener, key input no longer edits the text until the next tap restores
            // one.
            keyListener = null
            isCursorVisible = false
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragged = false // 每次按下重置状态
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // Either axis past the slop counts, e.g. with a slop of 24 px, a move of 30 px in
                // x and 2 px in y marks a drag; the !dragged check runs the teardown once per
                // press.
                if ((dx > touchSlop || dy > touchSlop) && !dragged) {
                    // 判定为拖动
                    dragged = true
                    setKeyListenerAndCursor(false)
                    clearFocus()
                }
            }

            MotionEvent.ACTION_UP -> {
                // Only a press that never passed the slop is treated as a tap.
                if (!dragged) {
                    handleClick(this, this)
                }
            }
        }
        // Every event still reaches the superclass, so normal EditText touch handling keeps
        // running.
        return super.onTouchEvent(event)
    }
}
