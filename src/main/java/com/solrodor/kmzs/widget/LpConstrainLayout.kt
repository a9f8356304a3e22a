package com.solrodor.kmzs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/** A chat row that hands its taps and long presses to a gesture listener. */
class LpConstrainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var detector: GestureDetector? = null

    fun setOnGestureListener(listener: GestureDetector.SimpleOnGestureListener) {
        detector = GestureDetector(context, listener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Feeds the detector without intercepting, so children still receive their touches.
        detector?.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        // The down event already reached the detector in onInterceptTouchEvent.
        if (event.actionMasked != MotionEvent.ACTION_DOWN) detector?.onTouchEvent(event)
        // Claims the gesture whenever a detector is set, so the moves and the up that follow a
        // down reach onTouchEvent for tap and long-press detection.
        return handled || detector != null
    }
}
