/*
 * A title bar built in code: a FrameLayout holding one centred TextView, at least 48dp high.
 * adjustStatusBarHeight can push the title below the status bar, and the setters change its text
 * and typeface.
 */
package app.ui.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes

/** The picker's title bar: a centred title below the status bar. */
class PickerToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The title fills the whole bar, so gravity alone centres the text.
     */
    private val titleView = TextView(context).apply { textSize = 17f; gravity = Gravity.CENTER }

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The 48dp is turned into pixels. Example: at density 3 it is 144 px.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
    }

    /** Leaves room for the status bar above the title. */
    fun adjustStatusBarHeight() {
        // Looks up the system's status bar height dimen. An id of 0 means it was not found, and
        // then there is no top padding.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // setPadding replaces all four paddings, so left, right and bottom are reset to 0.
        setPadding(0, if (id > 0) resources.getDimensionPixelSize(id) else 0, 0, 0)
    }

    fun setTitle(@StringRes resId: Int) = titleView.setText(resId)

    fun setTitle(title: CharSequence) { titleView.text = title }

    fun setTitleTypeFace(typeface: Typeface) {
        titleView.typeface = typeface
    }
}
