/*
 * Title bar built in code: a back label pinned to the start edge at full height and a centred
 * title, both added in init. Back clicks are wired only once setup is called.
 */
package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The pages' title bar: a back button (finishes the activity unless [onBackClickListener] is set) and a title. */
class AppToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mContext: Context = context
    var onBackClickListener: ((View) -> Unit)? = null
    /**
     * The padding values are raw pixels, not dp.
     */
    private val back = TextView(context).apply { text = "返回"; gravity = Gravity.CENTER_VERTICAL; setPadding(32, 0, 32, 0) }
    private val title = TextView(context).apply { textSize = 17f }

    init {
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setup() {
        // The listener is read at click time, so setting it after setup still takes effect. When
        // it is null, the elvis branch finishes the context if it is an Activity. Otherwise the
        // click does nothing.
        back.setOnClickListener { v -> onBackClickListener?.invoke(v) ?: (mContext as? Activity)?.finish() }
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setTitleTypeFace(typeface: Typeface?) {
        title.typeface = typeface
    }
}
