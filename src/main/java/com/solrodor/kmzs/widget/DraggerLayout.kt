package com.solrodor.kmzs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A screen with a side panel (the history drawer) that opens over the content and closes on a tap outside it. */
class DraggerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var drawer: View? = null

    fun attachView(gravity: Int, view: View) {
        drawer = view
        view.visibility = View.GONE
        // A click that reaches the layout itself, rather than a child, closes the drawer.
        setOnClickListener { close() }
    }

    fun open() {
        drawer?.visibility = View.VISIBLE
        // Drawn above content children added after the drawer.
        drawer?.bringToFront()
    }

    fun close() {
        drawer?.visibility = View.GONE
    }

    /**
     * False before attachView has been called.
     */
    val isOpen: Boolean get() = drawer?.visibility == View.VISIBLE
}
